/*
 * Covers the waybill list screen. Status tabs carry count badges, and switching tabs or searching
 * changes what the main list holds. Cancelling runs both ways. The shipper asks and the driver
 * answers through WaybillApi on the server side. Then the driver asks and the shipper refuses in
 * the app. count reads the size of the main list, and the waits compare that size against the
 * counts the tabs and the search should give.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.WaybillApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 运单列表。按状态分页签（角标为各状态的数目）、搜索；取消运单要司机同意，司机申请的由货主处理
 */
public class WaybillListTest extends WaybillTestBase {

    /**
     * Needs the adapter to be set, otherwise getAdapter returns null and the call throws.
     */
    private int count() {
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        return recycler.getAdapter().getItemCount();
    }

    @Test
    public void listsWaybillsByTabAndSearch() throws Exception {
        openWaybills();
        waitFor(() -> count() == 7);
        ViewGroup tabs = list.findViewById(R.id.tab_layout);
        // The tab badges add up to the total: 1 + 2 + 2 + 1 + 1 = 7.
        assertEquals(Arrays.asList("全部", "7", "已接单", "1", "已装货", "2", "已卸货", "2", "已结算", "1", "已完成", "1"), texts(tabs));
        assertEquals(Arrays.asList("YD202612020001", "已接单", "王建国", "4.8", "0单", "晋A12345", "0吨", "103.55元/吨"),
                texts(waybillRow("YD202612020001")).subList(0, 8));

        // The third tab child narrows the list to two waybills, one of which shows a
        // prepaid-freight label.
        click(tabs.getChildAt(2));
        waitFor(() -> count() == 2);
        assertTrue(texts(waybillRow("YD202612020004")).contains("预付运费"));

        click(tabs.getChildAt(0));
        waitFor(() -> count() == 7);
        WaybillSearchActivity search = open(list, R.id.rl_search, WaybillSearchActivity.class);
        type(search, R.id.et_driverInfo, "王建国");
        click(search, R.id.btn_determine);
        back(search);
        // Searching by driver name lists two rows, while the search-number label reads 1.
        waitFor(() -> count() == 2);
        assertEquals("1", shown(list, R.id.tv_searchNumber));
    }

    @Test
    public void cancellingNeedsTheOtherSide() throws Exception {
        openWaybills();
        operate("YD202612020001", R.id.ll_cancel);
        click(inPopup(R.id.btn_determine));
        // With no reason typed, the popup's confirm is refused at once with a toast.
        assertEquals("请填写申请原因", ShadowToast.getTextOfLatestToast());
        ((EditText) inPopup(R.id.et_reasonForApplication)).setText("货物改期");
        click(inPopup(R.id.btn_determine));
        waitFor(() -> "已申请取消，等待司机确认".equals(ShadowToast.getTextOfLatestToast()));
        // isCancel 1 marks the shipper's pending request, and the refusal later in the test leaves
        // 3.
        assertEquals(1, waybill("YD202612020001").get("isCancel"));
        settle();
        // 司机同意后运单取消，不再列出
        WaybillApi.answerCancel(server, "YD202612020001", true);
        // The server was changed directly, so the list is refreshed by hand, and the cancelled
        // waybill drops out, leaving 6.
        list.onRefresh();
        waitFor(() -> count() == 6);

        settle();
        // 司机申请取消新选定的运单，货主拒绝
        String code = chooseDriver("D2002", "97");
        WaybillApi.applyCancel(server, code, "车坏了");
        list.onRefresh();
        operate(code, R.id.ll_cancelConfirm);
        // The shipper's handling popup shows the driver's reason before a process note is typed
        // and the request is refused.
        assertEquals("车坏了", ((TextView) inPopup(R.id.tv_reasonForApplication)).getText().toString());
        ((EditText) inPopup(R.id.et_processDescription)).setText("货已备好，请按时装货");
        click(inPopup(R.id.btn_refuse));
        waitFor(() -> "已拒绝取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, waybill(code).get("isCancel"));
    }
}
