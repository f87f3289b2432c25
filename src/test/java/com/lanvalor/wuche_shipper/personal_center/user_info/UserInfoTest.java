/*
 * Covers the personal information and account security screens, each launched directly after
 * logInAsShipper: avatar upload and log-out, password change, phone change, and account
 * cancellation. Each test checks both the screen and the server's records. shipper() gives the
 * logged-in user's map and server.tokens gives the open sessions. Three of the four tests end with
 * a fresh login to show which credentials now work.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import com.lanvalor.wuche_shipper.AppTestBase;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.logout.ApplyLogoutActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.logout.LogoutActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 个人信息与账号安全（从各页面自己的 intent 打开）
 */
public class UserInfoTest extends AppTestBase {

    @Test
    public void avatarIsUploadedAndLogOutClearsTheToken() throws Exception {
        logInAsShipper();
        UserInfoActivity info = launch(UserInfoActivity.class, null).get();
        // The name comes from the server's user info, so the test waits until it is shown.
        waitFor(() -> "山西晋运煤业".equals(shown(info, R.id.tv_name)));
        assertEquals("13800000000", shown(info, R.id.tv_phone));

        click(info, R.id.iv_header);
        pickPicture(info);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = (String) shipper().get("headImg");
        // The avatar URL stored on the user must point into the server's files area.
        assertTrue(avatar.startsWith(UrlContent.BASE_URL + "files/"));

        click(info, R.id.tv_log_out);
        confirm();
        waitFor(info::isFinishing);
        assertEquals("", UrlContent.TOKEN);
        // Logging out clears the client token and removes the server session. An empty token map
        // also means no other session was open.
        assertTrue(server.tokens.isEmpty());
        MainActivity main = launch(MainActivity.class, null).get();
        // With no token, the gate returns true and LoginActivity is expected to start.
        assertTrue(main.loginAuthentication());
        next(main, LoginActivity.class);
    }

    @Test
    public void changedPasswordLogsOutAndOnlyTheNewOneWorks() throws Exception {
        logInAsShipper();
        ModifyPasswordActivity modify = launch(ModifyPasswordActivity.class, null).get();
        type(modify, R.id.et_oldPassword, "123456");
        type(modify, R.id.et_newPassword, "654321");
        // The confirmation differs by one digit, so the screen refuses the change before calling
        // the server.
        type(modify, R.id.et_againPassword, "654320");
        click(modify, R.id.btn_modify);
        assertEquals("二次密码输入不一致", ShadowToast.getTextOfLatestToast());

        type(modify, R.id.et_againPassword, "654321");
        click(modify, R.id.btn_modify);
        waitFor(modify::isFinishing);
        // After success, MainActivity and then LoginActivity are expected to start, in that order.
        next(modify, MainActivity.class);
        next(modify, LoginActivity.class);
        assertEquals("", UrlContent.TOKEN);
        assertFalse(logIn("13800000000", "123456").isFinishing());
        assertTrue(logIn("13800000000", "654321").isFinishing());
    }

    @Test
    public void changedPhoneLogsIn() throws Exception {
        logInAsShipper();
        ModifyPhoneActivity modify = launch(ModifyPhoneActivity.class, null).get();
        assertEquals("13800000000", shown(modify, R.id.tv_oldPhone));
        type(modify, R.id.et_newPhone, "13655556666");
        type(modify, R.id.et_againPhone, "13655556666");
        type(modify, R.id.et_password, "000000");
        click(modify, R.id.btn_submit);
        // The wrong password is reported by the server, so the toast is awaited rather than read
        // at once.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(modify, R.id.et_password, "123456");
        click(modify, R.id.btn_submit);
        waitFor(modify::isFinishing);
        // USER_PHONE changes in memory; logging out and back in with the new number shows the
        // server moved the account as well.
        assertEquals("13655556666", UrlContent.USER_PHONE);
        logOut();
        assertTrue(logIn("13655556666", "123456").isFinishing());
    }

    @Test
    public void accountIsCancelledOnceTheConditionsHold() throws Exception {
        logInAsShipper();
        LogoutActivity logout = launch(LogoutActivity.class, null).get();
        // The list holds two conditions, balance and deposit. Because applying is refused, at
        // least one of them is nonzero for this user.
        waitFor(() -> logout.findViewById(R.id.recyclerView) != null
                && texts(logout.findViewById(R.id.recyclerView)).size() == 2);
        click(logout, R.id.btn_apply);
        assertEquals("您不满足注销条件", ShadowToast.getTextOfLatestToast());

        settle();
        // 余额和保证金都已转出（平台另一方的动作）
        shipper().put("balance", 0.0);
        shipper().put("deposit", 0.0);
        // A new screen is launched so the conditions are fetched again after the balance and
        // deposit were zeroed.
        LogoutActivity again = launch(LogoutActivity.class, null).get();
        waitFor(() -> texts(again.findViewById(R.id.recyclerView)).size() == 2);
        click(again, R.id.checkbox);
        ApplyLogoutActivity apply = next(again, ApplyLogoutActivity.class, R.id.btn_apply);
        click(apply, R.id.tv_getVerificationCode);
        // Both the stored SMS code and the 操作成功 toast are awaited, so the code exists before it is
        // typed.
        waitFor(() -> server.smsCodes.containsKey("13800000000") && "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        type(apply, R.id.et_code, server.smsCodes.get("13800000000"));
        click(apply, R.id.btn_submit);
        waitFor(apply::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // shipper() is null once the user is removed, and a login with that phone then reports it
        // as unregistered.
        assertNull(shipper());
        assertFalse(logIn("13800000000", "123456").isFinishing());
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }
}
