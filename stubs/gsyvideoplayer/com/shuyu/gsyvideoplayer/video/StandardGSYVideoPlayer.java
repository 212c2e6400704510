/*
 * Keeps its URL, title, cache flag and callback in fields and drives playback through the shared
 * GSYVideoManager. A start tap makes this player current, or pauses it, or resumes it, and the
 * manager resets any player it drops. Only two UI states exist: cover and start button shown, or
 * both hidden. The library's player also has loading, pause, error and completion states.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (no registry serves GSYVideoPlayer; video
 * is a renderer): a view with a surface area, a cover (thumb), a start button and a title bar
 * with a back button. It keeps the URL, title and callback it is set up with; the start button
 * (or the cover, with thumb play) makes it the playing one in GSYVideoManager and reports
 * onPrepared(url, title, player) to the callback. No video is decoded.
 * Its own UI is built in code; a subclass may give a layout with getLayoutId(), where the views
 * with the ids "start", "surface_container", "thumb", "title" and "back" take those parts
 * (missing ones are made in code).
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    protected View mStartButton;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected boolean mIfCurrentIsFullscreen;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String mOriginUrl;
    private String mTitle;
    private boolean mCache;
    private boolean mThumbPlay;
    private GSYSampleCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout of the controls; 0 means the stand-in's own controls, built in code. */
    public int getLayoutId() {
        // Returns 0 here, so the controls are made in code. The library's standard player returns
        // its own layout resource instead.
        return 0;
    }

    private void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
            View surface = byName("surface_container");
            if (surface instanceof ViewGroup) {
                mTextureViewContainer = (ViewGroup) surface;
            }
            View thumb = byName("thumb");
            if (thumb instanceof ViewGroup) {
                mThumbImageViewLayout = (ViewGroup) thumb;
            }
            mStartButton = byName("start");
            View title = byName("title");
            if (title instanceof TextView) {
                mTitleTextView = (TextView) title;
            }
            View back = byName("back");
            if (back instanceof ImageView) {
                mBackButton = (ImageView) back;
            }
        } else {
            setBackgroundColor(0xFF000000);
        }
        if (mTextureViewContainer == null) {
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = new FrameLayout(context);
            addView(mThumbImageViewLayout, indexOfChild(mTextureViewContainer) + 1,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            start.setImageResource(android.R.drawable.ic_media_play);
            int size = dp(56);
            addView(start, new LayoutParams(size, size, Gravity.CENTER));
            mStartButton = start;
        }
        if (mTitleTextView == null || mBackButton == null) {
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            int pad = dp(8);
            bar.setPadding(pad, pad, pad, pad);
            if (mBackButton == null) {
                mBackButton = new ImageView(context);
                mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
                bar.addView(mBackButton, new LinearLayout.LayoutParams(dp(32), dp(32)));
            }
            if (mTitleTextView == null) {
                mTitleTextView = new TextView(context);
                mTitleTextView.setTextColor(0xFFFFFFFF);
                mTitleTextView.setPadding(pad, 0, pad, 0);
                bar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mThumbPlay) {
                    clickStartIcon();
                }
            }
        });
        changeUiToNormal();
    }

    private View byName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Makes this the playing player and reports it prepared. */
    public void startPlayLogic() {
        if (mOriginUrl == null || mOriginUrl.isEmpty()) {
            return;
        }
        getGSYVideoManager().prepare(this, mOriginUrl, mCache);
        changeUiToPlayingShow();
        // onPrepared is posted to the main thread right after prepare, with no wait for any media
        // to load, and is skipped if another player has become current by then. The library calls
        // it once its media player reports that it is prepared.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoAllCallBack != null && getGSYVideoManager().getCurrentPlayer() == StandardGSYVideoPlayer.this) {
                    mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, StandardGSYVideoPlayer.this);
                }
            }
        });
    }

    private void clickStartIcon() {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.getCurrentPlayer() != this) {
            startPlayLogic();
        } else if (manager.isPlaying()) {
            manager.pause();
            mStartButton.setVisibility(VISIBLE);
        } else {
            manager.start();
            changeUiToPlayingShow();
        }
    }

    /** Back to the first state (cover and start button), after a release. */
    public void onVideoReset() {
        changeUiToNormal();
    }

    protected void changeUiToNormal() {
        mStartButton.setVisibility(VISIBLE);
        mThumbImageViewLayout.setVisibility(VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        mStartButton.setVisibility(GONE);
        mThumbImageViewLayout.setVisibility(GONE);
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** The player on screen; without fullscreen it is this one. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
