/*
 * Drives the statistics screens end to end. From the data statistics screen it opens shipping
 * statistics for orders and receipt statistics for waybills, then narrows each list by goods type
 * and by date and checks how many rows remain. Dates are set through the date picker dialog that
 * each date field opens: pickDay clicks the field, and the recursive find locates the DatePicker
 * and the 确定 button inside that dialog's content view.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.receipt_statistics.ReceiptStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 发货统计（货源）与收货统计（运单），按货物和日期筛选
 */
public class StatisticsTest extends WaybillTestBase {

    @Test
    public void countsOrdersAndWaybillsByGoodsAndDate() throws Exception {
        logInAsShipper();
        DataStatisticsActivity stats = screen(DataStatisticsActivity.class);
        ShippingStatisticsActivity shipping = started(stats, R.id.ll_layout1, ShippingStatisticsActivity.class);
        RecyclerView orders = shipping.findViewById(R.id.recyclerView);
        assertTrue(texts(row(orders, "原煤")).contains("33吨"));
        // 货源 12 月 1 日下的单，从 12 月 2 日起没有
        pickDay(shipping, R.id.tv_startTime, 2026, 11, 2);
        // Calendar months are zero-based, so the month 11 passed to pickDay shows as December,
        // giving 2026-12-02.
        assertEquals("2026-12-02", shown(shipping, R.id.tv_startTime));
        settle();
        assertEquals(0, orders.getAdapter().getItemCount());
        // After tv_right_text is clicked, the 原煤 row is expected again, so the start-date filter
        // no longer hides the order.
        click(shipping, R.id.tv_right_text);
        row(orders, "原煤");
        settle();
        click(shipping, R.id.tv_type);
        // Option index 1 of the goods picker reads 精煤. The empty-list image default_img must then
        // be visible, meaning no order is of that type.
        pickOption(1);
        assertEquals("精煤", shown(shipping, R.id.tv_type));
        settle();
        assertEquals(View.VISIBLE, shipping.findViewById(R.id.default_img).getVisibility());

        ReceiptStatisticsActivity receipt = started(stats, R.id.ll_layout2, ReceiptStatisticsActivity.class);
        RecyclerView bills = receipt.findViewById(R.id.recyclerView);
        // kept counts every waybill whose isCancel is not "2", and the receipt list is expected to
        // hold exactly those. String.valueOf lets isCancel be stored either as a number or as a
        // string.
        int kept = 0;
        for (Map<String, Object> w : server.waybills) {
            kept += "2".equals(String.valueOf(w.get("isCancel"))) ? 0 : 1;
        }
        row(bills, "原煤");
        assertEquals(kept, bills.getAdapter().getItemCount());
        settle();
        click(receipt, R.id.tv_type);
        pickOption(0);
        settle();
        // Choosing option 0 of the goods picker must leave the count unchanged at kept.
        assertEquals(kept, bills.getAdapter().getItemCount());
        // 运单今天生成，截至去年的今天没有
        Calendar now = Calendar.getInstance();
        // The end date is one year before today: the year minus 1, with the same month
        // (zero-based, as Calendar gives it) and the same day of month.
        pickDay(receipt, R.id.tv_endTime, now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        settle();
        assertEquals(0, bills.getAdapter().getItemCount());
    }

    /** 点日期，在弹出的日期选择里选这一天，点“确定” */
    private static void pickDay(Activity activity, int id, int year, int month, int day) {
        click(activity, id);
        // The latest dialog is taken to be the one the click just opened. Searching from its
        // content view reaches both the picker and the confirm button.
        View root = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((DatePicker) find(root, DatePicker.class)).updateDate(year, month, day);
        ((Button) find(root, Button.class, "确定")).performClick();
    }

    /**
     * Depth-first search that returns the first view of type cls in the subtree, checking the view
     * itself before its children, or null when nothing matches. When text is given, the match must
     * also show that text, and the cast to Button means text can only be used when cls is Button
     * or a subclass of it.
     */
    private static View find(View view, Class<?> cls, String... text) {
        if (cls.isInstance(view) && (text.length == 0 || text[0].equals(((Button) view).getText().toString()))) {
            return view;
        }
        // The instanceof check in the loop condition makes leaf views skip the loop and fall
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), cls, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
