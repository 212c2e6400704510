/*
 * An EditText that puts a clear icon in its right compound-drawable slot only while
 * shouldShowClear holds. Text changes and focus changes both re-check it. A touch release inside
 * the icon's horizontal band empties the text. Because init runs from the constructors, an
 * override of shouldShowClear is first called before a subclass's own fields are set.
 */
package com.mall.lxkj.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear button at its right end, shown while it has focus and text; tapping the
 * button empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * The icon kept to swap into the right slot; it stays null if no drawable could be loaded, and
     * then the field acts as a plain EditText.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Uses the layout's right drawable as the clear button, or the platform's clear icon sized
     * to the text.
     */
    private void init(Context context) {
        // Index 2 of getCompoundDrawables is the right drawable (left, top, right, bottom).
        Drawable right = getCompoundDrawables()[2];
        clearDrawable = right != null ? right
                : ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables only draws a drawable whose bounds are set, so the platform icon
        // gets a square 1.2 times the text size, e.g. 40 px text gives 48 px.
        if (right == null && clearDrawable != null) {
            int size = Math.round(getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every edit, so the icon appears with the first character and
                // disappears when the text becomes empty.
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    /**
     * Whether the clear button is shown now.
     */
    protected boolean shouldShowClear() {
        // Both focus and at least one character are needed.
        return hasFocus() && length() > 0;
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged; only the right slot is
        // toggled.
        setCompoundDrawables(d[0], d[1], shouldShowClear() ? clearDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // This runs after super so hasFocus() already reflects the new focus state.
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon is only hit-tested while it is shown, so taps on the right edge act normally
        // when it is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The zone runs from the icon's left edge to the inner edge of the right padding. For
            // example, width 300, padding 10 and a 40 px icon give x from 250 to 290.
            int iconLeft = getWidth() - getTotalPaddingRight();
            if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                // Consuming the release keeps super from also moving the cursor or opening the
                // keyboard for this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
