/*
 * Formats a double to two decimals, rounding half up. Going through String.valueOf makes 2.345
 * give 2.35 rather than the binary value's 2.34.
 */
package com.xu.xbase.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字显示
 */
public class NumberUtils {

    /** 保留两位小数（四舍五入） */
    public static String getDecimal(double number) {
        return new BigDecimal(String.valueOf(number)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
