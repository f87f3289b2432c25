/*
 * Opens an unloaded waybill's detail screen and checks its fields. It then visits three
 * sub-screens from there: the trace list, the unloading photos with their full-size pager, and,
 * for a settled waybill, the other-fee breakdown. Each sub-screen is checked as the activity that
 * the detail screen starts, and the back button returns to the list so the second waybill can be
 * opened.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.image.PictureViewActivity;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.ShowOtherFeeActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.trace_list.TraceListActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 运单详情。运单数据与司机，运输轨迹，装卸车单照片（点开看大图），其他费用
 */
public class WaybillInfoTest extends WaybillTestBase {

    @Test
    public void showsTheWaybillItsTracePicturesAndFees() throws Exception {
        openWaybills();
        click(waybillRow("YD202612020003"));
        WaybillInfoActivity info = started(list, WaybillInfoActivity.class);
        // Waiting on the status text makes sure the detail response has filled the screen before
        // any field is read.
        waitFor(() -> "已卸货".equals(shown(info, R.id.tv_text)));
        assertEquals("赵永军", shown(info, R.id.tv_driverName));
        assertEquals("山西省太原市小店区长治路387号", shown(info, R.id.tv_shipperAddress));
        assertEquals("33吨", shown(info, R.id.tv_loadQuantity));
        assertEquals("32.8吨", shown(info, R.id.tv_unloadQuantity));
        assertEquals("0.1吨", shown(info, R.id.tv_limitWastageAmount));
        assertEquals("95元/吨", shown(info, R.id.tv_realPrice));
        assertEquals("103.55元/吨", shown(info, R.id.tv_unitPrice));
        // The tax fee is the load quantity times the unit price: 33 × 103.55 = 3417.15. The 95 per
        // ton price is shown separately.
        assertEquals("3417.15元", shown(info, R.id.tv_taxFee));

        TraceListActivity trace = started(info, R.id.rl_transportationTrack, TraceListActivity.class);
        RecyclerView traces = trace.findViewById(R.id.recyclerView);
        // The first trace row is the unloading event with its time, and the list holds three
        // entries in all.
        assertEquals(Arrays.asList("司机已卸货", "2026-12-02 09:20:00"), texts(row(traces, 0)));
        assertEquals(3, traces.getAdapter().getItemCount());

        PictureViewActivity pictures = started(info, R.id.rl_unload, PictureViewActivity.class);
        assertEquals("卸车单照片", shown(pictures, R.id.tv_title));
        click(row(pictures.findViewById(R.id.recyclerView), 1));
        ViewPagerActivity big = started(pictures, ViewPagerActivity.class);
        // The pager receives the whole photo list, so the second photo is checked by how its path
        // ends.
        assertTrue(big.mImageList.get(1).endsWith("seed/unload-3-2"));

        // 已结算的运单显示其他费用，点开是费用明细
        click(info, R.id.iv_back);
        click(waybillRow("YD202612010005"));
        WaybillInfoActivity settled = started(list, WaybillInfoActivity.class);
        waitFor(() -> "已结算".equals(shown(settled, R.id.tv_text)));
        // Only the settled waybill is checked for the other-fee row, which shows the stored fee
        // with its unit.
        assertEquals("200元", shown(settled, R.id.tv_extraFee));
        ShowOtherFeeActivity fees = started(settled, R.id.tv_extraFee, ShowOtherFeeActivity.class);
        View fee = row(fees.findViewById(R.id.recyclerView), 0);
        assertEquals(Arrays.asList("装卸费", "收入", "200", "卸货加收"), texts(fee));
    }
}
