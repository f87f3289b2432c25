/*
 * 替身：极光推送的常驻服务。本机没有推送通道，它是一个什么也不做的普通 Service。
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
