/*
 * Checks the frequent-shipments list opened from the release screen. Picking an entry fills a new
 * order that is then published, and cancelling the entry removes it from the list and from the
 * server's frequent-order query.
 */
package com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.SendGoodsTestBase;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * 常发货源。选一条填进新订单再发布；取消常发后它不在列表里
 */
public class FrequentShipmentsTest extends SendGoodsTestBase {

    @Test
    public void anOftenSentOrderFillsANewOneAndCancellingRemovesIt() throws Exception {
        ReleaseSourceActivity release = openRelease();
        FrequentShipmentsActivity often = open(release, R.id.tv_frequentShipments, FrequentShipmentsActivity.class);
        View row = row((RecyclerView) often.findViewById(R.id.recyclerView), 0);
        assertEquals("货源单号：DD202612010001", shown(row, R.id.tv_orderNumber));
        // The cargo line joins goods name, price per ton, weight and car type with two spaces
        // between them.
        assertEquals("原煤  650元/吨  33吨  13米,半挂", shown(row, R.id.tv_cargoInfo));
        click(row.findViewById(R.id.cl_layout));
        back(often);
        assertEquals("原煤", shown(release, R.id.tv_goodsName));
        assertEquals("山西省大同市平城区新建北路1号", shown(release, R.id.tv_consigneeAddress));
        assertEquals("太原长途车队", shown(release, R.id.tv_designatedDriver));
        // The button still reads as publish, so the picked entry fills a new order instead of
        // opening the old one for editing.
        assertEquals("发布货源", shown(release, R.id.btn_placeOrder));
        click(release, R.id.checkbox);
        click(release, R.id.btn_placeOrder);
        waitFor(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The server now holds the seeded order plus the one just published.
        assertEquals(2, server.orders.size());
        assertEquals("MT01", server.orders.get(0).get("coalType"));

        // 新发的这单不是常发；取消原来那条后列表空了
        click(main, R.id.tv_sendGoods);
        // The list is reopened from a fresh release screen started from the main screen.
        FrequentShipmentsActivity again = open(next(main, ReleaseSourceActivity.class), R.id.tv_frequentShipments,
                FrequentShipmentsActivity.class);
        RecyclerView list = again.findViewById(R.id.recyclerView);
        // ll_right cancels the entry only after the confirmation.
        click(row(list, 0).findViewById(R.id.ll_right));
        confirm();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 0);
        assertEquals("已取消常发", ShadowToast.getTextOfLatestToast());
        // With the list empty, the placeholder image shows.
        assertEquals(View.VISIBLE, again.findViewById(R.id.default_img).getVisibility());
        assertFalse(supplyList("isOftenOrder=1").contains("DD202612010001"));
    }
}
