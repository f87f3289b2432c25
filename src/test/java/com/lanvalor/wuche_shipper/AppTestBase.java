/*
 * Base for the Robolectric tests. Before each test it puts the global UrlContent fields and
 * request headers back to their starting values and starts a fresh local WucheServer; after each
 * test it waits for in-flight requests, then stops the server. Helpers drive the app as a user
 * would: start from the splash screen, log in, click, type, confirm popups and pick a picture,
 * then read back what is shown. OkGo callbacks land on the main looper, which Robolectric only
 * runs when told, so waitFor and settle keep idling it until a condition holds. started and next
 * keep their own oldest-first record of launched intents, so a test can find and start the screen
 * an activity opened.
 */
package com.lanvalor.wuche_shipper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.PersonalCenterFragment;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.UserInfoActivity;
import com.lzy.okgo.OkGo;
import com.xu.xbase.bases.BasesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.WucheServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试公用：本机起服务端替身，清掉上一个测试留下的全局状态，等待网络结果回到主线程
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * A fresh server is assigned in startServer and stopped in stopServer, so data a test changes
     * on it never carries into the next test.
     */
    protected WucheServer server;

    /** 种子数据里的货主 */
    protected Map<String, Object> shipper() {
        // The key joins the seeded branch code and phone; the result is null if the seed has no
        // such user.
        return server.users.get("JG001/13800000000");
    }

    @Before
    public void startServer() throws Exception {
        // These static fields live on across tests in the same JVM, so each is reset here;
        // otherwise a token or config fetched in an earlier test would leak into this one.
        UrlContent.TOKEN = "";
        UrlContent.BRANCH_CODE = "";
        UrlContent.SALT = "";
        UrlContent.TEL_PHONE = "";
        UrlContent.LOGIN_NEED_SMS = "no";
        UrlContent.PARTY_TYPE = "";
        UrlContent.AUTH_STATUS = 0;
        BasesActivity.mHeaders.clear();
        // The intent record is static too and must be emptied, or next could start a screen that
        // an earlier test opened.
        STARTED.clear();
        server = new WucheServer().start();
    }

    @After
    public void stopServer() throws Exception {
        // 等还在路上的请求回来并交给页面，免得落到下一个测试里
        settle();
        if (server != null) {
            server.stop();
        }
    }

    /** 等发出的请求都已回来，结果交给了页面，页面也没再发新的（测试改动服务端之前调，免得改动前取的回答后到） */
    public static void settle() throws Exception {
        // Done only when OkHttp has no running or queued calls and the main looper has nothing
        // pending; a response that has come back but whose callback has not run keeps the looper
        // busy, so both checks are needed.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount()
                + OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** 反复让主线程处理消息，直到条件成立（最多 20 秒；页面还没取到数据时条件里的空值算不成立） */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 20 seconds from the first check, and the condition is checked again
        // after every 20 ms sleep.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idle first, so callbacks posted by finished requests run before the condition looks
            // at the views.
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeException notYet = null;
            try {
                if (condition.call()) {
                    return;
                }
            } catch (NullPointerException e) {
                notYet = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("条件在 20 秒内未成立", notYet);
            }
            Thread.sleep(20);
        }
    }

    /** 从启动页进入主界面（协议已同意过）：启动页取配置后打开主界面 */
    public static MainActivity startApp() throws Exception {
        // Storing agree_key as "00" makes the splash screen skip the agreement popup, which
        // StartTest checks separately.
        RuntimeEnvironment.getApplication().getSharedPreferences("wuche_shipper", Context.MODE_PRIVATE)
                .edit().putString("agree_key", "00").commit();
        // This call drains Robolectric's pending intents into STARTED and the clear then drops
        // them, so the wait below only sees a MainActivity opened by this splash.
        started(MainActivity.class);
        STARTED.clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> started(MainActivity.class) != null);
        // splash is only passed along; next finds MainActivity in the shared record.
        return next(splash, MainActivity.class);
    }

    /** 主界面上显示出来的个人中心标签 */
    public static View tab(MainActivity main) throws Exception {
        return fragmentView(main, PersonalCenterFragment.class);
    }

    /** 页面上这一类 Fragment 显示出来后的视图 */
    public static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) throws Exception {
        // A one-element array lets the lambda write its result.
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment that is added but has no view yet is skipped; if several match, the
                // last one in the list wins.
                if (type.isInstance(f) && f.getView() != null) {
                    view[0] = f.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** 打开记录（Robolectric 的记录是全应用共用、后进先出的，这里按先后排好） */
    private static final List<Intent> STARTED = new ArrayList<>();

    /** 最早一个打开 cls 的记录，不取走 */
    public static Intent started(Class<?> cls) {
        // Robolectric hands back the newest intent first, so each one is put at the front of
        // newer. For example, pending C, B, A (A oldest) become [A, B, C] and are appended after
        // the older records.
        List<Intent> newer = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            newer.add(0, intent);
        }
        STARTED.addAll(newer);
        // The first match is returned, so when a screen was launched twice the older launch is
        // found; it stays in the record until next removes it.
        for (Intent i : STARTED) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** 启动被打开的页面 */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = started(cls);
        assertTrue("没有打开 " + cls.getSimpleName(), intent != null);
        // Removing this launch lets a second call find the next launch of the same class.
        STARTED.remove(intent);
        // The recorded intent is used, so extras such as code or mainOrderCode reach the new
        // screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 点一下再启动被打开的页面 */
    public static <T extends Activity> T next(Activity from, Class<T> cls, int clickId) {
        click(from, clickId);
        return next(from, cls);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** ButterKnife 的点击防抖要等主线程处理完上一次点击 */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** 在弹出的确认框里点“确定” */
    public static void confirm() {
        // Clicks inside the most recent popup window the application has shown.
        latestPopup().getContentView().findViewById(R.id.btn_determine).performClick();
    }

    public static String shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    public static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** 等到页面取完机构列表 */
    public static void waitForBranches(Activity activity) throws Exception {
        // The login screen fills tv_branch from the branch list request, so seeing the seeded
        // branch name means that request has finished.
        waitFor(() -> "物车太原分公司".equals(shown(activity, R.id.tv_branch)));
    }

    /** 从启动页进主界面，过登录门槛到登录页 */
    public static LoginActivity openLogin() throws Exception {
        MainActivity main = startApp();
        // A true result means the login gate stopped the user, which also opens LoginActivity.
        assertTrue(main.loginAuthentication());
        LoginActivity login = next(main, LoginActivity.class);
        waitForBranches(login);
        return login;
    }

    /** 在登录页登录，等到登录页关闭或登录按钮恢复可点 */
    public static LoginActivity logIn(String phone, String password) throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        // The checkbox is ticked before pressing login, as every login in these tests does.
        click(login, R.id.checkbox);
        click(login, R.id.btn_login);
        // Either outcome ends the wait: success finishes the screen and a rejected login
        // re-enables the button, so callers check isFinishing to tell them apart.
        waitFor(() -> login.isFinishing() || login.findViewById(R.id.btn_login).isEnabled());
        return login;
    }

    /** 在个人信息页退出登录 */
    public static void logOut() throws Exception {
        // The info screen is started directly rather than navigated to, so a login must already
        // have happened.
        UserInfoActivity info = launch(UserInfoActivity.class, null).get();
        click(info, R.id.tv_log_out);
        confirm();
        waitFor(info::isFinishing);
    }

    /** 以种子数据里的货主登录 */
    public static void logInAsShipper() throws Exception {
        // The phone matches the seeded shipper's key; if the login is rejected the screen stays
        // open and the assertion fails.
        assertTrue(logIn("13800000000", "123456").isFinishing());
    }

    /** 从系统相册选一张图：回答页面发出的选图请求 */
    public static void pickPicture(Activity activity) throws Exception {
        // The default picture content is a short fixed byte array; it is only written to the file,
        // never read here.
        pickPicture(activity, new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
    }

    /** 从系统相册选一张内容为 png 的图 */
    public static void pickPicture(Activity activity, byte[] png) throws Exception {
        // Takes this activity's next pending startActivityForResult and answers that exact intent,
        // so the result reaches the matching request code.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Every call overwrites the same cache file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png);
        }
        // The result data is a file Uri to the written picture, which is the form a gallery pick
        // returns.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        // The controller is returned so callers can pause, resume or destroy the activity later.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** 页面上看得见的文字，按出现顺序 */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty text is left out, so blank labels do not appear in the list.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
