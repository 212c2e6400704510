package com.mall.lxkj.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Search-box variant of ClearEditText: the clear button shows whenever there is text, focused
 * or not.
 */
public class ClearEditText2 extends ClearEditText {

    public ClearEditText2(Context context) {
        super(context);
    }

    public ClearEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean shouldShowClear() {
        return length() > 0;
    }
}
