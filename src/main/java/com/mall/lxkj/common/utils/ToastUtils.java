/*
 * Shows short or long toasts on the application context from Utils.getApp(), so no activity is
 * needed. A call from a background thread is posted to the main looper, because the toast is only
 * created and shown there.
 */
package com.mall.lxkj.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Toasts on the application context; callable from any thread (shown on the main thread).
 */
public class ToastUtils {
    public static void showShortToast(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(CharSequence message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence message, final int duration) {
        // The toast shows at once only when the caller is already on the main looper; otherwise it
        // shows after the posted Runnable runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), message, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getApp(), message, duration).show();
                }
            });
        }
    }
}
