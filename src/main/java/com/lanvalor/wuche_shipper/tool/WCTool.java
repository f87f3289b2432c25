/*
 * Validates 18-character mainland identity numbers by format and by check character.
 */
package com.lanvalor.wuche_shipper.tool;

import android.text.TextUtils;

/**
 * 本应用的校验工具
 */
public class WCTool {
    /** 身份证号前 17 位的加权因子与校验码（GB 11643） */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 18 位身份证号：前 17 位为数字，最后一位是按前 17 位算出的校验码（X 不分大小写）
     */
    public static boolean checkIdentityCode(String identity) {
        // The regex admits exactly 18 characters, so charAt up to index 17 cannot go out of range.
        if (TextUtils.isEmpty(identity) || !identity.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (identity.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 189 gives 189 % 11 = 2, and CHECK_CODES.charAt(2) is 'X', so
        // the last character must be X or x.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(identity.charAt(17));
    }
}
