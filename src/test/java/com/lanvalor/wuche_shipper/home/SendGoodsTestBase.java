/*
 * Lets send-goods tests walk screens that are opened for a result, handing each result back to its
 * opener. Every screen started through launched is recorded with its opener, the intent used and
 * its controller. back waits for a child to finish and delivers its result to the opener with that
 * intent, while returnTo pauses and resumes a screen as if the one above had closed. openRelease
 * logs in and returns the release screen once it has loaded. row, pickRegion and pickTime work the
 * lists and pickers, and get reads server answers with the app's Authorization header.
 */
package com.lanvalor.wuche_shipper.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.lanvalor.wuche_shipper.AppTestBase;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.CarTypeActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.xu.xbase.bases.BasesActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发货各任务的测试公用：从主界面登录后打开发布货源，打开下一级页面并把它的结果交回上一级
 */
public abstract class SendGoodsTestBase extends AppTestBase {
    /** 为结果打开的页面 -> {打开它的页面, 打开用的 Intent} */
    private final Map<Activity, Object[]> mOpened = new HashMap<>();
    /**
     * returnTo works only for screens launched through this class, since only they have a
     * controller here.
     */
    private final Map<Activity, ActivityController<?>> mControllers = new HashMap<>();
    /** 主界面（openRelease 之后） */
    protected MainActivity main;

    /** 选过的货物、车型记在静态表里，发布货源关闭时才清；上一个测试的页面不会关闭 */
    @Before
    public void forgetPickedTags() {
        // These static selections are cleared before each test; otherwise goods and car types
        // picked in the previous test would carry over.
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }

