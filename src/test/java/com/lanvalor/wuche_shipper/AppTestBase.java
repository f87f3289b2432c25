package com.lanvalor.wuche_shipper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BasesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.WucheServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试公用：本机起服务端替身，清掉上一个测试留下的全局状态，等待网络结果回到主线程
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected WucheServer server;

    @Before
    public void startServer() throws Exception {
        UrlContent.TOKEN = "";
        UrlContent.BRANCH_CODE = "";
        UrlContent.SALT = "";
        UrlContent.TEL_PHONE = "";
        UrlContent.LOGIN_NEED_SMS = "no";
        BasesActivity.mHeaders.clear();
        server = new WucheServer().start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** 反复让主线程处理消息，直到条件成立（最多 10 秒） */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("条件在 10 秒内未成立", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** 从启动页进入主界面（协议已同意过）：启动页取配置后打开主界面 */
    public static MainActivity startApp() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("wuche_shipper", Context.MODE_PRIVATE)
                .edit().putString("agree_key", "00").commit();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // 清掉之前的打开记录
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash, MainActivity.class);
    }

    /** 启动被打开的页面（打开记录是全应用共用的，先前的其他记录跳过） */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null
                || !cls.getName().equals(intent.getComponent().getClassName()))) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertTrue("没有打开 " + cls.getSimpleName(), intent != null);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** 页面上看得见的文字，按出现顺序 */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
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
