/**
 * Stand-in for youth Banner 1.4's Transformer (no registry serves it): page transformers to pass
 * to Banner.setBannerAnimation.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /** The plain slide: pages are left as the ViewPager places them. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0);
            page.setAlpha(1);
        }
    }
}