    /** 从启动开始：主界面点“发货”先要登录，登录后再点“发货”打开发布货源，等字典和默认设置取完 */
    protected ReleaseSourceActivity openRelease() throws Exception {
        // Tapping send goods while logged out leads to the login screen; the second tap, after
        // login, opens the release screen.
        main = startApp();
        click(main, R.id.tv_sendGoods);
        LoginActivity login = next(main, LoginActivity.class);
        // Login needs the branch list first, which the seeded branch name showing confirms.
        waitFor(() -> "物车太原分公司".equals(shown(login, R.id.tv_branch)));
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.checkbox);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        click(main, R.id.tv_sendGoods);
        ReleaseSourceActivity release = next(main, ReleaseSourceActivity.class);
        // The transport type and goods name are both filled from requests, so both must be
        // non-empty before the screen is used.
        waitFor(() -> !shown(release, R.id.tv_transportType).isEmpty() && !shown(release, R.id.tv_goodsName).isEmpty());
        return release;
    }

    /** 点一下，打开为结果启动的页面 */
    protected <T extends Activity> T open(Activity from, int clickId, Class<T> cls) {
        click(from, clickId);
        return opened(from, cls);
    }

    /** 刚为结果启动的 cls 页面（之前别的打开记录跳过） */
    protected <T extends Activity> T opened(Activity from, Class<T> cls) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // Launches of other classes are taken off the queue while searching, so they cannot be
        // found afterward.
        while (started != null && !cls.getName().equals(started.intent.getComponent().getClassName())) {
            started = shadowOf(from).getNextStartedActivityForResult();
        }
        assertTrue("没有打开 " + cls.getSimpleName(), started != null);
        return launched(from, started.intent, cls);
    }

    /** 从 from（为 null 时从应用）用页面自己的 intent 打开 */
    protected <T extends Activity> T screen(Activity from, Class<T> cls) {
        // A plain intent for cls lets a screen be opened without going through its parent.
        return launched(from, new Intent(RuntimeEnvironment.getApplication(), cls), cls);
    }

    /** 按自己的 intent 打开一个页面 */
    protected <T extends Activity> T screen(Class<T> cls) {
        return screen(null, cls);
    }

    /** 启动 intent 所指的页面，记下它是谁打开的 */
    protected <T extends Activity> T launched(Activity from, Intent intent, Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // A screen opened with a null from has no opener for back to deliver to.
        mOpened.put(controller.get(), new Object[]{from, intent});
        mControllers.put(controller.get(), controller);
        return controller.get();
    }

    /** 点一下，打开用 openActivity 打开（不要结果）的页面 */
    protected <T extends Activity> T started(Activity from, int clickId, Class<T> cls) {
        click(from, clickId);
        return started(from, cls);
    }

    /** 刚用 openActivity 打开的 cls 页面 */
    protected <T extends Activity> T started(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Like opened, but for plain startActivity launches; skipped intents are likewise taken
        // off the queue.
        while (intent != null && !cls.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertTrue("没有打开 " + cls.getSimpleName(), intent != null);
        return launched(from, intent, cls);
    }

    /** 上面的页面关了，回到这个页面：暂停再恢复 */
    protected void returnTo(Activity activity) {
        // Runs onPause and onResume again, as happens when a screen on top closes; the idle then
        // handles whatever they posted.
        mControllers.get(activity).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 等页面关闭，把它设的结果交给打开它的页面 */
    protected void back(Activity child) throws Exception {
        waitFor(child::isFinishing);
        // The record is removed, so the same child cannot deliver twice, and the stored intent
        // lets Robolectric match the opener's request code.
        Object[] from = mOpened.remove(child);
        // The result code and data are whatever the child set before finishing.
        shadowOf((Activity) from[0]).receiveResult((Intent) from[1],
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 列表的第 position 条，等它取到并显示出来 */
    protected static View row(RecyclerView list, int position) throws Exception {
        // shownRow lays out the list on every check, so the row turns up once its data has
        // arrived.
        waitFor(() -> shownRow(list, position) != null);
        return shownRow(list, position);
    }

    /** 排好列表后第 position 条的视图，还没显示出来时为 null */
    private static View shownRow(RecyclerView list, int position) {
        // A list that is not in a sized window creates no row views, so it is measured and laid
        // out at a fixed 1080 by 1920 before the lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** 列表里文字为 name 的那一条，等它出现（等的时候列表换了数据就按新的再找） */
    protected static View row(RecyclerView list, String name) throws Exception {
        View[] found = new View[1];
        waitFor(() -> {
            // The item count is read again on every pass, so if the adapter's data changes during
            // the wait, the search uses the new data; rows outside the laid-out area are null and
            // skipped.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                View row = shownRow(list, i);
                if (row != null && texts(row).contains(name)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** 三级地址：省、市、区县各点一条，点“确定” */
    protected void pickRegion(Activity from, int clickId, String province, String city, String county) throws Exception {
        SelectAddressActivity select = open(from, clickId, SelectAddressActivity.class);
        // row waits until each named entry is shown, so a level that fills in only after the
        // previous click still works.
        click(row(select.findViewById(R.id.recycler_view1), province));
        click(row(select.findViewById(R.id.recycler_view2), city));
        click(row(select.findViewById(R.id.recycler_view3), county));
        // tv_right_text confirms the choice, and back then hands the chosen region to from.
        click(select, R.id.tv_right_text);
        back(select);
    }

    /** 点时间行，在弹出的时间选择里选这一天的 hour 点整，点“确定” */
    protected static void pickTime(Activity activity, int rowId, Calendar day, int hour) {
        click(activity, rowId);
        // Expects the click to have shown a dialog holding both a date picker and a time picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.findViewById(android.R.id.content);
        DatePicker date = find(root, DatePicker.class);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        TimePicker time = find(root, TimePicker.class);
        // The minute is forced to 0; for example, hour 14 picks 14:00 on the given day's date.
        time.setHour(hour);
        time.setMinute(0);
        // Every button whose text is 确定 is clicked.
        for (View v : all(root)) {
            if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) {
                v.performClick();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, Class<V> cls) {
        for (View v : all(root)) {
            if (cls.isInstance(v)) {
                return (V) v;
            }
        }
        // Fails the test when the dialog lacks the requested picker.
        throw new AssertionError("没有 " + cls.getSimpleName());
    }

    /** root 和它里面所有的控件 */
    protected static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** 以登录的货主向服务端取一个地址（查看服务端对 App 的回答） */
    protected static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Sends the header the app stored at login, so the server answers as it would for that
        // shipper.
        connection.setRequestProperty("Authorization", BasesActivity.mHeaders.get("Authorization"));
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes next return the whole body as one token.
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** 货主的货源列表（SUPPLY_LIST_URL） */
    protected static String supplyList(String query) throws Exception {
        // query is appended after ? exactly as given, so the caller must encode it.
        return get(UrlContent.SUPPLY_LIST_URL + "?" + query);
    }
}
