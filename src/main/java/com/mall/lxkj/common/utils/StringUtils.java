package com.mall.lxkj.common.utils;

/**
 * String checks.
 */
public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
