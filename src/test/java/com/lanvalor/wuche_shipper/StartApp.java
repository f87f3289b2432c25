/*
 * Walks the app from the splash screen as a user would and prints the visible text of each screen
 * it reaches: the agreement popup (accepted), the permission page (skipped), the main screen, the
 * first car's details, the login through the login gate, then the send-goods screen. It asserts
 * nothing itself. A step that never happens ends the run through waitFor's 20-second timeout or
 * next's assertion.
 */
package com.lanvalor.wuche_shipper;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动命令（README）：在 Robolectric 里从清单的启动页开始走一遍，服务端替身在本机，
 * 打印每个到达的页面上显示的文字。不属于测试集（surefire 默认排除）。
 */
public class StartApp extends AppTestBase {

    /**
     * Prints a header, then one indented line per visible text in layout order.
     */
    private static void show(String name, View root) {
        System.out.println("== " + name + " ==");
        for (String text : texts(root)) {
            System.out.println("   " + text);
        }
    }

    private static void show(Activity activity) {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // Nothing stores agree_key before this point, so the splash screen shows the agreement
        // popup, and its appearance marks the splash screen as ready.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        show("PopupWindowAgreement", agreement.getContentView());
        System.out.println("-> 同意");
        agreement.getContentView().findViewById(R.id.btn_determine).performClick();

        SetPermissionActivity permission = next(splash, SetPermissionActivity.class);
        show(permission);
        System.out.println("-> 跳过");
        permission.findViewById(R.id.tv_skip).performClick();
        // Wait until the permission page has launched something before next looks for
        // MainActivity.
        waitFor(() -> shadowOf(permission).peekNextStartedActivity() != null);

        MainActivity main = next(permission, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Both the adapter and a laid-out first row are needed before the row can be clicked.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        show(main);
        System.out.println("-> 第一辆车");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        show(next(main, com.lanvalor.wuche_shipper.car_source.CarSourceInfoActivity.class));

        System.out.println("-> 登录门槛");
        // The return value is ignored; only the opening of LoginActivity is used.
        main.loginAuthentication();
        LoginActivity login = next(main, LoginActivity.class);
        // Non-empty branch text means the branch list has arrived, so the login can be sent with a
        // branch.
        waitFor(() -> ((TextView) login.findViewById(R.id.tv_branch)).length() > 0);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.checkbox).performClick();
        show(login);
        System.out.println("-> 登录");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        // The gate result is negated, so true here means a logged-in user gets through.
        System.out.println("已登录：" + UrlContent.USER_PHONE + "，机构 " + UrlContent.BRANCH_CODE
                + "，登录门槛放行：" + !main.loginAuthentication());

        System.out.println("-> 发货");
        // Idle first, so the click is not dropped by ButterKnife's debounce after the previous
        // click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_sendGoods).performClick();
        Activity release = next(main, com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity.class);
        // The goods name is filled from a request, so non-empty text marks the screen as loaded.
        waitFor(() -> ((TextView) release.findViewById(R.id.tv_goodsName)).length() > 0);
        show(release);
    }
}
