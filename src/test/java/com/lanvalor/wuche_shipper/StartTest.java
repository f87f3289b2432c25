/*
 * Drives the splash screen under Robolectric through its start-up paths: the first run (agreement
 * popup, then permission page, then main), refusal, leaving early, and later runs that skip the
 * popup. Whether the popup appears depends on the "agree_key" entry in the "wuche_shipper"
 * preferences. The first-run test checks that entry after agreeing, and the later-run tests write
 * it beforehand. Later runs also copy server configuration into static UrlContent fields, so the
 * server's config map, or a stopped server, decides what those fields hold.
 */
package com.lanvalor.wuche_shipper;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.lanvalor.wuche_shipper.common.UrlContent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 启动。首次运行弹出协议，同意后进权限页再进主界面；之后的运行直接取配置进主界面
 */
public class StartTest extends AppTestBase {

    /**
     * Polls until the application shadow records a popup window, because the splash shows it only
     * after a delay. It then asserts the popup is still showing and returns it for the caller to
     * click.
     */
    private PopupWindow waitForAgreement(final SplashActivity splash) throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void firstRunShowsAgreementThenPermissionPageThenMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PopupWindow popup = waitForAgreement(splash);

        // Each text link opens WebViewActivity with a title extra and a URL extra; the first one's
        // URL is AGREEMENT_URL with 8 appended.
        popup.getContentView().findViewById(R.id.tv_text1).performClick();
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("服务协议", web.getStringExtra("title"));
        assertEquals(UrlContent.AGREEMENT_URL + 8, web.getStringExtra("url"));
        popup.getContentView().findViewById(R.id.tv_text2).performClick();
        assertEquals("隐私政策", shadowOf(splash).getNextStartedActivity().getStringExtra("title"));

        // Agreeing must store "00" under agree_key, so later runs skip the popup, and must finish
        // the splash before the permission page opens.
        popup.getContentView().findViewById(R.id.btn_determine).performClick();
        assertEquals("00", splash.getSharedPreferences("wuche_shipper", Context.MODE_PRIVATE)
                .getString("agree_key", ""));
        assertTrue(splash.isFinishing());

        SetPermissionActivity permission = next(splash, SetPermissionActivity.class);
        permission.findViewById(R.id.tv_skip).performClick();
        // The main screen starts asynchronously after skipping, so the test waits for a pending
        // start before taking it.
        waitFor(() -> shadowOf(permission).peekNextStartedActivity() != null);
        next(permission, MainActivity.class);
        assertEquals("wc2026salt", UrlContent.SALT);
        assertEquals("400-600-8899", UrlContent.TEL_PHONE);
    }

    @Test
    public void refusingTheAgreementClosesTheApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForAgreement(splash).getContentView().findViewById(R.id.btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheWaitEndsShowsNothing() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is pressed before the two-second delay ends. The sleep and the main-looper idle let
        // any delayed work run, and no popup may appear.
        splash.onBackPressed();
        // 启动页等两秒后才弹协议，多等一会儿再看
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void laterRunsFetchTheConfigAndOpenMain() throws Exception {
        // A stored agreement makes this a later run, so the splash goes straight to the config
        // fetch without a popup.
        RuntimeEnvironment.getApplication().getSharedPreferences("wuche_shipper", Context.MODE_PRIVATE)
                .edit().putString("agree_key", "00").commit();
        server.config.put("isLoginNeedSMS", "yes");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertNotNull(next(splash, MainActivity.class));
        assertEquals("yes", UrlContent.LOGIN_NEED_SMS);
        assertEquals("400-600-8899", UrlContent.TEL_PHONE);
    }

    @Test
    public void withTheServerDownItStillOpensMain() throws Exception {
        // With the server stopped the config fetch cannot succeed, yet main must still open and
        // SALT stays empty.
        server.stop();
        RuntimeEnvironment.getApplication().getSharedPreferences("wuche_shipper", Context.MODE_PRIVATE)
                .edit().putString("agree_key", "00").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        next(splash, MainActivity.class);
        assertEquals("", UrlContent.SALT);
    }
}
