/*
 * Exercises account flows against the server, starting from the login screen: registration, login
 * with and without an SMS code, password reset, and the lost-phone reset that needs three ID
 * photos. Codes come from the server's own maps. readCaptcha fetches the captcha image URL so the
 * server records an image code for the phone. requestSms types that code into the popup and waits
 * until an SMS code for the phone appears in server.smsCodes. Most tests finish by logging in
 * again to show which credentials the server now accepts.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.AppTestBase;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 注册、登录、忘记密码，从主界面的登录门槛开始
 */
public class AccountTest extends AppTestBase {

    /** 用户看图形验证码：图片地址被取时服务端发码 */
    private String readCaptcha(String phone) throws Exception {
        // Fetching the image issues a fresh code for the phone and replaces any earlier one, such
        // as the one issued when the popup loaded its own image. Waiting for the popup first makes
        // the test's fetch the last one, so its code is the valid one.
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        new URL(UrlContent.VERIFICATION_CODE_IMAGE_URL + phone).openStream().close();
        return server.imageCodes.get(phone);
    }

    /** 点“验证码”，填图形验证码，等短信验证码发到手机 */
    private String requestSms(Activity activity, String phone) throws Exception {
        click(activity, R.id.btn_getVerificationCode);
        String captcha = readCaptcha(phone);
        View popup = latestPopup().getContentView();
        ((EditText) popup.findViewById(R.id.et_verificationCode)).setText(captcha);
        popup.findViewById(R.id.btn_determine).performClick();
        // The SMS request completes asynchronously, so the test polls until the phone has a code.
        waitFor(() -> server.smsCodes.containsKey(phone));
        return server.smsCodes.get(phone);
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        RegisterActivity register = next(openLogin(), RegisterActivity.class, R.id.tv_register);
        waitForBranches(register);
        WebActivity agreement = next(register, WebActivity.class, R.id.tv_protocol);
        assertEquals(UrlContent.AGREEMENT_URL + "8",
                shadowOf((WebView) agreement.findViewById(R.id.bridge_web)).getLastLoadedUrl());
        // 2391111222 has only ten digits, so the screen rejects it with toast1 before registering.
        type(register, R.id.et_phone, "2391111222");
        click(register, R.id.btn_register);
        assertEquals(register.getString(R.string.toast1), ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_phone, "13911112222");
        String sms = requestSms(register, "13911112222");
        type(register, R.id.et_verificationCode, sms);
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_againPassword, "abc123");
        click(register, R.id.checkbox);
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Users are keyed by branch code and phone. The stored password equals the typed text
        // because the server decodes the upass parameter back into it.
        assertEquals("abc123", server.users.get("JG001/13911112222").get("password"));
        // logIn returns the login screen; isFinishing being true means the login succeeded and the
        // screen closed.
        assertTrue(logIn("13911112222", "abc123").isFinishing());
        // 新用户的个人中心：名称先是手机号，企业货主
        MainActivity main = launch(MainActivity.class, null).get();
        click(main, R.id.rb_personal);
        View mine = tab(main);
        waitFor(() -> "13911112222".equals(shown(mine, R.id.tv_name)));
        // PARTY_TYPE and STAFF_TYPE are static fields of UrlContent, read here once the personal
        // tab has shown the new user's name.
        assertEquals("SHIPMENT_COMPANY", UrlContent.PARTY_TYPE);
        assertEquals("1", UrlContent.STAFF_TYPE);
    }

    @Test
    public void logInFillsTheStateAndPassesTheGate() throws Exception {
        LoginActivity login = logIn("13800000000", "123456");
        assertTrue(login.isFinishing());
        // The token is held in three places: UrlContent.TOKEN, the wc_token preference, and the
        // Authorization entry of BasesActivity's shared header map, prefixed with Bearer.
        assertEquals(UrlContent.TOKEN, SPUtils.get(login, "wc_token", ""));
        assertEquals("Bearer " + UrlContent.TOKEN, BasesActivity.mHeaders.get("Authorization"));
        assertEquals("U1001", UrlContent.USER_CODE);
        assertEquals("13800000000", UrlContent.USER_PHONE);
        assertEquals("JG001", UrlContent.BRANCH_CODE);
        assertEquals("400-600-8899", UrlContent.TEL_PHONE);
        MainActivity main = launch(MainActivity.class, null).get();
        // Once a token is held, the gate returns false and the main screen starts no further
        // activity.
        assertFalse(main.loginAuthentication());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = logIn("13800000000", "654321");
        assertFalse(login.isFinishing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login leaves TOKEN empty.
        assertEquals("", UrlContent.TOKEN);
    }

    @Test
    public void branchThatAsksForSmsNeedsTheCode() throws Exception {
        // With isLoginNeedSMS set to yes, the login screen shows ll_smsLayout, and the server
        // checks the SMS code before it checks the password.
        server.config.put("isLoginNeedSMS", "yes");
        LoginActivity login = openLogin();
        waitFor(() -> login.findViewById(R.id.ll_smsLayout).getVisibility() == View.VISIBLE);
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.checkbox);
        click(login, R.id.btn_login);
        // The missing code is caught on the screen, so the toast appears without any request to
        // the server.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_smsCode, requestSms(login, "13800000000"));
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertFalse(UrlContent.TOKEN.isEmpty());
    }

    @Test
    public void forgetPasswordWithSmsCode() throws Exception {
        ForgetActivity forget = next(openLogin(), ForgetActivity.class, R.id.tv_forget);
        waitForBranches(forget);
        type(forget, R.id.et_newPhone, "13800000000");
        type(forget, R.id.et_verificationCode, requestSms(forget, "13800000000"));
        type(forget, R.id.et_newPassword1, "newpass1");
        type(forget, R.id.et_newPassword2, "newpass1");
        click(forget, R.id.btn_resetPassword);
        waitFor(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // The reset set the server's failure count to 0, so this failed attempt raises it only to
        // 1. That is below the 3 failures at which a captcha is demanded, so the next login needs
        // none.
        assertFalse(logIn("13800000000", "123456").isFinishing());
        assertTrue(logIn("13800000000", "newpass1").isFinishing());
    }

    @Test
    public void lostPhoneNeedsIdPhotos() throws Exception {
        ForgetActivity forget = next(openLogin(), ForgetActivity.class, R.id.tv_forget);
        waitForBranches(forget);
        // Checking the box switches to the lost-phone path: both the original and the new phone
        // are entered, and the SMS code is requested for the new phone.
        click(forget, R.id.checkbox);
        type(forget, R.id.et_originalPhone, "13800000000");
        type(forget, R.id.et_newPhone, "13722223333");
        type(forget, R.id.et_verificationCode, requestSms(forget, "13722223333"));
        type(forget, R.id.et_newPassword1, "newpass2");
        type(forget, R.id.et_newPassword2, "newpass2");
        click(forget, R.id.btn_resetPassword);
        // Without photos, the screen stops at the first missing one, the portrait side of the ID
        // card.
        assertEquals("请上传身份证人像面照片", ShadowToast.getTextOfLatestToast());

        // One row per photo. The server accepts the reset only when all three photo URLs point to
        // files it has stored.
        int[] rows = {R.id.ll_image1, R.id.ll_image2, R.id.ll_image3};
        for (int row : rows) {
            uploadIdPhoto(forget, row);
        }
        assertEquals("手持身份证合照已上传（点击修改）", shown(forget, R.id.tv_text3));
        click(forget, R.id.btn_resetPassword);
        waitFor(forget::isFinishing);
        // The account now lives under the new phone's key in the same branch.
        assertNotNull(server.users.get("JG001/13722223333"));
        assertTrue(logIn("13722223333", "newpass2").isFinishing());
    }

    /** 一行身份证照片：打开上传页，从系统相册选一张图，上传后带着地址回来 */
    private void uploadIdPhoto(ForgetActivity forget, int row) throws Exception {
        click(forget, row);
        // The started activity is not run by itself. The test takes the intent the row sent and
        // launches the upload screen from that intent.
        Intent open = shadowOf(forget).getNextStartedActivityForResult().intent;
        ForgetUploadImageActivity upload = launch(ForgetUploadImageActivity.class, open).get();
        click(upload, R.id.btn_uploadImg);
        pickPicture(upload);
        waitFor(upload::isFinishing);
        // The upload screen's result is delivered by hand with the same intent so the request
        // matches. This is what lets tv_text3 report the photo as uploaded.
        shadowOf(forget).receiveResult(open, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
    }
}
