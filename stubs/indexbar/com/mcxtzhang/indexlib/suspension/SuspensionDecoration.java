/**
 * Stand-in for mcxtzhang IndexBar's SuspensionDecoration (no registry serves it): draws a group
 * title (the item's suspension tag) above the first item of each group, and keeps the title of
 * the group at the top pinned over the list. Header views before the items are skipped.
 */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private static final int COLOR_TITLE_BG = Color.parseColor("#FFDFDFDF");
    private static final int COLOR_TITLE_FONT = Color.parseColor("#FF999999");

    private List<? extends ISuspensionInterface> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mTextLeft;
    private int mHeaderViewCount = 0;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        mTextLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /** True when the item at data position starts a group and so gets a title. */
    private boolean hasTitle(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return false;
        }
        ISuspensionInterface item = mDatas.get(position);
        if (!item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        return position == 0 || !item.getSuspensionTag().equals(mDatas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - mHeaderViewCount;
        if (hasTitle(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition() - mHeaderViewCount;
            if (hasTitle(position)) {
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - mTitleHeight, right, bottom, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || mDatas == null) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) first.getLayoutParams()).getViewLayoutPosition() - mHeaderViewCount;
        if (position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()) {
            return;
        }
        String tag = mDatas.get(position).getSuspensionTag();
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The pinned title is pushed up by the next group's title as it arrives.
        if (position + 1 < mDatas.size() && !tag.equals(mDatas.get(position + 1).getSuspensionTag())
                && first.getBottom() < top + mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, tag);
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        mPaint.setColor(COLOR_TITLE_BG);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, left + mTextLeft, top + (mTitleHeight + mBounds.height()) / 2f, mPaint);
    }
}
