/*
 * Connects the image banner fragment to its layout. The constructor finds the required view by id,
 * casts it into the fragment's ivImage field and attaches a debouncing click listener that
 * forwards to onViewClicked; unbind undoes this. unbind may run only once per binding, because a
 * second call finds target already cleared and throws.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class BannerImageFragment_ViewBinding implements Unbinder {
    private BannerImageFragment target;

    /**
     * The view is kept here so unbind can still remove its click listener after the fragment's
     * field is nulled.
     */
    private View ivImageView;

    @UiThread
    public BannerImageFragment_ViewBinding(final BannerImageFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        ivImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerImageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the other steps is what makes a repeated unbind fail the null
        // check above.
        this.target = null;

        target.ivImage = null;

        ivImageView.setOnClickListener(null);
        ivImageView = null;
    }
}
