/*
 * Draws a bordered "- n +" counter whose count stays between 1 and an upper limit on button taps.
 * The number is an EditText that cannot take focus, so only the buttons change it. setGoodsNubber
 * and setGoods_storage set state silently, and each accepted tap updates the text and then
 * notifies the listener.
 */
package com.mall.lxkj.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Goods count stepper "- n +": from 1 up to the stock/limit set by setGoods_storage (no cap by
 * default). Each step reports the new count to the listener.
 */
public class AmountView2 extends LinearLayout implements View.OnClickListener {
    /**
     * Public, so callers can read or style the number field directly.
     */
    public EditText etAmount;
    private final TextView btnDecrease;
    private final TextView btnIncrease;
    /**
     * Starts at 1, the lowest count a tap can reach.
     */
    private int amount = 1;
    /**
     * Integer.MAX_VALUE means no upper limit until setGoods_storage is called.
     */
    private int goodsStorage = Integer.MAX_VALUE;
    private OnAmountChangeListener listener;

    public AmountView2(Context context) {
        this(context, null);
    }

    public AmountView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float dp = context.getResources().getDisplayMetrics().density;
        btnDecrease = cell("-", dp);
        etAmount = new EditText(context);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etAmount.setTextColor(Color.parseColor("#333333"));
        etAmount.setBackground(border(dp));
        etAmount.setPadding(0, 0, 0, 0);
        // The count changes only through the buttons.
        etAmount.setFocusable(false);
        // The field has to show the initial count, since no tap has happened yet to set it.
        etAmount.setText(String.valueOf(amount));
        btnIncrease = cell("+", dp);
        // All three cells are 28 dp high; the buttons are square and the number cell is 40 dp
        // wide.
        int size = (int) (28 * dp);
        addView(btnDecrease, new LayoutParams(size, size));
        addView(etAmount, new LayoutParams((int) (40 * dp), size));
        addView(btnIncrease, new LayoutParams(size, size));
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given count without reporting it; a value that is not a number counts as 1.
     */
    public void setGoodsNubber(String count) {
        try {
            // A null or non-numeric count falls back to 1. The parsed value is taken as given and
            // the range is not applied here.
            amount = Integer.parseInt(count.trim());
        } catch (RuntimeException e) {
            amount = 1;
        }
        etAmount.setText(String.valueOf(amount));
    }

    /**
     * The largest count the stepper allows.
     */
    public void setGoods_storage(int goodsStorage) {
        // Only later taps are checked against this value; the current count is left as it is.
        this.goodsStorage = goodsStorage;
    }

    @Override
    public void onClick(View v) {
        // Any click not on the decrease view counts as an increase.
        int next = v == btnDecrease ? amount - 1 : amount + 1;
        // Example: with storage 5 and count 5, "+" gives 6 and is ignored; with count 1, "-" gives
        // 0 and is ignored. Nothing is reported in either case.
        if (next < 1 || next > goodsStorage) {
            return;
        }
        amount = next;
        etAmount.setText(String.valueOf(amount));
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }

    private TextView cell(String text, float dp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackground(border(dp));
        return tv;
    }

    private static GradientDrawable border(float dp) {
        GradientDrawable d = new GradientDrawable();
        // The border is at least 1 px, so it stays visible at low density.
        d.setStroke(Math.max(1, (int) dp), Color.parseColor("#DDDDDD"));
        return d;
    }
}
