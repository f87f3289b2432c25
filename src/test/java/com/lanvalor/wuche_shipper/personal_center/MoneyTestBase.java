/*
 * Shared helpers for dialog-based pickers. Both search the content tree of the latest dialog and
 * act on the views that match, so a dialog must have been shown before either is called.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.SendGoodsTestBase;

import org.robolectric.shadows.ShadowDialog;

/**
 * 钱和身份各任务的测试公用：选择框、日期
 */
public abstract class MoneyTestBase extends SendGoodsTestBase {

    /** 在弹出的选择框里点第 position 项 */
    protected static void choose(int position) {
        // Every AdapterView found gets the click with a null row view, so a dialog holding two
        // lists would have both of them clicked.
        for (View v : all(ShadowDialog.getLatestDialog().findViewById(android.R.id.content))) {
            if (v instanceof AdapterView) {
                ((AdapterView<?>) v).performItemClick(null, position, position);
            }
        }
    }

    /** 点日期行，在弹出的日期选择里选这一天，点“确定” */
    protected static void pickDate(Activity activity, int rowId, int year, int month, int day) {
        click(activity, rowId);
        View root = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        for (View v : all(root)) {
            // DatePicker months count from zero, so a month of 12 is passed as 11.
            if (v instanceof DatePicker) {
                ((DatePicker) v).updateDate(year, month - 1, day);
            }
        }
        // This loop runs only after the date is set, so the confirm click sees the chosen day.
        // Every button with that label is clicked.
        for (View v : all(root)) {
            if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) {
                v.performClick();
            }
        }
    }
}
