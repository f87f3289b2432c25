/*
 * Exercises the shipper's side of loading. The shipper rejects and then confirms a driver's
 * loading, then reloads and re-unloads two other waybills. The branch flag secondUploadDetail is
 * set before the list is opened, so the rows are built with second uploads allowed. Both
 * re-uploads use LoadingActivity, which pre-fills the current quantity and, on submit, saves the
 * edited quantity and pictures to the server waybill.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.loading.LoadConfirmActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.loading.LoadingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.WaybillApi;

import static org.junit.Assert.assertEquals;

/**
 * 装货。司机装货后货主确认或驳回（驳回后司机重新装），机构允许时货主重新上传装货、卸货信息和照片
 */
public class LoadingTest extends WaybillTestBase {

    @Test
    public void confirmsTheDriversLoadingAndUploadsItAgain() throws Exception {
        server.branches.get(0).put("secondUploadDetail", "1");
        openWaybills();
        operate("YD202612020002", R.id.ll_loadConfirm);
        LoadConfirmActivity confirm = started(list, LoadConfirmActivity.class);
        waitFor(() -> "李志强".equals(shown(confirm, R.id.tv_driverName)));
        assertEquals("33", shown(confirm, R.id.tv_loadWeight));
        // Two loading pictures exist for this waybill on the server.
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(confirm, R.id.btn_turnDown);
        click(inPopup(R.id.btn_determine));
        waitFor(confirm::isFinishing);
        assertEquals("已驳回装货信息", ShadowToast.getTextOfLatestToast());
        // 2 is the server's value for a rejected loading confirmation.
        assertEquals(2, waybill("YD202612020002").get("isLoadingConfirm"));

        settle();
        // 司机重新装货，货主确认
        WaybillApi.load(server, "YD202612020002", "33.2", "33.2", "a.png", "b.png");
        backToList();
        operate("YD202612020002", R.id.ll_loadConfirm);
        LoadConfirmActivity again = started(list, LoadConfirmActivity.class);
        waitFor(() -> "33.2".equals(shown(again, R.id.tv_loadWeight)));
        click(again, R.id.btn_determine);
        click(inPopup(R.id.btn_determine));
        waitFor(again::isFinishing);
        assertEquals("已确认装货", ShadowToast.getTextOfLatestToast());

        // 重新装货：换掉人车货合照，改吨位
        backToList();
        operate("YD202612020004", R.id.ll_reload);
        LoadingActivity loading = started(list, LoadingActivity.class);
        waitFor(() -> "32".equals(shown(loading, R.id.et_weight)));
        assertEquals("重新装货", shown(loading, R.id.tv_title));
        // Tapping the first picture opens a popup whose modify entry replaces that picture.
        click(row(loading.findViewById(R.id.recyclerView), 0));
        click(inPopup(R.id.tv_modify));
        pickPng(loading);
        // A path containing /files/ is the test's sign that the new picture has been uploaded.
        waitFor(() -> loading.images.get(0).contains("/files/"));
        type(loading, R.id.et_weight, "32.5");
        // Weight and quantity are typed separately, and the server check below reads loadQuantity.
        type(loading, R.id.et_quantity, "32.5");
        click(loading, R.id.btn_submit);
        waitFor(loading::isFinishing);
        assertEquals("装货信息已保存", ShadowToast.getTextOfLatestToast());
        Map<String, Object> w = waybill("YD202612020004");
        assertEquals("32.5", w.get("loadQuantity"));
        // The first saved picture must be exactly the uploaded path held by the page.
        assertEquals(loading.images.get(0), ((List<?>) w.get("fillImageInfoList")).get(0));

        // 重新卸货：卸车数量回显，改后保存
        backToList();
        operate("YD202612020003", R.id.ll_reUnload);
        LoadingActivity unloading = started(list, LoadingActivity.class);
        // The re-unload page pre-fills the current unload quantity of 32.8 before it is edited.
        waitFor(() -> "32.8".equals(shown(unloading, R.id.et_quantity)));
        type(unloading, R.id.et_weight, "32.6");
        type(unloading, R.id.et_quantity, "32.6");
        click(unloading, R.id.btn_submit);
        waitFor(unloading::isFinishing);
        assertEquals("卸货信息已保存", ShadowToast.getTextOfLatestToast());
        assertEquals("32.6", waybill("YD202612020003").get("unloadQuantity"));
    }
}
