/*
 * 替身：极光推送的通知，只含本应用读的字段。
 */
package cn.jpush.android.api;

public class NotificationMessage {
    /** 通知的附加字段（json，本应用按 PushBean 读） */
    public String notificationExtras;
}
