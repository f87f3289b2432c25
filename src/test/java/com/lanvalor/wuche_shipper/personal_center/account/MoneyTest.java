/*
 * Covers the account screens: the combined balance across platform and bank wallet, transaction
 * and recharge lists with date filtering, and the withdrawal lifecycle. Backend events the app
 * cannot trigger itself are injected through MoneyApi against the shared server: opening a wallet,
 * recharging, auditing, and the bank paying or failing. settle() is called first so the app is
 * idle. Balance assertions read the shipper map, which shows both the deduction when a withdrawal
 * is submitted and the refund when the bank refuses it.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.MoneyTestBase;
import com.lanvalor.wuche_shipper.personal_center.account.accountDetails.AccountDetailsActivity;
import com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord.WithdrawalRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.MoneyApi;

import static org.junit.Assert.assertEquals;

/**
 * 账户信息与钱包、交易记录与账户明细、提现与提现记录（从各自的 intent 打开）
 */
public class MoneyTest extends MoneyTestBase {

    @Test
    public void accountShowsBothBalancesAndTheWallet() throws Exception {
        // The wallet is opened before login, so the account screen loads 1200.5 in it; the total
        // 6200.50 is that plus the 5000.00 platform balance.
        MoneyApi.openWallet(server, "U1001", 1200.5);
        logInAsShipper();
        AccountActivity account = screen(AccountActivity.class);
        waitFor(() -> "6200.50".equals(shown(account, R.id.tv_money)));
        assertEquals("5000.00", shown(account, R.id.tv_platformBalance));
        assertEquals("1200.50", shown(account, R.id.tv_bankBalance));
        // started() clicks the wallet row and returns BankBalanceActivity; the card number is
        // awaited because it is filled in after its own load.
        BankBalanceActivity wallet = started(account, R.id.ll_bankBalance, BankBalanceActivity.class);
        waitFor(() -> !shown(wallet, R.id.tv_bankCardNo).isEmpty());
        assertEquals(Arrays.asList("山西晋运煤业", "888800000000", "浙江网商银行股份有限公司", "323331000015"),
                Arrays.asList(shown(wallet, R.id.tv_bankCertName), shown(wallet, R.id.tv_bankCardNo),
                        shown(wallet, R.id.tv_branchName), shown(wallet, R.id.tv_branchNo)));
    }

