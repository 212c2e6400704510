package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yzq.zxinglibrary.common.Constant;

/**
 * Stand-in for zxinglibrary's CaptureActivity (no registry serves com.yzq zxinglibrary; the
 * camera is a device): it "scans" the text the host set with {@link #setScanResult(String)} (or,
 * when none is set, the system property "zxing.scan.result") and returns it at once under
 * Constant.CODED_CONTENT with RESULT_OK; with nothing to scan it closes with RESULT_CANCELED and
 * no data, like backing out of the real scanner.
 */
public class CaptureActivity extends Activity {
    private static volatile String scanResult;

    /** The text the next scans read; null clears it. */
    public static void setScanResult(String text) {
        scanResult = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = scanResult != null ? scanResult : System.getProperty("zxing.scan.result");
        if (text != null) {
            Intent data = new Intent();
            data.putExtra(Constant.CODED_CONTENT, text);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
