/*
 * Checks a password only by length: null or empty fails, and 6 to 20 characters inclusive passes,
 * so "12345" fails.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.text.TextUtils;

/**
 * 本应用的输入校验
 */
public class WCUtils {

    /**
     * 密码格式：6 到 20 位
     */
    public static boolean isPasswordVerification(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 20;
    }
}
