/*
 * Logs error messages under one tag and prints a null message as the text null.
 */
package com.xu.xbase.tools;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "xbase";

    public static void e(String msg) {
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