    /** 交易记录新的在前，带每笔之后的余额；账户明细是各笔充值，可按日期筛选 */
    @Test
    public void recordsShowPaymentsWithdrawalsAndRecharges() throws Exception {
        logInAsShipper();
        TransactionRecordActivity records = screen(TransactionRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Rows are newest first. Each gives type, amount, time and balance afterwards, and a
        // freight payment also carries a waybill number, so row 3 has five texts.
        assertEquals(Arrays.asList("充值", "3000", "2026-12-01 08:50:00", "5000.00"), texts(row(list, 0)));
        assertEquals(Arrays.asList("提现退回", "500", "2026-11-26 15:00:00", "2000.00"), texts(row(list, 1)));
        assertEquals(Arrays.asList("运费支付", "-1800", "2026-11-12 11:20:00", "YD202611120002", "2000.00"),
                texts(row(list, 3)));
        assertEquals(8, list.getAdapter().getItemCount());

        AccountDetailsActivity details = screen(AccountDetailsActivity.class);
        RecyclerView charges = details.findViewById(R.id.recyclerView);
        // A recharge row gives time, amount, the amount still withdrawable and a withdraw action;
        // the next assertion shows that figure capped by what remains after earlier withdrawals
        // and by the balance.
        assertEquals(Arrays.asList("2026-12-01 08:50:00", "3000.00", "3000.00", "提现"), texts(row(charges, 0)));
        // 早先的一万元充值已提现一千（另一笔五百被驳回），可提现的也不超过余额
        assertEquals("5000.00", texts(row(charges, 1)).get(2));
        // A start date alone is refused with a toast. Once the end date is set the list narrows to
        // one recharge, and clicking tv_right_text brings it back to two.
        pickDate(details, R.id.ll_startLayout, 2026, 11, 1);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        pickDate(details, R.id.ll_endLayout, 2026, 12, 5);
        waitFor(() -> charges.getAdapter() != null && charges.getAdapter().getItemCount() == 1);
        click(details, R.id.tv_right_text);
        waitFor(() -> charges.getAdapter() != null && charges.getAdapter().getItemCount() == 2);
    }

    /** 从一笔充值提现：先扣余额、等审核，银行付款失败后退回，付款成功的列在成功里，提现记录按状态分开 */
    @Test
    public void withdrawalLowersTheBalanceUntilTheBankRefusesIt() throws Exception {
        logInAsShipper();
        Map<String, Object> shipper = shipper();
        settle();
        // The new 800 recharge becomes row 0 and is withdrawable in full.
        MoneyApi.recharge(server, "U1001", 800);
        AccountDetailsActivity details = screen(AccountDetailsActivity.class);
        View charge = row(details.findViewById(R.id.recyclerView), 0);
        assertEquals("800.00", texts(charge).get(2));
        // The withdraw action sits inside the row, so the row's own view is clicked and started()
        // picks up WithdrawalActivity from details.
        click(charge.findViewById(R.id.tv_withdrawal));
        WithdrawalActivity withdrawal = started(details, WithdrawalActivity.class);
        waitFor(() -> "6222020502001236789".equals(shown(withdrawal, R.id.tv_bankInfo)));
        // 900 exceeds the 800 available on this recharge and is refused on the screen, before
        // anything is sent.
        type(withdrawal, R.id.et_money, "900");
        click(withdrawal, R.id.btn_save);
        assertEquals("提现金额不得大于最高可提现金额", ShadowToast.getTextOfLatestToast());
        type(withdrawal, R.id.et_money, "500");
        click(withdrawal, R.id.btn_save);
        waitFor(withdrawal::isFinishing);
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // The balance drops as soon as the request is submitted: 5000 + 800 − 500 = 5300.
        assertEquals(5300.0, shipper.get("balance"));

        WithdrawalRecordActivity withdrawals = screen(WithdrawalRecordActivity.class);
        RecyclerView list = withdrawals.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("500.00", "待审核"), texts(row(list, 0)).subList(0, 2));
        assertEquals(3, list.getAdapter().getItemCount());
        // The new request is index 2 of server.withdrawals, after the two fixture ones; its code
        // drives the audit and failure events.
        String code = (String) server.withdrawals.get(2).get("code");
        settle();
        MoneyApi.auditWithdrawal(server, code, null);
        MoneyApi.withdrawalFailed(server, code, "收款账户已销户");
        // The bank failure refunds the 500: 5300 + 500 = 5800.
        assertEquals(5800.0, shipper.get("balance"));
        // Tabs are addressed by child index. The rows asserted after each click show that child 6
        // lists failed withdrawals and child 5 successful ones.
        click(((ViewGroup) withdrawals.findViewById(R.id.tab_layout)).getChildAt(6));
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        List<String> failed = texts(row(list, 0));
        assertEquals(Arrays.asList("500.00", "失败"), failed.subList(0, 2));
        assertEquals(Arrays.asList("提现到中国工商银行(尾号6789)", "失败原因：", "收款账户已销户"), failed.subList(3, 6));

        // 再提现 300：审核通过后银行付到卡上，列在“成功”里
        click(charge.findViewById(R.id.tv_withdrawal));
        WithdrawalActivity again = started(details, WithdrawalActivity.class);
        waitFor(() -> "6222020502001236789".equals(shown(again, R.id.tv_bankInfo)));
        type(again, R.id.et_money, "300");
        click(again, R.id.btn_save);
        waitFor(again::isFinishing);
        settle();
        String paid = (String) server.withdrawals.get(3).get("code");
        MoneyApi.auditWithdrawal(server, paid, null);
        MoneyApi.withdrawalPaid(server, paid);
        click(((ViewGroup) withdrawals.findViewById(R.id.tab_layout)).getChildAt(5));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("300.00", "成功"), texts(row(list, 0)).subList(0, 2));
        // A paid withdrawal stays deducted: 5800 − 300 = 5500.
        assertEquals(5500.0, shipper.get("balance"));
    }
}
