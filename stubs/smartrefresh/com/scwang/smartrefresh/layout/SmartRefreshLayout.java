/**
 * Stand-in for SmartRefreshLayout 1.x (no registry serves it): a container around one content
 * view. Pulling down while the content is at its top calls onRefresh, pulling up while it is at
 * its bottom calls onLoadmore; autoRefresh()/autoLoadmore() start the same from code. Each runs
 * until finishRefresh()/finishLoadmore(); while one runs, no other starts.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final float mTriggerDistance;

    private OnRefreshLoadmoreListener mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = false;
    private boolean mManualLoadmore = false;
    private int mState = STATE_NONE;

    private float mDownY;
    private int mDragDirection; // 1 pulling down (refresh), -1 pulling up (load more)

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    /** Sets the refresh and load-more listener; load more becomes enabled unless set by hand. */
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
        if (!mManualLoadmore) {
            mEnableLoadmore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mManualLoadmore = true;
        mEnableLoadmore = enable;
        return this;
    }

    /** Starts a refresh as if the user pulled down: onRefresh runs on the main thread shortly after. */
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        mState = STATE_REFRESHING;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING && mListener != null) {
                    mListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** Starts a load-more as if the user pulled up at the end: onLoadmore runs shortly after. */
    public boolean autoLoadmore() {
        if (mState != STATE_NONE || !mEnableLoadmore) {
            return false;
        }
        mState = STATE_LOADING;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_LOADING && mListener != null) {
                    mListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
        }
        return this;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || mState != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !content.canScrollVertically(-1)) {
                    mDragDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && mEnableLoadmore && !content.canScrollVertically(1)) {
                    mDragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || mState != STATE_NONE) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the content does not take the touch itself.
                mDownY = ev.getY();
                mDragDirection = 0;
                return mEnableRefresh || mEnableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    if (dy > mTouchSlop && mEnableRefresh && !content.canScrollVertically(-1)) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && mEnableLoadmore && !content.canScrollVertically(1)) {
                        mDragDirection = -1;
                    } else {
                        return true;
                    }
                }
                // The content follows the finger at half speed, only in the pulled direction.
                content.setTranslationY(mDragDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                int direction = mDragDirection;
                mDragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && direction != 0
                        && Math.abs(dy / 2) >= mTriggerDistance) {
                    if (direction > 0) {
                        autoRefresh();
                    } else {
                        autoLoadmore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
