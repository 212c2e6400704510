/*
 * Settings screen. onViewClicked sends each row tap to another screen, clears the app cache, or
 * logs out. Cache clearing deletes the cache directory's contents on the main thread and shows a
 * progress HUD. It then posts a message to handler one second later, and that message's what (1 on
 * success, 2 on an exception) decides whether the size label resets. Logout asks for confirmation,
 * fires the SignOut request, removes the stored "uid", closes every activity and opens the login
 * route without waiting for the reply.
 */
package com.mall.lxkj.mine.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.DataCleanManager;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;

import java.io.File;

@Route(path = "/mine/set")
public class SetActivity extends BaseActivity {


    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_cache)
    TextView tvCache;
    @BindView(R2.id.tv_version)
    TextView tvVersion;
    private SVProgressHUD svProgressHUD;
    /**
     * A Handler built without a Looper uses the constructing thread's Looper, here the main
     * thread, so handleMessage can update views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            //清除缓存后关闭加载框并刷新缓存大小
            switch (msg.what) {
                case 1:
                    if (svProgressHUD != null) {
                        svProgressHUD.dismiss();
                    }
                    // Shows a fixed zero instead of measuring the directory again.
                    tvCache.setText("0.0KB");
                    break;
                case 2:
                    svProgressHUD.dismiss();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        titleText.setText("设置");
        tvVersion.setText("");

        // The initial size label is measured from getCacheDir(); if measuring throws, the label
        // keeps its layout text.
        File file = new File(getCacheDir().getPath());
        try {
            tvCache.setText(DataCleanManager.getCacheSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R2.id.ll_back, R2.id.rl_set_loginPwd, R2.id.rl_set_sign, R2.id.rl_set_problem, R2.id.rl_set_feedback,
            R2.id.rl_set_cache, R2.id.rl_set_version, R2.id.rl_set_about, R2.id.rl_set_cancellation, R2.id.tv_set_exit})
    public void onViewClicked(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_set_loginPwd) {
            // Passes type 1 to the reset-password route.
            ARouter.getInstance().build("/login/resetLoginPwd")
                    .withInt("type", 1)
                    .navigation();
        } else if (id == R.id.rl_set_sign) {
            ARouter.getInstance().build("/main/signature")
                    .navigation();
        } else if (id == R.id.rl_set_problem) {
            ARouter.getInstance().build("/main/novice")
                    .navigation();
        } else if (id == R.id.rl_set_feedback) {
            intent = new Intent(this, FeedbackActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_set_cache) {
            Message msg = new Message();
            // The HUD is created on the first cache tap and reused on later ones.
            if (svProgressHUD == null) {
                svProgressHUD = new SVProgressHUD(this);
                svProgressHUD.showWithStatus("");
            } else {
                svProgressHUD.showWithStatus("");
            }
            try {
                // Runs synchronously before the message is queued, so msg.what records whether
                // deletion threw.
                DataCleanManager.deleteFolderFile(getCacheDir().getPath(), false);
                msg.what = 1;
            } catch (Exception e) {
                e.printStackTrace();
                msg.what = 2;
            }
            // The one-second delay keeps the HUD visible at least that long, even when deletion
            // finishes at once.
            handler.sendMessageDelayed(msg, 1000);
        } else if (id == R.id.rl_set_version) {
            intent = new Intent(this, UpdateActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_set_about) {
            intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_set_cancellation) {
            intent = new Intent(this, CancellationActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_set_exit) {
            new OkDialog.Builder(this)
                    .setMessage("确定退出登录吗？")
                    .setTitle("退出")
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // logout() builds its request body before "uid" is removed from
                            // preferences on the next line.
                            logout();
                            SPUtils.getInstance().remove("uid");
                            // Every open activity is finished before login opens, so back cannot
                            // return to a signed-in screen.
                            ViewManager.getInstance().finishAllActivity();
                            ARouter.getInstance().build("/login/login")
                                    .navigation();
                        }
                    })
                    .setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
    }

    @Override
    public void callPhone(String str) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str));
        startActivity(intent);
    }

    /**
     * Posts the user id to SignOut. A "0" result shows the server's note, removes "uid" and opens
     * login again; any other result only shows the note.
     */
    private void logout() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.1")
                .url("api/user/SignOut")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            SPUtils.getInstance().remove("uid");
                            ARouter.getInstance().build("/login/login")
                                    .navigation();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }
}
