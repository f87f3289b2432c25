/*
 * Opens each my-supply screen directly from an Intent carrying an order code, using the seeded
 * order or one published from the release screen. It covers the detail figures, saving the loading
 * QR image to external storage with a broadcast, price adjustment, and choosing a bid that
 * produces a waybill. The search test checks that the conditions come back as a result and filter
 * the supply list. The inherited server object holds orders, images, bids and waybills, and the
 * assertions read it directly.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.SendGoodsTestBase;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的货源的详情与二维码、调价、竞价与选择承运人；货源搜索页交回的条件筛出货源。
 * 货源列表（SupplyFragment）还没进来，各页从自己的 Intent 打开，货源是种子数据里的或从发货页发布的
 */
public class MySupplyTest extends SendGoodsTestBase {
    /**
     * Code of the seeded order used by the detail, price and search tests.
     */
    private static final String ORDER = "DD202612010001";

    /**
     * Builds the Intent these screens read their order code from.
     */
    private static Intent order(String code) {
        return new Intent().putExtra("code", code);
    }

    /** 详情里的运费、税费按单价和数量算出；展开装车二维码，点开大图保存到本地，图库收到通知 */
    @Test
    public void detailsShowTheFreightAndSaveTheLoadingQrCode() throws Exception {
        logInAsShipper();
        DetailsActivity details = launch(DetailsActivity.class, order(ORDER)).get();
        // The car number is filled only once the details have loaded, so the test waits on it.
        waitFor(() -> !shown(details, R.id.tv_carNumber).isEmpty());
        assertEquals("山西省大同市平城区新建北路1号", shown(details, R.id.tv_consigneeAddress));
        assertEquals("33吨", shown(details, R.id.tv_weight));
        assertEquals("95元/吨", shown(details, R.id.tv_price));
        // The shown figures fit a 9% tax: 95 × 1.09 = 103.55 per ton, 33 × 95 = 3135 freight, 3135
        // × 0.09 = 282.15 tax, and 3135 + 282.15 = 3417.15 in total.
        assertEquals("103.55元/吨", shown(details, R.id.tv_unitPriceIncludingTax));
        assertEquals("3135元", shown(details, R.id.tv_allFee));
        assertEquals("282.15元", shown(details, R.id.tv_taxFee));
        assertEquals("3417.15元", shown(details, R.id.tv_taxPayFee));
        assertEquals("烟煤和无烟煤开采洗选", shown(details, R.id.tv_industry));

        click(details, R.id.cl_loadQR);
        assertEquals(View.VISIBLE, details.findViewById(R.id.el_loadQR).getVisibility());
        // The loading QR image has to be expanded first; tapping it opens the full-size screen.
        QRActivity qr = next(details, QRActivity.class, R.id.iv_loadQR);
        click(qr, R.id.tv_save);
        waitFor(() -> "图片已保存至本地".equals(ShadowToast.getTextOfLatestToast()));
        // The image is saved as download/<code>-loading.png under external storage, and its bytes
        // must match the server image.
        File saved = new File(Environment.getExternalStorageDirectory(), "download/" + ORDER + "-loading.png");
        assertArrayEquals(server.images.get("qr/" + ORDER + "-loading.png"), Files.readAllBytes(saved.toPath()));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast points at the saved file, which tells the gallery about it.
        assertEquals(saved.getPath(), broadcasts.get(broadcasts.size() - 1).getData().getPath());

        // 地址上没有图片时保存失败
        QRActivity gone = launch(QRActivity.class, new Intent().putExtra("url", UrlContent.BASE_URL + "qr/none.png")).get();
        click(gone, R.id.tv_save);
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 调价页显示剩余量和现价，不填单价时提示；调价后列表和详情是新价 */
    @Test
    public void adjustsThePriceShownByTheListAndDetails() throws Exception {
        logInAsShipper();
        AdjustPriceActivity adjust = launch(AdjustPriceActivity.class, order(ORDER)).get();
        waitFor(() -> "95".equals(shown(adjust, R.id.tv_freightUnitPrice)));
        // Remaining amount and cars come from the seeded order: 33 tons on one car.
        assertEquals("33", shown(adjust, R.id.tv_remainingAmount));
        assertEquals("1", shown(adjust, R.id.tv_remainingCar));
        click(adjust, R.id.btn_submit);
        assertEquals("请填写调整单价", ShadowToast.getTextOfLatestToast());
        type(adjust, R.id.et_adjustUnitPrice, "98.5");
        click(adjust, R.id.btn_submit);
        waitFor(adjust::isFinishing);
        assertEquals("调价成功", ShadowToast.getTextOfLatestToast());

        assertTrue(supplyList("isCancel=0").contains("\"price\":\"98.5\""));
        DetailsActivity details = launch(DetailsActivity.class, order(ORDER)).get();
        waitFor(() -> "98.5元/吨".equals(shown(details, R.id.tv_price)));
        // The new freight is the new price times the amount: 98.5 × 33 = 3250.5.
        assertEquals("3250.5元", shown(details, R.id.tv_allFee));
    }

    /** 议价发布的货源收到分组里两个司机的报价；选一个承运后报价成交、货源转为已接单并生成运单，剩余量不够另一个了 */
    @Test
    public void choosingABidTurnsTheOrderIntoAWaybill() throws Exception {
        ReleaseSourceActivity release = openRelease();
        FrequentShipmentsActivity often = open(release, R.id.tv_frequentShipments, FrequentShipmentsActivity.class);
        // Fills the order from the frequent entry, which holds 33 tons, then asks for 2 cars with
        // bidding and a highest offer of 110.
        click(row((RecyclerView) often.findViewById(R.id.recyclerView), 0).findViewById(R.id.cl_layout));
        back(often);
        type(release, R.id.et_carNumber, "2");
        click(release, R.id.sc_switch3);
        type(release, R.id.et_highestOffer, "110");
        click(release, R.id.checkbox);
        click(release, R.id.btn_placeOrder);
        waitFor(release::isFinishing);
        // The published order's code is read back so bids can be placed against it.
        String code = (String) server.orders.get(0).get("code");
        settle();
        server.bid(code, "D2001", "105");
        // Two drivers bid 105 and 100.
        server.bid(code, "D2003", "100");

        QuoteActivity quote = launch(QuoteActivity.class, order(code)).get();
        RecyclerView list = quote.findViewById(R.id.recyclerView);
        View zhao = row(list, "赵永军");
        assertEquals("100", shown(zhao, R.id.tv_bidPrice));
        assertEquals("31", shown(zhao, R.id.tv_loadWeight));
        assertEquals("晋K66789", shown(zhao, R.id.tv_carNumber));
        assertEquals("个人", shown(zhao, R.id.tv_driverType));
        // The select link asks for confirmation before the driver is chosen.
        click(zhao.findViewById(R.id.tv_select));
        confirm("确定要选择司机赵永军承运货物吗");
        // The test waits for both the toast and the select link hiding on that row; the chosen row
        // then shows tv_text instead.
        waitFor(() -> "已选择赵永军承运".equals(ShadowToast.getTextOfLatestToast())
                && row(list, "赵永军").findViewById(R.id.tv_select).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, "赵永军").findViewById(R.id.tv_text).getVisibility());

        Map<String, Object> waybill = server.waybills.get(0);
        assertEquals(code, waybill.get("mainOrderCode"));
        assertEquals("D2003", waybill.get("driverCode"));
        assertEquals("100", waybill.get("price"));
        // The order moves to status 1 and is no longer listed under status 0.
        assertTrue(supplyList("status=1&isCancel=0").contains("\"code\":\"" + code + "\""));
        assertFalse(supplyList("status=0&isCancel=0").contains("\"code\":\"" + code + "\""));

        // 王建国报的 33 吨超过了剩下的 2 吨
        click(row(list, "王建国").findViewById(R.id.tv_select));
        confirm("确定要选择司机王建国承运货物吗");
        // The chosen bid loads 31 of the 33 tons, so 33 − 31 = 2 tons remain, too little for the
        // other bid.
        waitFor(() -> "剩余量不足，剩余2吨".equals(ShadowToast.getTextOfLatestToast()));
        // The refused choice creates no second waybill for this order.
        assertEquals(1, server.waybills.stream().filter(w -> code.equals(w.get("mainOrderCode"))).count());
    }

