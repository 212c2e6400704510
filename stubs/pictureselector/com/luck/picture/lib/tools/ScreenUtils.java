package com.luck.picture.lib.tools;

import android.content.Context;

/** Stand-in for PictureSelector's ScreenUtils (no registry serves PictureSelector): dp to pixels. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
