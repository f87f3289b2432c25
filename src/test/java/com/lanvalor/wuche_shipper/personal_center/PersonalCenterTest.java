/*
 * Drives the personal-center tab of MainActivity under Robolectric in two phases. First, logged
 * out, the not-logged-in row must lead to LoginActivity. Then, logged in as the shipper fixture,
 * the test relaunches the main screen and checks the tab's figures, the UrlContent statics and the
 * reminder banner, then clicks several entry rows. The map returned by shipper() is the test
 * server's record for this shipper. Editing it before the relaunch changes what the new screen
 * loads, and reading it at the end shows what the app sent back.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.content.Intent;
import android.view.View;

import com.lanvalor.wuche_shipper.AppTestBase;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.about_us.AboutUsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 个人中心标签：未登录时去登录；登录后显示用户、余额、保证金，各入口打开各自的页面；头部区域的点击不去任何页面
 */
public class PersonalCenterTest extends AppTestBase {

    @Test
    public void showsTheUserAndOpensItsScreens() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.rb_personal);
        View tab = tab(main);
        // The row is clicked only once waitFor sees it visible; next() then expects LoginActivity
        // to be the activity started from main.
        waitFor(() -> tab.findViewById(R.id.ll_notLogin).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.ll_notLogin).performClick();
        next(main, LoginActivity.class);

        logInAsShipper();
        settle();
        // Setting this flag on the server record before relaunching is what the later
        // reminder-banner assertions depend on.
        shipper().put("idCardDateHasDue", "1");
        // A fresh MainActivity is launched instead of reusing main, so the tab is built from the
        // logged-in state and the edited record.
        MainActivity again = launch(MainActivity.class, null).get();
        click(again, R.id.rb_personal);
        View mine = tab(again);
        // Waiting on a balance other than "0" as well as the name ensures the account figures have
        // been shown, not only the profile, before the asserts below read them.
        waitFor(() -> "山西晋运煤业".equals(shown(mine, R.id.tv_name)) && !"0".equals(shown(mine, R.id.tv_balance)));
        assertEquals("13800000000", shown(mine, R.id.tv_phone));
        assertEquals("2000.00", shown(mine, R.id.tv_margin));
        assertEquals("2", shown(mine, R.id.tv_carNumber));
        // Login also sets process-wide statics on UrlContent, party type and auth status 3, which
        // code outside this tab reads.
        assertEquals("SHIPMENT_COMPANY", UrlContent.PARTY_TYPE);
        assertEquals(3, UrlContent.AUTH_STATUS);
        // 身份证快到期：主界面显示提醒，关掉后不再显示
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_remind).getVisibility());
        click(again, R.id.tv_closeRemind);
        assertEquals(View.GONE, again.findViewById(R.id.ll_remind).getVisibility());

        // 头部区域（@OnClick 里写死的数值）只吸收点击
        shadowOf(android.os.Looper.getMainLooper()).idle();
        mine.findViewById(R.id.rl_header).performClick();
        // The id is asserted against the literal the header handler is bound to, and
        // started(AboutUsActivity) being null shows the click did not open the about-us screen.
        assertEquals(0x7f08005e, R.id.rl_header);
        assertNull(started(AboutUsActivity.class));

        shadowOf(android.os.Looper.getMainLooper()).idle();
        mine.findViewById(R.id.ll_layout12).performClick();
        next(again, AboutUsActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        mine.findViewById(R.id.ll_layout6).performClick();
        // next() returns the started activity, so the statistics screen becomes the origin for the
        // click on its own ll_layout1 row.
        DataStatisticsActivity statistics = next(again, DataStatisticsActivity.class);
        next(statistics, ShippingStatisticsActivity.class, R.id.ll_layout1);

        // 网商银行免签授权：打开授权页，回来后显示授权中
        shadowOf(android.os.Looper.getMainLooper()).idle();
        mine.findViewById(R.id.ll_layout19).performClick();
        // This row fires an ACTION_VIEW intent, not an app screen; peekNextStartedActivity polls
        // without consuming, leaving the intent for getNextStartedActivity below.
        waitFor(() -> {
            Intent view = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return view != null && Intent.ACTION_VIEW.equals(view.getAction());
        });
        assertEquals(UrlContent.BASE_URL + "authorization/U1001",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // merchSign "1" shows the click also changed the shipper's record on the test server, not
        // just opened the page.
        assertEquals("1", shipper().get("merchSign"));
    }
}
