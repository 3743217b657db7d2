/*
 * Does exact-decimal arithmetic by turning each double or float into a BigDecimal through its
 * string form, then converting the result back. This way 0.1 enters as the decimal it prints as,
 * not as its binary expansion. NaN or infinite inputs make the BigDecimal constructor throw
 * NumberFormatException.
 */
package com.bellaza.ole.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 精确的浮点运算
 */
public class Arith {

    private static final int DEF_DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        // Example: add(0.1, 0.2) returns 0.3 rather than 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static float add(float v1, float v2) {
        return new BigDecimal(Float.toString(v1)).add(new BigDecimal(Float.toString(v2))).floatValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static float sub(float v1, float v2) {
        return new BigDecimal(Float.toString(v1)).subtract(new BigDecimal(Float.toString(v2))).floatValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Uses 10 decimal places, so div(1, 3) returns 0.3333333333.
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 除法，保留 scale 位小数（四舍五入）
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // A zero divisor makes BigDecimal.divide throw ArithmeticException.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 四舍五入到 scale 位小数
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Example: round(2.345, 2) rounds the decimal 2.345 half-up to 2.35.
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 金额显示，两位小数
     */
    public static String convert(double value) {
        DecimalFormat format = new DecimalFormat("0.00");
        // The value is rounded half-up first, and the pattern then pads to two places, so 3 gives
        // "3.00" and 1.005 gives "1.01".
        return format.format(round(value, 2));
    }
}
