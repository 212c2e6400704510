package com.mall.lxkj.main.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid inside a scrolling page (the image grids of the publish and review forms): with
 * wrap_content height it measures all its rows, and it leaves vertical scrolling to the page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    // the page scrolls, not the grid
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
