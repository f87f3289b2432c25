/*
 * Runs one waybill through freight accounting for a shipper set to independent checkout. The
 * driver's payment request and the team push are set up first, then the accounting page is opened
 * from the waybill row. Its computed amounts are checked before and after the quantities are
 * edited. Submitting goes through a popup holding the driver's actual cash, which is refused when
 * it exceeds the driver's due amount. A successful submit sets the server status to 4, a reject
 * returns it to 3, and a second accounting with a changed load quantity checks rounding to cents.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.widget.EditText;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.accounting.AccountingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.WaybillApi;

import static org.junit.Assert.assertEquals;

/**
 * 核算运费（自主核算的货主）。显示司机催款和承运分组，改装卸数量重算，司机实收不能多于应收，核算后可驳回
 */
public class AccountingTest extends WaybillTestBase {

    @Test
    public void accountsTheFreightFromTheQuantities() throws Exception {
        // Independent checkout is what puts the accounting action on the waybill row.
        shipper().put("isIndependentCheckout", "1");
        // 货源推给了承运分组，司机卸货后催款
        server.orders.get(0).put("isTeam", "1");
        server.orders.get(0).put("pushTarget", "T3001");
        server.orders.get(0).put("pushTargetName", "太原长途车队");
        WaybillApi.urgePayment(server, "YD202612020007");
        openWaybills();
        operate("YD202612020007", R.id.ll_accounting);
        AccountingActivity accounting = started(list, AccountingActivity.class);
        waitFor(() -> "YD202612020007".equals(shown(accounting, R.id.tv_waybillNumber)));
        assertEquals("已催款", shown(accounting, R.id.tv_dunning));
        assertEquals("太原长途车队", shown(accounting, R.id.tv_teamName));
        // 装 30 卸 29.85，合理损耗 0.1，亏 0.05 吨按 650 元扣 32.5
        assertEquals("30", shown(accounting, R.id.tv_settlementWeight));
        assertEquals("0.1", shown(accounting, R.id.tv_canWastage));
        // 2850.00 is the driver's 95 per ton times the 30 ton settlement weight, before any
        // shortfall deduction.
        assertEquals("2850.00", shown(accounting, R.id.tv_deliveryFeeDeserved));
        assertEquals("2817.50", shown(accounting, R.id.tv_deliveryFeePractical));
        // The shipper's side uses 103.55 per ton: 103.55 × 30 = 3106.50, and subtracting the same
        // 32.50 shortfall gives 3074.00.
        assertEquals("3074.00", shown(accounting, R.id.tv_shipmentDeliveryFeePractical));

        // 卸车数量改为 29.9：不再亏吨，加 100 元异常费
        type(accounting, R.id.et_unloadQuantity, "29.9");
        type(accounting, R.id.et_abnormalFee, "100");
        click(accounting, R.id.btn_1);
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        // The 0.1 loss is now inside the allowance, so the driver's due is 2850 − 100 = 2750.00,
        // which the popup pre-fills.
        assertEquals("2750.00", popupText(R.id.et_driverActualCash));
        ((EditText) inPopup(R.id.et_driverActualCash)).setText("3000");
        click(inPopup(R.id.btn_determine));
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("司机实收金额不能大于"));
        assertEquals("司机实收金额不能大于应付的 2750.00 元", ShadowToast.getTextOfLatestToast());

        click(accounting, R.id.btn_1);
        waitFor(() -> latestPopup().isShowing());
        ((EditText) inPopup(R.id.et_driverActualCash)).setText("2700");
        // The cash-fee field follows the typed amount, formatted with two decimals.
        assertEquals("2700.00", popupText(R.id.tv_deliveryCashFee));
        click(inPopup(R.id.btn_determine));
        waitFor(accounting::isFinishing);
        assertEquals("核算成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> w = waybill("YD202612020007");
        assertEquals(4, w.get("status"));
        // Quantities are stored on the server as the typed strings.
        assertEquals("29.9", w.get("unloadQuantity"));
        // 货主应付 103.55 × 30 − 100 = 3006.50，司机少收 50，货主同样少付
        assertEquals("2956.50", w.get("shipmentActualCash"));

        // 驳回核算：运单回到已卸货
        backToList();
        operate("YD202612020007", R.id.ll_reject);
        click(inPopup(R.id.btn_determine));
        waitFor(() -> "已驳回核算".equals(ShadowToast.getTextOfLatestToast()));
        // The same map w is read after the reject, so the server is expected to have updated it in
        // place.
        assertEquals(3, w.get("status"));

        // 重新核算，装车 30.015：司机应付 95 × 30.015 − 亏吨 9.75 − 100 = 2741.675，按分为 2741.68；
        // 货主照这个司机实收核算，实付与弹窗上的 103.55 × 30.015 − 109.75 = 2998.30 相同
        backToList();
        operate("YD202612020007", R.id.ll_accounting);
        AccountingActivity again = started(list, AccountingActivity.class);
        // The reopened page must first show the 29.9 saved by the first accounting, before the
        // load quantity is changed.
        waitFor(() -> "29.9".equals(shown(again, R.id.et_unloadQuantity)));
        type(again, R.id.et_loadQuantity, "30.015");
        click(again, R.id.btn_1);
        waitFor(() -> latestPopup().isShowing() && "2741.68".equals(popupText(R.id.et_driverActualCash)));
        // 109.75 is the 9.75 shortfall plus the 100 fee. The loss of 30.015 − 29.9 = 0.115 is
        // 0.015 over the 0.1 allowance, and 0.015 × 650 = 9.75.
        assertEquals("2998.30", popupText(R.id.tv_shipmentActualCash));
        click(inPopup(R.id.btn_determine));
        waitFor(again::isFinishing);
        assertEquals("2998.30", w.get("shipmentActualCash"));
        // 代缴税额为显示的两个金额之差：含税运费 3108.05 − 司机应得 2851.43
        assertEquals("256.62", w.get("payTaxAmount"));
    }
}
