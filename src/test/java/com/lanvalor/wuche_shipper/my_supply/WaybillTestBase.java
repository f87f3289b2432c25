/*
 * Shared setup and lookups for the waybill tests. openWaybills logs in, opens WaybillListActivity,
 * waits for its adapter and keeps the activity in list. waybillRow, operate and backToList use
 * that field, so openWaybills must be called first. The server-side helpers search or add to the
 * test server's waybill, driver and order lists, and fail with an AssertionError when a code is
 * absent. The popup and dialog helpers always read the most recently shown popup or dialog, so
 * they must be called while the intended one is on top.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.SendGoodsTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 运单各任务的测试公用：以货主登录后从运单列表自己的 intent 打开
 */
public abstract class WaybillTestBase extends SendGoodsTestBase {
    protected WaybillListActivity list;

    /** 以货主登录，打开运单列表，等列表取到 */
    protected WaybillListActivity openWaybills() throws Exception {
        logInAsShipper();
        list = screen(WaybillListActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // A null adapter means the first list response has not been bound yet.
        waitFor(() -> recycler.getAdapter() != null);
        return list;
    }

    /** 列表里运单号为 code 的那一条 */
    protected View waybillRow(String code) throws Exception {
        return row(list.findViewById(R.id.recyclerView), code);
    }

    /** 点列表里这条运单的某个操作 */
    protected void operate(String code, int id) throws Exception {
        click(waybillRow(code).findViewById(id));
    }

    /** 服务端的运单 */
    protected Map<String, Object> waybill(String code) {
        // A linear search by code, where the first match wins if codes repeat.
        for (Map<String, Object> w : server.waybills) {
            if (code.equals(w.get("code"))) {
                return w;
            }
        }
        throw new AssertionError("没有运单 " + code);
    }

    /** 货主在种子货源上选定这个司机的报价，生成新运单，返回运单号 */
    protected String chooseDriver(String driverCode, String price) {
        for (Map<String, Object> d : server.drivers) {
            if (driverCode.equals(d.get("partyCode"))) {
                // The bid copies the driver's name, phone, head image and plate from the server's
                // driver record. The vehicle code is empty and the price is the given string.
                Map<String, Object> bid = new LinkedHashMap<>();
                bid.put("driverCode", driverCode);
                bid.put("driverName", d.get("name"));
                bid.put("driverPhone", d.get("phone"));
                bid.put("driverHeadImg", d.get("driverImg"));
                bid.put("vehicleLicense", d.get("vehicleLicenseNumber"));
                bid.put("vehicleCode", "");
                bid.put("price", price);
                // The new waybill always hangs off the first order in the server's list. Its
                // generated code is what the tests then pass to operate and waybill.
                return (String) server.addWaybill(server.orders.get(0), bid).get("code");
            }
        }
        throw new AssertionError("没有司机 " + driverCode);
    }

    /** 在弹出的选项里点第 position 项（只有一级时即选定） */
    protected static void pickOption(int position) {
        ListView options = listIn(ShadowDialog.getLatestDialog().findViewById(android.R.id.content));
        // The same position is passed as both the item position and the row id.
        options.performItemClick(options, position, position);
    }

    /**
     * A depth-first search of the view tree that returns the first ListView it meets, or null when
     * the subtree holds none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** 从相册选一张真的 PNG（装卸货页要在图上画水印） */
    protected static void pickPng(Activity activity) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40 by 30 bitmap is encoded, so the page has an actual image to decode and draw
        // its watermark on.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        pickPicture(activity, png.toByteArray());
    }

    /** 弹窗里的控件 */
    protected static View inPopup(int id) {
        return latestPopup().getContentView().findViewById(id);
    }

    /** 弹窗里的文字 */
    protected static String popupText(int id) {
        return ((TextView) inPopup(id)).getText().toString();
    }

    /** 回到列表页并等它刷新完 */
    protected void backToList() throws Exception {
        returnTo(list);
        settle();
    }
}
