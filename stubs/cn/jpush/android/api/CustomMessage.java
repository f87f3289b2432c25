/*
 * 替身：极光推送的自定义消息（透传），只含本应用读的字段。
 */
package cn.jpush.android.api;

public class CustomMessage {
    /** 消息内容 */
    public String message;
    /** 附加字段（json） */
    public String extra;
}
