package com.lanvalor.wuche_shipper.x_base;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局 Context
 */
public class WCApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
