/*
 * Drives the supply tab of the main screen against the test server. The test logs in as a shipper,
 * launches MainActivity, switches to the supply tab and finds its list, then acts on the order
 * CODE through its row buttons and the confirm dialog. showTab fills mMain, supplyTab and list, so
 * every helper except openTab needs it to have run first. Each action waits for the server's toast
 * before any assertion on the server's order map.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.SendGoodsTestBase;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 主界面的货源标签：按状态的货源列表，暂停、重新推送、结束、删除、编辑，点开看它的运单
 */
public class SupplyTabTest extends SendGoodsTestBase {
    /**
     * order() finds this order's row by the order-number label followed by this code.
     */
    private static final String CODE = "DD202612010001";

    private MainActivity mMain;
    private View supplyTab;
    private RecyclerView list;

    private void openTab() throws Exception {
        logInAsShipper();
        showTab();
    }

    private void showTab() throws Exception {
        // mMain is kept so that opened() can look up activities started from the main screen.
        MainActivity main = mMain = launch(MainActivity.class, null).get();
        click(main, R.id.rb_supply);
        supplyTab = fragmentView(main, SupplyFragment.class);
        list = supplyTab.findViewById(R.id.recyclerView);
    }

    private View order() throws Exception {
        return row(list, "货源单号：" + CODE);
    }

    /** 点货源的一个操作并在提示框里确定 */
    private void confirm(int actionId) throws Exception {
        click(order().findViewById(actionId));
        confirm();
    }

    /** 确定后等服务端的回答 */
    private void act(int actionId, String answer) throws Exception {
        confirm(actionId);
        // Waiting for this exact toast makes sure the request has finished before the next
        // assertions read server state.
        waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    private <T extends android.app.Activity> T opened(Class<T> cls) throws Exception {
        waitFor(() -> started(cls) != null);
        return next(mMain, cls);
    }

    private void tab(int position) {
        // Tabs are clicked by their index among the tab layout's children, so the indexes in the
        // tests depend on the tab order.
        click(((ViewGroup) supplyTab.findViewById(R.id.tab_layout)).getChildAt(position));
    }

    @Test
    public void ordersByStatusWithTheirActions() throws Exception {
        openTab();
        // The map is taken once and read again after each action, so the server's updates are
        // expected to show up in it.
        Map<String, Object> order = server.orders.get(0);
        assertTrue(texts(order()).contains("未接单"));

        act(R.id.ll_pause, "暂停成功");
        assertEquals(1, order.get("isCancel"));
        // After the pause, the order has to be found under tab 7, where it must show as revoked.
        tab(7);
        waitFor(() -> texts(order()).contains("已撤销"));
        act(R.id.ll_refresh, "已重新推送");
        assertEquals(0, order.get("isCancel"));

        tab(1);
        click(order());
        WaybillListActivity waybills = opened(WaybillListActivity.class);
        assertEquals(CODE, waybills.getIntent().getStringExtra("mainOrderCode"));
        waybills.finish();
        // Switching to tab 0 and back to tab 1 selects tab 1 again, so its list is fetched again
        // once the waybill screen has closed.
        tab(0);
        tab(1);

        confirm(R.id.ll_modify);
        ReleaseSourceActivity edit = opened(ReleaseSourceActivity.class);
        // The edit screen must get type 1. The default of 0 is used when the extra is absent, so a
        // missing extra fails this check.
        assertEquals(1, edit.getIntent().getIntExtra("type", 0));
        // 不改，回到货源列表再取一次
        edit.finish();
        tab(0);
        tab(1);

        act(R.id.ll_finish, "货源已结束");
        assertEquals(1, order.get("isFinishOrder"));
        act(R.id.ll_delete, "删除成功");
        // After the delete, no order with this code may be left in the server's list.
        assertTrue(server.orders.stream().noneMatch(o -> CODE.equals(o.get("code"))));
    }

    /** 断网时打开货源标签取不到列表，连上后换个状态，列表照常出来 */
    @Test
    public void theListComesAfterAFailedFirstLoad() throws Exception {
        logInAsShipper();
        server.stop();
        showTab();
        // With the server down the first load fails, and the default image is shown instead of
        // rows.
        waitFor(() -> supplyTab.findViewById(R.id.default_img).getVisibility() == View.VISIBLE);
        server.start();
        // Picking another tab sends a new request, and this one now succeeds.
        tab(1);
        assertTrue(texts(order()).contains("未接单"));
    }
}
