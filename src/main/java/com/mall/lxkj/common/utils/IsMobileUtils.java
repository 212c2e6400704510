package com.mall.lxkj.common.utils;

import java.util.regex.Pattern;

/**
 * Checks mainland China mobile numbers: 11 digits, "1" then 3–9.
 */
public class IsMobileUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
