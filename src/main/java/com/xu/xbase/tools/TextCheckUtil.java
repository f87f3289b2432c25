/*
 * Accepts only non-empty 11-digit numbers that start with 1 followed by 3–9; for example,
 * 13900000000 passes and 12900000000 fails.
 */
package com.xu.xbase.tools;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class TextCheckUtil {
    /** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }
}
