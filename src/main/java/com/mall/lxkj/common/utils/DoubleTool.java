/*
 * Each operation turns both doubles into the short decimals Double.toString prints for them,
 * computes exactly with BigDecimal, and then rounds back to the nearest double.
 */
package com.mall.lxkj.common.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for money values (avoids binary double errors such as 0.1 + 0.2).
 */
public class DoubleTool {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * For example, mul(1.1, 3) gives 3.3, where plain doubles give 3.3000000000000003.
     */
    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
