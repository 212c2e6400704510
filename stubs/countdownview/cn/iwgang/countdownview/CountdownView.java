/**
 * Stand-in for iwgang's CountdownView (no registry serves it): counts a time span down on the
 * main thread, showing the rest as hh:mm:ss (d:hh:mm:ss from a day up) each second, and calls
 * the OnCountdownEndListener when it reaches zero. pause() holds the rest, restart() resumes.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private long remainTime;
    private boolean running;
    private OnCountdownEndListener onCountdownEndListener;

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long remain = endTime - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                running = false;
                remainTime = 0;
                updateShow(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            updateShow(remain);
            long next = remain % 1000;
            handler.postDelayed(this, next == 0 ? 1000 : next);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Starts counting down millisecond ms from now; nothing happens for 0 or less. */
    public void start(long millisecond) {
        if (millisecond <= 0) {
            return;
        }
        handler.removeCallbacks(tick);
        remainTime = millisecond;
        resume();
    }

    public void pause() {
        if (running) {
            remainTime = Math.max(0, endTime - SystemClock.elapsedRealtime());
            running = false;
            handler.removeCallbacks(tick);
        }
    }

    public void restart() {
        if (!running && remainTime > 0) {
            resume();
        }
    }

    private void resume() {
        running = true;
        endTime = SystemClock.elapsedRealtime() + remainTime;
        tick.run();
    }

    /** Shows ms as the remaining time (display only). */
    public void updateShow(long ms) {
        long totalSeconds = ms / 1000;
        long days = totalSeconds / 86400;
        long hours = totalSeconds % 86400 / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        setText(days > 0
                ? String.format(Locale.US, "%d:%02d:%02d:%02d", days, hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds));
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.onCountdownEndListener = onCountdownEndListener;
    }
}
