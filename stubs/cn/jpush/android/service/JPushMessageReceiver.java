/*
 * 替身：极光推送的消息接收器。本机没有推送通道，推送以一条普通广播送到 App：
 *
 *   动作 cn.jpush.android.intent.NOTIFICATION_RECEIVED  通知到达 -> onNotifyMessageArrived
 *   动作 cn.jpush.android.intent.NOTIFICATION_OPENED    用户点开通知 -> onNotifyMessageOpened
 *   动作 cn.jpush.android.intent.MESSAGE_RECEIVED       自定义消息 -> onMessage
 *   附加 "message"：自定义消息的内容（通知的内容 App 不读）；"extras"：附加字段的 json（通知的 notificationExtras，消息的 extra）
 *
 * 例（App 自己的广播，测试这样发出；接收器不对外导出）：
 *   new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(包名)
 *       .putExtra("message", "您有新的报价").putExtra("extras", "{\"isSystem\":\"0\",\"type\":\"2003\",\"params\":\"code=...\"}")
 * 接收器在 AndroidManifest.xml 里登记这三个动作。
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_EXTRAS = "extras";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(EXTRA_EXTRAS);
            onMessage(context, message);
            return;
        }
        // Only the extras reach a notification here, and the "message" extra is not read, unlike
        // JPush, which also fills in the notification's title and content.
        NotificationMessage notification = new NotificationMessage();
        notification.notificationExtras = intent.getStringExtra(EXTRA_EXTRAS);
        if (ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, notification);
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, notification);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }
}
