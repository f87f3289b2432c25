/*
 * Application subclass that stores the application Context statically and sets
 * UrlContent.DEVICE_ID from ANDROID_ID at startup. getContext returns null before onCreate runs.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.lanvalor.wuche_shipper.common.UrlContent;

/**
 * 应用入口，保存全局 Context
 */
public class WCApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes an empty string, so DEVICE_ID is not left null after startup.
        UrlContent.DEVICE_ID = deviceId == null ? "" : deviceId;
    }

    public static Context getContext() {
        return sContext;
    }
}
