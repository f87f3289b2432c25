/*
 * Covers the message list and push notifications against the local server's message store.
 * openNotification acts out a user opening a notification by broadcasting the notification-opened
 * action to the app's own package, carrying the text and extras of a message from the server. The
 * tests check three things: an unread message is marked read and opens the screen its extras name;
 * new messages appear after a refresh, in pages of 10; and a notification opens the right screen
 * both while MainActivity runs and after it has been destroyed.
 */
package com.lanvalor.wuche_shipper.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuche_shipper.AppTestBase;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.SplashActivity;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 通知消息（分页、点开未读的标为已读并打开它指定的页面），推送通知在应用运行和未运行时点开
 */
public class MessageTest extends AppTestBase {
    /**
     * This order code is put into message extras and expected back as the code or mainOrderCode
     * extra of the opened screen.
     */
    private static final String ORDER = "DD202612010001";

    /** 平台的推送到达手机，用户点开通知：以广播送到 MyReceiver（动作与附加见 JPushMessageReceiver） */
    private static void openNotification(Map<String, Object> message) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("message", (String) message.get("alert"))
                .putExtra("extras", (String) message.get("extras")));
        // Idling runs the receiver and whatever it starts before the caller looks for the launched
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView listOf(MessageActivity messages) throws Exception {
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** 未登录先去登录；消息新的在前，点开未读的报价消息标为已读并打开报价页；平台再发的消息刷新后出现，第二页由加载更多取来 */
    @Test
    public void messagesAreReadAndOpenTheScreenTheyName() throws Exception {
        // Before login, tapping the message entry leads to the login screen.
        next(startApp(), LoginActivity.class, R.id.tv_message);
        logInAsShipper();
        // A second startApp gives a main screen built after login, where the same tap opens the
        // message list.
        MessageActivity messages = next(startApp(), MessageActivity.class, R.id.tv_message);
        RecyclerView list = listOf(messages);
        assertTrue(texts(list.getChildAt(0)).containsAll(java.util.Arrays.asList("系统消息", "未读", "平台将于今晚 23:00 维护一小时")));
        assertTrue(texts(list.getChildAt(1)).containsAll(java.util.Arrays.asList("业务消息", "未读", "查看详情")));

        list.getChildAt(1).performClick();
        waitFor(() -> started(QuoteActivity.class) != null);
        QuoteActivity quote = next(messages, QuoteActivity.class);
        assertEquals(ORDER, quote.getIntent().getStringExtra("code"));
        waitFor(() -> texts(list.getChildAt(1)).contains("已读"));
        // The server records the read state of the tapped message in its havaRead field, which
        // becomes "1" once the app reports it.
        assertEquals("1", server.messages.get(2).get("havaRead"));

        settle();
        // Eleven new messages push the total past one page: the refresh keeps a single page of 10,
        // and load-more adds the rest for 15 in all.
        for (int i = 1; i <= 11; i++) {
            server.sendMessage("U1001", "1", "1001", "", "平台公告 " + i);
        }
        messages.onRefresh();
        // Number 11 was sent last, so as the newest it comes first.
        waitFor(() -> texts(list.getChildAt(0)).contains("平台公告 11"));
        assertEquals(10, list.getAdapter().getItemCount());
        messages.onLoadMoreRequested();
        waitFor(() -> list.getAdapter().getItemCount() == 15);
    }

    /** 应用运行时点开业务通知打开它指定的报价页，系统通知打开消息中心 */
    @Test
    public void notificationOpenedWhileTheAppRuns() throws Exception {
        logInAsShipper();
        MainActivity main = startApp();
        // Settle before changing the server so that no older answer arrives after the change.
        settle();
        // sendMessage stores the message and returns it, so the same map feeds the broadcast; a
        // message whose extras carry a code opens QuoteActivity with that code.
        openNotification(server.sendMessage("U1001", "0", "2003", "code=" + ORDER, "您发布的货源有新的报价"));
        assertEquals(ORDER, next(main, QuoteActivity.class).getIntent().getStringExtra("code"));

        settle();
        openNotification(server.sendMessage("U1001", "1", "1001", "", "平台维护通知"));
        RecyclerView list = listOf(next(main, MessageActivity.class));
        assertTrue(texts(list.getChildAt(0)).contains("平台维护通知"));
    }

    /** 主界面已关闭时点开通知，经启动页到主界面，主界面打开通知指定的运单列表 */
    @Test
    public void notificationOpenedWithTheAppClosedGoesThroughTheStart() throws Exception {
        logInAsShipper();
        org.robolectric.android.controller.ActivityController<MainActivity> closing = launch(MainActivity.class, null);
        // 车源列表取回后再关掉主界面
        waitFor(() -> ((android.support.v7.widget.RecyclerView) closing.get().findViewById(R.id.recyclerView)).getAdapter() != null);
        closing.destroy();
        settle();
        openNotification(server.sendMessage("U1001", "0", "2002", "mainOrderCode=" + ORDER, "您的运单已装车"));
        // No activity is alive, so the launch is recorded on the application and no opener is
        // needed.
        SplashActivity splash = next(null, SplashActivity.class);
        waitFor(() -> started(MainActivity.class) != null);
        MainActivity main = next(splash, MainActivity.class);
        // The main screen started from the splash screen passes the notification on and opens the
        // waybill list with the order code.
        WaybillListActivity waybills = next(main, WaybillListActivity.class);
        assertEquals(ORDER, waybills.getIntent().getStringExtra("mainOrderCode"));
    }
}
