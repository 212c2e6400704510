package com.yzq.zxinglibrary.common;

/** Stand-in for zxinglibrary's Constant (no registry serves com.yzq zxinglibrary): intent extra names. */
public final class Constant {
    /** The scanner's settings (a ZxingConfig) in the intent that opens CaptureActivity. */
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
    /** The scanned text in CaptureActivity's result. */
    public static final String CODED_CONTENT = "codedContent";

    private Constant() {
    }
}
