package com.lanvalor.wuche_shipper.personal_center;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.SendGoodsTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * 钱和身份各任务的测试公用（个人中心标签加入前，页面从自己的 intent 打开）：提示框、选择框、选图
 */
public abstract class MoneyTestBase extends SendGoodsTestBase {

    /** 按自己的 intent 打开一个页面 */
    protected <T extends Activity> T screen(Class<T> cls) {
        return launched(null, new Intent(RuntimeEnvironment.getApplication(), cls), cls);
    }

    /** 在弹出的确认框里点“确定” */
    protected static void confirm() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_determine).performClick();
    }

    /** 在弹出的选择框里点第 position 项 */
    protected static void choose(int position) {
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
            if (v instanceof DatePicker) {
                ((DatePicker) v).updateDate(year, month - 1, day);
            }
        }
        for (View v : all(root)) {
            if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) {
                v.performClick();
            }
        }
    }

    /** 从系统相册选一张内容为 png 的图：回答页面发出的选图请求 */
    protected static void pickPicture(Activity activity, byte[] png) throws Exception {
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
