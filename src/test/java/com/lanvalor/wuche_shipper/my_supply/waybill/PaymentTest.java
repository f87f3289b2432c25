/*
 * Covers paying for waybills from the shipper's balance. A full payment opens a popup showing the
 * balance and the amount due. Its confirm button stays disabled until an SMS code is requested,
 * and the test reads that code from the server's record for the shipper's phone. A successful
 * payment sets the waybill status to 5, lowers the balance and appends a transaction, while a
 * balance below the amount leaves the status at 4. An advance payment is capped at the unpaid
 * freight and asks for the SMS code only after the amount has been accepted.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.view.View;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.loading.LoadConfirmActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm.UnloadingConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.WaybillApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * 打款与预付。申请打款要短信验证码，运费从余额付给司机；装货确认后可预付，超过 1000 元也要验证码；余额和流水随之变化
 */
public class PaymentTest extends WaybillTestBase {

    @Test
    public void paysASettledWaybillWithAnSmsCode() throws Exception {
        openWaybills();
        operate("YD202612010005", R.id.ll_applyForPayment);
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        assertEquals("余额支付（可用余额 5000.00 元）", popupText(R.id.tv_freight));
        // 含税运价 94 × 1.09 = 102.46，装 32 卸 31.95 在合理损耗内，按装车量 32 吨，加装卸费 200
        assertEquals("3478.72 元", popupText(R.id.tv_paid));
        assertFalse(inPopup(R.id.btn_determine).isEnabled());
        click(inPopup(R.id.tv_getVerificationCode));
        waitFor(() -> inPopup(R.id.btn_determine).isEnabled());
        ((EditText) inPopup(R.id.et_verificationCode)).setText(server.smsCodes.get("13800000000"));
        click(inPopup(R.id.btn_determine));
        waitFor(() -> "打款成功".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> w = waybill("YD202612010005");
        assertEquals(5, w.get("status"));
        // 5000 − 3478.72 = 1521.28, and the balance is stored as a Double, so the boxed values
        // compare equal.
        assertEquals(1521.28, shipper().get("balance"));
        // The payment is the last transaction appended.
        Map<String, Object> paid = server.transactions.get(server.transactions.size() - 1);
        assertEquals("U1001", paid.get("userCode"));
        assertEquals("运费支付", paid.get("type"));
        assertEquals(3478.72, paid.get("amount"));
        assertEquals("YD202612010005", paid.get("waybillCode"));

        // 不自主核算的货主：选定报价生成的运单，司机装货、卸货，货主逐一确认，平台核算后货主打款
        settle();
        // Creates a new waybill under the first order, with the second driver at 97 per ton.
        String code = chooseDriver("D2002", "97");
        // The driver loads 12 tons with one picture, and the shipper must confirm this before
        // unloading.
        WaybillApi.load(server, code, "12", "12", "load.png");
        backToList();
        operate(code, R.id.ll_loadConfirm);
        LoadConfirmActivity loaded = started(list, LoadConfirmActivity.class);
        waitFor(() -> "12".equals(shown(loaded, R.id.tv_loadWeight)));
        click(loaded, R.id.btn_determine);
        click(inPopup(R.id.btn_determine));
        waitFor(loaded::isFinishing);
        settle();
        WaybillApi.unload(server, code, "11.95", "11.95", "unload.png");
        backToList();
        operate(code, R.id.ll_unloadConfirm);
        UnloadingConfirmActivity unloaded = started(list, UnloadingConfirmActivity.class);
        waitFor(() -> "11.95".equals(shown(unloaded, R.id.tv_quantity)));
        click(unloaded, R.id.btn_save);
        waitFor(unloaded::isFinishing);
        backToList();
        // Without independent checkout the accounting action stays hidden, and the platform
        // settles instead through WaybillApi.settle.
        assertEquals(View.GONE, waybillRow(code).findViewById(R.id.ll_accounting).getVisibility());
        WaybillApi.settle(server, code);
        backToList();
        operate(code, R.id.ll_applyForPayment);
        // 含税运价 97 × 1.09 = 105.73，卸货在合理损耗内，按装车量 12 吨
        waitFor(() -> "1268.76 元".equals(popupText(R.id.tv_paid)));
        click(inPopup(R.id.tv_getVerificationCode));
        waitFor(() -> inPopup(R.id.btn_determine).isEnabled());
        ((EditText) inPopup(R.id.et_verificationCode)).setText(server.smsCodes.get("13800000000"));
        click(inPopup(R.id.btn_determine));
        // Waits on the status, since this path does not check a toast.
        waitFor(() -> Integer.valueOf(5).equals(waybill(code).get("status")));
        // The balance left after the first payment, 1521.28 − 1268.76 = 252.52.
        assertEquals(252.52, shipper().get("balance"));
    }

    @Test
    public void cannotPayMoreThanTheBalance() throws Exception {
        // 100 is below the 3478.72 due, so payment is refused before any code is asked for.
        shipper().put("balance", 100.0);
        openWaybills();
        operate("YD202612010005", R.id.ll_applyForPayment);
        waitFor(() -> "余额不足，可用余额 100.00 元".equals(ShadowToast.getTextOfLatestToast()));
        // The waybill keeps its settled status of 4, because the refused payment must not change
        // it.
        assertEquals(4, waybill("YD202612010005").get("status"));
    }

    @Test
    public void paysInAdvanceAfterLoading() throws Exception {
        openWaybills();
        operate("YD202612020004", R.id.ll_payInAdvance);
        // 含税运价 103.55 × 已装 32 吨
        assertEquals("3313.60 元", popupText(R.id.tv_freight));
        ((EditText) inPopup(R.id.et_payInAdvance)).setText("4000");
        click(inPopup(R.id.btn_determine));
        // 4000 exceeds the 3313.60 of unpaid freight, so the amount is refused and the popup stays
        // open.
        waitFor(() -> "预付金额不能超过未付运费 3313.60 元".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) inPopup(R.id.et_payInAdvance)).setText("1500");
        click(inPopup(R.id.btn_determine));
        // Once an amount over 1000 is accepted, the same button becomes the confirm step of the
        // SMS check.
        waitFor(() -> "确认".equals(popupText(R.id.btn_determine)));
        assertEquals("余额支付，预付超过1000元需短信验证", popupText(R.id.tv_paymentTypes));
        click(inPopup(R.id.tv_getVerificationCode));
        waitFor(() -> inPopup(R.id.btn_determine).isEnabled());
        ((EditText) inPopup(R.id.et_verificationCode)).setText(server.smsCodes.get("13800000000"));
        click(inPopup(R.id.btn_determine));
        waitFor(() -> "预付成功".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> w = waybill("YD202612020004");
        assertEquals("1500.00", w.get("allotTaxAmount"));
        // The unpaid remainder is 3313.60 − 1500 = 1813.60.
        assertEquals("1813.60", w.get("shipperDeliveryFee"));
        // 5000 − 1500 = 3500 remains in the balance after the advance.
        assertEquals(3500.0, shipper().get("balance"));
        assertEquals("预付运费", server.transactions.get(server.transactions.size() - 1).get("type"));
    }
}