    /** 货源搜索：带着上次的条件打开，重置清空，确定把新条件交回；按它们取货源列表 */
    @Test
    public void searchConditionsComeBackAndFilterTheList() throws Exception {
        logInAsShipper();
        Intent last = new Intent().putExtra("mainOrderNumber", "DD2026").putExtra("placeOfShipment", "大同");
        SupplySearchActivity search = launch(SupplySearchActivity.class, last).get();
        // The last conditions passed in prefill the fields.
        assertEquals("大同", shown(search, R.id.et_loadAddress));
        click(search, R.id.btn_reset);
        // Reset clears both prefilled fields, so their joined text is empty.
        assertEquals("", shown(search, R.id.et_mainOrderNumber) + shown(search, R.id.et_loadAddress));
        type(search, R.id.et_loadAddress, "太原市");
        type(search, R.id.et_unloadAddress, "平城区");
        type(search, R.id.et_cargoType, "精煤,原煤");
        click(search, R.id.btn_determine);
        waitFor(search::isFinishing);
        // The screen returns SUPPLY_SEARCH_CODE as its result code.
        assertEquals(SupplySearchActivity.SUPPLY_SEARCH_CODE, shadowOf(search).getResultCode());
        Intent back = shadowOf(search).getResultIntent();
        StringBuilder query = new StringBuilder("isCancel=0");
        for (String key : new String[]{"placeOfShipment", "placeOfReceipt", "coalTypeName"}) {
            // The Chinese values are URL-encoded as UTF-8 before they go into the query.
            query.append('&').append(key).append('=').append(URLEncoder.encode(back.getStringExtra(key), "UTF-8"));
        }
        // With the returned order number the seeded order is listed, and with DD2025 it is not.
        assertTrue(supplyList(query + "&mainOrderNumber=" + back.getStringExtra("mainOrderNumber")).contains(ORDER));
        assertFalse(supplyList(query + "&mainOrderNumber=DD2025").contains(ORDER));
    }

    /** 弹出的确认框：核对提示，点“确定” */
    private static void confirm(String message) {
        // Checks that the latest popup's text contains the expected message, then confirms it with
        // the base class's confirm().
        assertTrue(texts(latestPopup().getContentView()).contains(message));
        confirm();
    }
}
