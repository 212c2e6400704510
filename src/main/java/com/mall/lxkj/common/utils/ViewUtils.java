package com.mall.lxkj.common.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Frees a destroyed screen's view tree: detaches drawable callbacks and drops listeners, so the
 * views (and their context) can be collected.
 */
public class ViewUtils {
    private static final ViewUtils INSTANCE = new ViewUtils();

    public static ViewUtils get() {
        return INSTANCE;
    }

    public void gcViews(View root) {
        if (root == null) {
            return;
        }
        unbind(root);
    }

    private void unbind(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            background.setCallback(null);
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }
            imageView.setImageDrawable(null);
        }
        view.setOnTouchListener(null);
        view.setOnLongClickListener(null);
        if (!(view instanceof AdapterView)) {
            // AdapterView refuses click listeners (it throws); its item listeners are left alone.
            view.setOnClickListener(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbind(group.getChildAt(i));
            }
        }
    }
}
