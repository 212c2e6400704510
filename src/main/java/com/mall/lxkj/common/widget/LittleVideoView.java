/*
 * A video player built on StandardGSYVideoPlayer with its own control layout, in which tapping the
 * start image or the video surface toggles playback and keeps two countdown widgets in step with
 * it. Both click handlers and vPerformClick run the same steps: pause or start the shared GSY
 * video manager, show or hide mStartButton, pause or resume cpb_countdown only while isType0 is
 * set, and pause or restart countdownView. vAm sets isType0 and shows or hides the two red panels.
 * durationAm and startAm start the countdowns, and startAm reports its position to videoCallback
 * when its countdown ends.
 */
package com.mall.lxkj.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.iwgang.countdownview.CountdownView;

import com.mall.lxkj.common.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LittleVideoView extends StandardGSYVideoPlayer {
    ImageView startImage;
    RelativeLayout rlRed;
    RelativeLayout rlRed2;
    CountdownView countdownView;
    CountDownProgressBar cpb_countdown;
    public VideoCallback videoCallback;
    /**
     * Set only through vAm; while false, play and pause leave cpb_countdown running as it was.
     */
    boolean isType0 = false;


    public LittleVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init();
    }

    public LittleVideoView(Context context) {
        super(context);
        init();
    }

    public LittleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public int getLayoutId() {
        // init runs after the super constructor, so every findViewById in init looks in this
        // layout and needs its ids to be present.
        return R.layout.empty_control_video;
    }

    private void init() {
        startImage = (ImageView) findViewById(R.id.start);
        rlRed = (RelativeLayout) findViewById(R.id.rl_red);
        rlRed2 = (RelativeLayout) findViewById(R.id.rl_red2);
        cpb_countdown = (CountDownProgressBar) findViewById(R.id.cpb_countdown);
        countdownView = (CountdownView) findViewById(R.id.countdownView);
        // This listener only hides the countdown; startAm replaces it with one that calls
        // videoCallback instead, so after startAm the view is no longer hidden on end.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                countdownView.setVisibility(GONE);
            }
        });
        startImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getGSYVideoManager().isPlaying()) {
                    getGSYVideoManager().pause();
                    mStartButton.setVisibility(VISIBLE);
                    if (cpb_countdown != null && isType0)
                        cpb_countdown.pause();
                    countdownView.pause();
                } else {
                    getGSYVideoManager().start();
                    mStartButton.setVisibility(GONE);
                    if (cpb_countdown != null && isType0)
                        cpb_countdown.resume();
                    countdownView.restart();
                }
            }
        });
        mTextureViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the video surface do nothing unless the manager reports a cached file;
                // the start image has no such check.
                if (!getGSYVideoManager().isCacheFile()) {
                    return;
                }

                if (getGSYVideoManager().isPlaying()) {
                    getGSYVideoManager().pause();
                    mStartButton.setVisibility(VISIBLE);
                    if (cpb_countdown != null && isType0)
                        cpb_countdown.pause();
                    countdownView.pause();
                } else {
                    getGSYVideoManager().start();
                    mStartButton.setVisibility(GONE);
                    if (cpb_countdown != null && isType0)
                        cpb_countdown.resume();
                    countdownView.restart();
                }
            }
        });
    }

    public boolean isCacheFileGSY() {
        return getGSYVideoManager().isCacheFile();
    }

    /**
     * isClick true asks for playback and false for pause; each branch acts only when the state
     * differs, so vPerformClick(true) while already playing changes nothing.
     */
    public void vPerformClick(boolean isClick) {
        if (!isClick && getGSYVideoManager().isPlaying()) {
            getGSYVideoManager().pause();
            mStartButton.setVisibility(VISIBLE);
            if (cpb_countdown != null && isType0)
                cpb_countdown.pause();
            countdownView.pause();
        } else if (isClick && !getGSYVideoManager().isPlaying()) {
            getGSYVideoManager().start();
            mStartButton.setVisibility(GONE);
            if (cpb_countdown != null && isType0)
                cpb_countdown.resume();
            countdownView.restart();
        }
    }

    /**
     * Besides the panels, this flag decides whether later play and pause calls also drive
     * cpb_countdown.
     */
    public void vAm(boolean isType0) {
        this.isType0 = isType0;
        if (isType0) {
            rlRed.setVisibility(VISIBLE);
            rlRed2.setVisibility(VISIBLE);
        } else {
            rlRed.setVisibility(GONE);
            rlRed2.setVisibility(GONE);
        }
    }

    /**
     * position is not used here, and the finish listener is empty, so the progress bar reaching
     * its end triggers nothing.
     */
    public void durationAm(int mDuration, int position) {
        cpb_countdown.setDuration(mDuration, new CountDownProgressBar.OnFinishListener() {
            @Override
            public void onFinish() {

            }
        });
        cpb_countdown.start();
    }

    public void startAm(int mDuration, int position) {
        if (countdownView == null) {
            return;
        }
        countdownView.setVisibility(VISIBLE);
        // The countdown runs one second longer than requested, e.g. mDuration 5000 counts 6000 ms.
        countdownView.start(mDuration + 1000);
        for (int i = 0; i < 1000; i++) {
            countdownView.updateShow(i);
        }
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // videoCallback must be set through setVideoCallback before this countdown ends,
                // since it is called without a null check.
                videoCallback.back(position);
            }
        });
    }

    public void setVideoCallback(VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    // Empty on purpose: the player's default UI changes are suppressed
    @Override
    protected void changeUiToPlayingShow() {
    }

    /**
     * Left empty so the base player's normal-state UI changes are not applied either.
     */
    @Override
    protected void changeUiToNormal() {
    }

    /**
     * Receives the position that was passed to startAm once that countdown finishes.
     */
    public interface VideoCallback {
        public void back(int position);
    }

}
