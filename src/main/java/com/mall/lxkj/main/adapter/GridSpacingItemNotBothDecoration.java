/*
 * Gives grid items offsets so that spacing is shared evenly across spanCount columns, with or
 * without outer edges. The column is the adapter position modulo spanCount, and integer division
 * splits the spacing between neighbours.
 */
package com.mall.lxkj.main.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemNotBothDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private boolean isRemoveBoth;

    public GridSpacingItemNotBothDecoration(int spanCount, int spacing, boolean includeEdge, boolean isRemoveBoth) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;

        this.isRemoveBoth = isRemoveBoth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            if (isRemoveBoth) {
                // 去除左边   去除右边
                outRect.left = column == 0 ? 0 : spacing - column * spacing / spanCount;
                outRect.right = column == spanCount - 1 ? 0 : (column + 1) * spacing / spanCount;
            } else {
                // Example: spanCount 3, spacing 30 gives left/right of 30/10, 20/20 and 10/30, so
                // each inner gap is 10 + 20 = 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            }

            // Only the first row gets a top offset, while every row gets a bottom one.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // The same example gives 0/20, 10/10 and 20/0: inner gaps of 30 and no outer margin.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
