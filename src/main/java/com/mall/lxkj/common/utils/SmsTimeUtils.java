package com.mall.lxkj.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 60-second wait between SMS code requests. check opens (or looks up) the waiting period of a
 * kind of code; startCountdown shows that period's remaining seconds on the "get code" button,
 * which stays disabled until the end and then gets its own text back.
 */
public class SmsTimeUtils {
    private static final int SECONDS = 60;
    private static final Map<Integer, Long> END_TIMES = new HashMap<>();
    private static int currentType;

    /**
     * With resume false a new period of 60 s starts for type (a code was just requested); with
     * true the running period of type, if any, is picked up. Returns whether a period is running.
     */
    public static boolean check(int type, boolean resume) {
        currentType = type;
        if (!resume) {
            END_TIMES.put(type, SystemClock.elapsedRealtime() + SECONDS * 1000L);
        }
        return remainingSeconds(type) > 0;
    }

    /**
     * Counts the period chosen by the last check down on textView ("60s", "59s", …), once a
     * second; nothing happens when no period is running.
     */
    public static void startCountdown(final TextView textView) {
        final int type = currentType;
        if (remainingSeconds(type) <= 0) {
            return;
        }
        final CharSequence original = textView.getText();
        final Handler handler = new Handler(Looper.getMainLooper());
        textView.setEnabled(false);
        new Runnable() {
            @Override
            public void run() {
                long left = remainingSeconds(type);
                if (left > 0) {
                    textView.setText(left + "s");
                    handler.postDelayed(this, 1000);
                } else {
                    textView.setText(original);
                    textView.setEnabled(true);
                }
            }
        }.run();
    }

    private static long remainingSeconds(int type) {
        Long end = END_TIMES.get(type);
        return end == null ? 0 : (end - SystemClock.elapsedRealtime() + 999) / 1000;
    }
}
