/*
 * Shows the signed-in user's profile page: avatar, nickname, number and balance, all read from
 * GlobalInfo by initData. On resume, when made visible, and on pull-to-refresh, getInfo posts the
 * user id to the profile endpoint. A successful answer is saved as JSON under KEY_UserInfoEntity
 * and the page is redrawn. onViewClicked routes taps by view id to activities, router paths, the
 * sign request, cache clearing or a confirmed logout. Cache clearing deletes files on the UI
 * thread and reports back through the handler one second later.
 */
package com.mall.lxkj.main.frag;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.base.UserInfoEntity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.DataCleanManager;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.QdBean;
import com.mall.lxkj.main.ui.activity.CallActivity;
import com.mall.lxkj.main.ui.activity.CouponActivity;
import com.mall.lxkj.main.ui.activity.JiFenActivity;
import com.mall.lxkj.main.ui.activity.MainActivity;
import com.mall.lxkj.main.ui.activity.MyInfoActivity;
import com.mall.lxkj.main.ui.activity.MyVipActivity;
import com.mall.lxkj.main.ui.activity.RechargeActivity;
import com.mall.lxkj.main.ui.activity.VipActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class MineFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.srl_mine)
    SmartRefreshLayout srlMine;

    private SVProgressHUD svProgressHUD;

    // 1: cache cleared, 2: clearing failed
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread that created the handler, so the view updates here happen on the
            // UI thread when the fragment is built there.
            switch (msg.what) {
                case 1:
                    if (svProgressHUD != null) {
                        svProgressHUD.dismiss();
                    }
                    // The label is set to a fixed zero text rather than measured again after
                    // deletion.
                    tvCache.setText("0.0KB");
                    break;
                case 2:
                    svProgressHUD.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The cast assumes this fragment is always hosted by MainActivity; the status bar colour
        // is changed only when the fragment becomes shown, never when it is hidden.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (!hidden) {
            mainActivity.setStatusBar(getResources().getColor(R.color.gray_f6));
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frag_mine;
    }

    @Override
    protected void initView() {
        // Only pull-to-refresh is used; load-more is switched off on the next line, which is why
        // onLoadmore is empty.
        srlMine.setOnRefreshLoadmoreListener(this);
        srlMine.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        // The avatar is cropped to a circle; the head image is used both while loading and when
        // the address fails or is empty.
        Glide.with(getActivity())
                .load(GlobalInfo.getHeadImg())
                .apply(RequestOptions
                        .bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.head)
                        .error(R.mipmap.head))
                .into(ivMineHead);
        tvMineName.setText(GlobalInfo.getNickName());
        // The prefix uses a full-width colon, matching the rest of the Chinese interface text.
        tvId.setText("ID：" + GlobalInfo.getNumber());
        tvBalance.setText(GlobalInfo.getBalance());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested again every time the fragment resumes, not only the first time
        // it is shown.
        getInfo();
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
        // Becoming visible again also triggers a fresh request; onFirstUserVisible does nothing,
        // so the first fetch relies on onResume.
        getInfo();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getInfo();
        // The refresh spinner is stopped right away rather than when the request answers, so it
        // can close before new data arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    @OnClick({R.id.cl_info, R.id.tv_recharge, R.id.tv_details, R.id.ll_info, R.id.tv_mine_sign, R.id.ll_integral, R.id.ll_coupon,
            R.id.rl_feedback, R.id.rl_update, R.id.rl_cache, R.id.rl_customer,
            R.id.tv_settle, R.id.ll_vip1, R.id.ll_vip2, R.id.ll_vip, R.id.rl_pay_pwd, R.id.tv_out})
    public void onViewClicked(View view) {
        // Only ids listed in the OnClick annotation reach this method; an id listed there but
        // missing from the chain below is silently ignored.
        int id = view.getId();
        if (id == R.id.cl_info) {
            ARouter.getInstance().build("/mine/info").navigation();
        } else if (id == R.id.tv_mine_sign) {
            sign();
        } else if (id == R.id.tv_recharge) {
            startActivity(new Intent(getActivity(), RechargeActivity.class));
        } else if (id == R.id.tv_details) {
            ARouter.getInstance().build("/mine/balance/details").navigation();
        } else if (id == R.id.ll_integral) {
            startActivity(new Intent(getActivity(), JiFenActivity.class));
        } else if (id == R.id.ll_coupon) {
            startActivity(new Intent(getActivity(), CouponActivity.class));
        } else if (id == R.id.ll_info) {
            startActivity(new Intent(getActivity(), MyInfoActivity.class));
        } else if (id == R.id.ll_vip1) {
            // ll_vip1 and ll_vip2 open the same activity and differ only in the "type" extra, 0 or
            // 1.
            startActivity(new Intent(getActivity(), VipActivity.class)
                    .putExtra("type", 0));
        } else if (id == R.id.ll_vip2) {
            startActivity(new Intent(getActivity(), VipActivity.class)
                    .putExtra("type", 1));
        } else if (id == R.id.ll_vip) {
            startActivity(new Intent(getActivity(), MyVipActivity.class));
        } else if (id == R.id.tv_settle) {
            ARouter.getInstance().build("/main/settle").navigation();
        } else if (id == R.id.rl_feedback) {
            ARouter.getInstance().build("/mine/feedback").navigation();
        } else if (id == R.id.rl_update) {
            // No request is made; the same fixed toast is shown every time.
            ToastUtils.showLongToast("已是最新版本！");
        } else if (id == R.id.rl_cache) {
            // The message is created before the work, so its what value can record the outcome, 1
            // or 2, for the handler.
            Message msg = new Message();
            // The HUD is created on the first use and reused afterwards, so later clears show the
            // same instance again.
            if (svProgressHUD == null) {
                svProgressHUD = new SVProgressHUD(getActivity());
                svProgressHUD.showWithStatus("");
            } else {
                svProgressHUD.showWithStatus("");
            }
            try {
                // Deletion runs synchronously on the UI thread, so a large cache holds up the
                // screen until it finishes.
                DataCleanManager.deleteFolderFile(getActivity().getCacheDir().getPath(), false);
                msg.what = 1;
            } catch (Exception e) {
                e.printStackTrace();
                msg.what = 2;
            }
            // The one-second delay keeps the HUD visible at least that long, even when deletion
            // returns at once.
            handler.sendMessageDelayed(msg, 1000);
        } else if (id == R.id.rl_customer) {
            startActivity(new Intent(getActivity(), CallActivity.class));
        } else if (id == R.id.rl_pay_pwd) {
            ARouter.getInstance().build("/mine/set/pay/pwd").navigation();
        } else if (id == R.id.tv_out) {
            // The positive button closes the dialog before logging out; the negative button only
            // closes it, and nothing else changes.
            new OkDialog.Builder(getActivity())
                    .setMessage("确定退出登录吗？")
                    .setTitle("退出")
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            logout();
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

    /**
     * Sends the current user id to the logout endpoint and clears local login state only when the
     * server's answer is not a failure.
     */
    private void logout() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/logout")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean entity) {
                        // Only a result of "1" is treated as failure here, while getInfo and sign
                        // accept only "0"; any other value, including an empty one, counts as
                        // logged out.
                        if ("1".equals(entity.getResult())) {
                            ToastUtils.showShortToast(entity.getResultNote());
                            return;
                        }
                        ToastUtils.showShortToast("账号已退出");
                        // Removing the stored uid first means the next launch does not find a
                        // signed-in user.
                        SPUtils.getInstance().remove("uid");
                        ViewManager.getInstance().finishAllActivity();// 关闭所有界面
                        // Navigation runs after the activity stack has been cleared, so the login
                        // screen becomes the only one left to return to.
                        ARouter.getInstance().build("/login/login").navigation();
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

    /**
     * Fetches the profile for GlobalInfo's user id; on success it stores the answer and redraws
     * the page, and on failure only a toast appears.
     */
    private void getInfo() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/myProfile")
                .bodyType(3, UserInfoEntity.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        // Any result other than "0" shows the server's note and leaves both the
                        // stored profile and the screen unchanged.
                        if (!"0".equals(entity.getResult())) {
                            ToastUtils.showShortToast(entity.getResultNote());
                            return;
                        }
                        // The whole response is stored as JSON, replacing any earlier profile
                        // under the same key.
                        String str = new Gson().toJson(entity);
                        SPUtils.getInstance().put("KEY_UserInfoEntity", str);
                        // The answer can come after the view is gone; the profile is kept either way.
                        if (getView() != null) {
                            // initData reads GlobalInfo again rather than the entity just
                            // received.
                            initData();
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

    /**
     * Posts the user id to the sign endpoint and reports the reward; nothing on the page is
     * refreshed afterwards.
     */
    private void sign() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/sign")
                .bodyType(3, QdBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<QdBean>() {
                    @Override
                    public void onSuccess(QdBean entity) {
                        if (!"0".equals(entity.getResult())) {
                            ToastUtils.showShortToast(entity.getResultNote());
                            return;
                        }
                        // The points shown come from the response, so the toast reflects whatever
                        // amount the server granted for this sign-in.
                        ToastUtils.showShortToast("签到成功！奖励" + entity.getUserPoint() + "积分");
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
