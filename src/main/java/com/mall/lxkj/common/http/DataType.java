/*
 * Integer codes 1 to 4 naming response formats; Type has source retention, so it is discarded at
 * compile time and enforces nothing at runtime.
 */
package com.mall.lxkj.common.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DataType {
    public static final int STRING = 0x001;
    public static final int XML = 0x002;
    public static final int JSON_OBJECT = 0x003;
    public static final int JSON_ARRAY = 0x004;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
