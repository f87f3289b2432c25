/*
 * Drives the transfer-order screen twice in one test. A waybill that is not yet loaded is handed
 * to a driver found by plate search, after a confirm popup, and the server's record then carries
 * that driver's plate. A waybill that is already loaded is refused with a toast, and its driver
 * stays the same.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.transfer_order.TransferOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * 调单。装货前把运单转给本机构另一个司机；已装货的不能调
 */
public class TransferOrderTest extends WaybillTestBase {

    @Test
    public void transfersAWaybillBeforeLoading() throws Exception {
        openWaybills();
        operate("YD202612020001", R.id.ll_transferOrder);
        TransferOrderActivity transfer = started(list, TransferOrderActivity.class);
        RecyclerView drivers = transfer.findViewById(R.id.recyclerView);
        // The unfiltered list holds three drivers, and the plate search below must cut it to one
        // before the row is clicked.
        waitFor(() -> drivers.getAdapter() != null && drivers.getAdapter().getItemCount() == 3);
        type(transfer, R.id.et_searchContent, "晋K");
        click(transfer, R.id.tv_search);
        waitFor(() -> drivers.getAdapter() != null && drivers.getAdapter().getItemCount() == 1);
        click(row(drivers, "赵永军"));
        assertEquals("确定调单给赵永军吗？", popupText(R.id.tv_content));
        click(inPopup(R.id.btn_determine));
        // The activity closes itself on success, so the toast and the server record are read only
        // after it is finishing.
        waitFor(transfer::isFinishing);
        assertEquals("调单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("晋K66789", waybill("YD202612020001").get("vehicleLicense"));

        backToList();
        operate("YD202612020002", R.id.ll_transferOrder);
        TransferOrderActivity loaded = started(list, TransferOrderActivity.class);
        click(row(loaded.findViewById(R.id.recyclerView), "王建国"));
        click(inPopup(R.id.btn_determine));
        // The refusal comes back from the server, so the test waits for the toast rather than
        // reading it at once.
        waitFor(() -> "运单已装货或在取消中，不能调单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李志强", waybill("YD202612020002").get("driverName"));
    }
}
