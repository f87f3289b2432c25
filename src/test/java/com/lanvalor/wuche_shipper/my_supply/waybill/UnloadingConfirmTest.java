/*
 * Confirms unloading of an unloaded waybill from end to end. Turning on the receipt switch makes a
 * receipt number and a picture required. Two other fees are added on a sub-screen, and their total
 * flows back to the confirm screen. Saving writes the receipt, the fee list, the fee total and the
 * recalculated driver payout to the server's waybill record. addFee opens the add screen from the
 * fee list and returns to it, so repeated calls stack fees in order.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.AddOtherFeeActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm.UnloadingConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * 卸货确认。回单要回单号和回单图片；其他费用收入加、支出减，合计随运单保存，司机应付运费随之重算
 */
public class UnloadingConfirmTest extends WaybillTestBase {

    /** 在其他费用页添加一笔：费用类型、收支类型各选一项 */
    private void addFee(OtherFeeActivity fees, int type, int payType, String amount) throws Exception {
        // The add screen is opened from the fee list's right-hand title button, and back returns
        // to that same list, so the total there updates after each call.
        AddOtherFeeActivity add = open(fees, R.id.tv_right_text, AddOtherFeeActivity.class);
        settle();
        click(add, R.id.tv_typesOfFee);
        pickOption(type);
        click(add, R.id.tv_expenditureType);
        pickOption(payType);
        type(add, R.id.et_fee, amount);
        click(add, R.id.btn_save);
        back(add);
    }

    @Test
    public void confirmsUnloadingWithReceiptAndOtherFees() throws Exception {
        openWaybills();
        operate("YD202612020003", R.id.ll_unloadConfirm);
        UnloadingConfirmActivity confirm = started(list, UnloadingConfirmActivity.class);
        waitFor(() -> "赵永军".equals(shown(confirm, R.id.tv_driverName)));
        assertEquals("32.8", shown(confirm, R.id.tv_quantity));

        click(confirm, R.id.sc_switch1);
        // With the switch on and no number typed, saving stops at the receipt-number check, and
        // the toast is read at once without a wait.
        click(confirm, R.id.btn_save);
        assertEquals("请填写回单号", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.et_receiptNumber, "HD-0003");
        // The first cell of the receipt grid opens the picture picker, and images1 must hold one
        // image before the fee step starts.
        click(row(confirm.findViewById(R.id.recycler_receipt), 0));
        pickPicture(confirm);
        waitFor(() -> confirm.images1.size() == 1);

        // 其他费用：装卸费收入 150，罚款支出 30，合计 120
        OtherFeeActivity fees = open(confirm, R.id.ll_otherFee, OtherFeeActivity.class);
        // Position pairs 0,0 and 3,1 pick the first fee type as income and the fourth as expense,
        // so the first amount adds and the second subtracts.
        addFee(fees, 0, 0, "150");
        addFee(fees, 3, 1, "30");
        assertEquals("120.00", shown(fees, R.id.tv_allFee));
        click(fees, R.id.btn_determine);
        back(fees);
        // The confirm screen shows the same total formatted as 120.0, unlike the 120.00 on the fee
        // screen.
        assertEquals("120.0", ((TextView) confirm.findViewById(R.id.tv_otherFee)).getText().toString());

        click(confirm, R.id.btn_save);
        waitFor(confirm::isFinishing);
        assertEquals("已确认卸货", ShadowToast.getTextOfLatestToast());
        Map<String, Object> w = waybill("YD202612020003");
        assertEquals(1, w.get("isUnloadingConfirm"));
        assertEquals("HD-0003", w.get("receiptNum"));
        // The stored image list must equal the list the screen collected. The server keeps both
        // fee rows beside their string total.
        assertEquals(confirm.images1, w.get("receiptImgList"));
        assertEquals("120.00", w.get("extraFee"));
        assertEquals(2, ((List<?>) w.get("orderExtraFeeList")).size());
        // 司机应得 95 × 33 = 3135，亏吨 0.2 超出合理损耗 0.1 吨按 650 元/吨扣 65，加其他费用 120
        assertEquals("3190.00", w.get("deliveryFeePractical"));
    }
}
