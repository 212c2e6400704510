package com.mall.lxkj.main.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 60-second wait on a "get code" button: while it runs the button is disabled and shows the
 * seconds left; at the end it gets its own text back and is enabled again.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final Button button;
    private CharSequence text;

    public CountDownTimerUtils(Button button) {
        super(60 * 1000L, 1000L);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (text == null) {
            text = button.getText();
        }
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        if (text != null) {
            button.setText(text);
            text = null;
        }
        button.setEnabled(true);
    }
}
