/*
 * Plays one video in a full-width player as soon as the screen opens. initView reads the URL, sets
 * up the player in normal mode and starts it straight away. A back press first goes to the player
 * and closes the screen only when the player does not consume it. onPause releases every player.
 */
package com.mall.lxkj.main.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.utils.MyJzvdStd;
import com.mall.lxkj.main.R;

/**
 * 视频: plays the "videoUrl" extra (a banner's video) in the Jiaozi player.
 */
public class VideoActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.jz_video)
    MyJzvdStd myJzvdStd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        titleText.setText("视频");
        String videoUrl = getIntent().getStringExtra("videoUrl");
        // A missing extra becomes an empty URL so setUp never receives null; the second argument
        // is an empty title.
        myJzvdStd.setUp(videoUrl == null ? "" : videoUrl, "", Jzvd.SCREEN_NORMAL);
        myJzvdStd.startVideo();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }

    @Override
    public void onBackPressed() {
        // leaves full screen first, if the player is in it
        if (Jzvd.backPress()) {
            // A true result means the player used the press, so the activity stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all Jzvd players, not only this one, whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
