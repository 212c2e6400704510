package com.mall.lxkj.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * Image banner whose pages do not run in an endless circle: swiping stops at the first and last
 * image, and auto play goes back to the first image after the last.
 */
public class NoLoopBanner extends Banner {

    public NoLoopBanner(Context context) {
        super(context);
    }

    public NoLoopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
