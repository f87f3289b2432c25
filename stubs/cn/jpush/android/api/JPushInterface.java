/*
 * 替身：极光推送 SDK（cn.jpush.android，推送服务，本机拿不到），只含本应用调用的成员；
 * 设置和删除别名在本机没有推送服务可通知，什么也不做。
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Both methods are empty, unlike JPush, which registers or deletes the alias with its push
 * service.
 */
public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
