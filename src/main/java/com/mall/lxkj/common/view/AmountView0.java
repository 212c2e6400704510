/*
 * Draws a horizontal "- n +" counter from code: two round outlined buttons around a centred
 * number. The count lives in the amount field. setGoodsNubber sets it silently, and each button
 * tap moves it by one and then notifies the listener. The count never goes below zero.
 */
package com.mall.lxkj.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cart row stepper "- n +" that can go down to 0 (the caller removes the row at 0). Each step
 * reports the new count to the listener.
 */
public class AmountView0 extends LinearLayout implements View.OnClickListener {
    private final TextView tvDecrease;
    private final TextView tvAmount;
    private final TextView tvIncrease;
    /**
     * The count currently shown; it starts at 0, which matches the "0" text set in the
     * constructor.
     */
    private int amount;
    private OnAmountChangeListener listener;

    public AmountView0(Context context) {
        this(context, null);
    }

    public AmountView0(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float dp = context.getResources().getDisplayMetrics().density;
        // The buttons are 24 dp squares and the number cell is 32 dp wide, all at the same height.
        int size = (int) (24 * dp);
        tvDecrease = round("-", dp);
        tvAmount = new TextView(context);
        tvAmount.setGravity(Gravity.CENTER);
        tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvAmount.setTextColor(Color.parseColor("#333333"));
        tvAmount.setText("0");
        tvIncrease = round("+", dp);
        addView(tvDecrease, new LayoutParams(size, size));
        addView(tvAmount, new LayoutParams((int) (32 * dp), size));
        addView(tvIncrease, new LayoutParams(size, size));
        tvDecrease.setOnClickListener(this);
        tvIncrease.setOnClickListener(this);
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given count without reporting it; a value that is not a number counts as 0.
     */
    public void setGoodsNubber(String count) {
        try {
            // A null count throws NullPointerException from trim(); it is caught along with
            // NumberFormatException, so it also shows 0.
            amount = Integer.parseInt(count.trim());
        } catch (RuntimeException e) {
            amount = 0;
        }
        tvAmount.setText(String.valueOf(amount));
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the decrease view counts as an increase; only the two buttons
        // have this listener.
        int next = v == tvDecrease ? amount - 1 : amount + 1;
        // At 0, "-" would give -1, so the tap is ignored and nothing is reported. From 1, "-"
        // gives 0, which is shown and reported.
        if (next < 0) {
            return;
        }
        amount = next;
        tvAmount.setText(String.valueOf(amount));
        // Steps still update the display when no listener is set.
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }

    private TextView round(String text, float dp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#FF5A26"));
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        // The outline is at least 1 px, so it stays visible at densities below 1.
        d.setStroke(Math.max(1, (int) dp), Color.parseColor("#FF5A26"));
        tv.setBackground(d);
        return tv;
    }
}
