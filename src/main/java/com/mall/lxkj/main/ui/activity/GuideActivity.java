/*
 * Shows a splash screen with a guide image fetched from the server and a skip label, then after
 * two seconds routes to the main screen if the user is logged in, or to the login screen if not,
 * and closes itself. initView starts three things at once: the image request, a one-second Timer
 * that counts the skip label down on the UI thread, and a Handler callback posted for 2000 ms that
 * does the routing. Tapping the skip label routes the same way at once and removes the pending
 * Handler callback so routing does not happen twice.
 */
package com.mall.lxkj.main.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.bean.NullJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.GuideBean;

import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends BaseActivity {

    @BindView(R2.id.iv_guide)
    ImageView ivGuide;
    @BindView(R2.id.tv_guide)
    TextView tvGuide;

    /**
     * Countdown value for the skip label; the timer task decrements it before each display, so
     * starting from 2 the ticks at 1 s, 2 s and 3 s show 1, 0 and -1.
     */
    private int recLen = 2;
    Timer timer = new Timer();
    private Handler handler;
    private Runnable runnable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        getGuide();

        // First tick after 1000 ms, then every 1000 ms; the task runs on the Timer's own thread,
        // hence the runOnUiThread inside it.
        timer.schedule(task, 1000, 1000);
        handler = new Handler();
        // The Runnable is kept in a field so onViewClicked can cancel it; the 2000 ms delay lasts
        // as long as two timer ticks.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                if (GlobalInfo.isLogin()) {
                    ARouter.getInstance().build("/main/main").navigation();
                } else {
                    ARouter.getInstance().build("/login/login").navigation();
                }
                finish();
            }
        }, 2000);
    }

    @OnClick(R2.id.tv_guide)
    public void onViewClicked() {
        if (GlobalInfo.isLogin()) {
            ARouter.getInstance().build("/main/main").navigation();
        } else {
            ARouter.getInstance().build("/login/login").navigation();
        }
        finish();
        // Removing the posted callback stops the delayed routing from opening a second screen
        // after the user has already skipped.
        if (null != runnable)
            handler.removeCallbacks(runnable);
    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    recLen--;
                    tvGuide.setText("跳过 " + recLen);
                    // The label is updated before this check, so the view is hidden on the tick
                    // that writes -1, the third tick at 3 s.
                    if (recLen < 0) {
                        timer.cancel();
                        tvGuide.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    private void getGuide() {
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/guideImage")
                .bodyType(3, GuideBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build()
                .postJson(new OnResultListener<GuideBean>() {
                    @Override
                    public void onSuccess(GuideBean bean) {
                        // The server signals success with result "0"; any other value shows its
                        // resultNote and leaves the image view untouched.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // Placeholder and error use the same drawable, so a slow load and a failed
                        // load look the same.
                        Glide.with(getApplicationContext()).load(bean.getImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into(ivGuide);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

}
