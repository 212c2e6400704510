/*
 * Builds its screen from activity_cancellation and handles two clicks: back finishes the current
 * activity, and submit opens an OkDialog. Only the dialog's positive button triggers
 * cancelAccount. That method posts the current uid as JSON to api/user/cancelAccount and branches
 * on the result code: "0" runs the sign-out steps, and any other value shows the server's
 * resultNote in a toast.
 */
package com.mall.lxkj.mine.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;

/**
 * 注销账号: after a confirmation the account is cancelled on the server, the local uid is removed
 * and the app goes back to the login screen.
 */
public class CancellationActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initView() {
        titleText.setText("注销账号");
    }

    /**
     * The bindings use R2 ids because annotation values must be constants, and R ids in a library
     * module are not final. The comparisons below use R ids, which hold the same values at
     * runtime, and they use if/else because a switch would also need constants.
     */
    @OnClick({R2.id.ll_back, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_submit) {
            new OkDialog.Builder(this)
                    .setMessage("注销后账号将无法恢复，确定注销吗？")
                    .setTitle("注销账号")
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Dismissing the dialog first keeps it from staying open while the
                            // request runs.
                            cancelAccount();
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

    private void cancelAccount() {
        UidJsonBean bean = new UidJsonBean();
        // The request body is only the current uid taken from GlobalInfo.
        bean.setUid(GlobalInfo.getUserId());

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("api/user/cancelAccount")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if ("0".equals(result.getResult())) {
                            ToastUtils.showShortToast("账号已注销");
                            // The saved uid is cleared before leaving, so the stored preferences
                            // no longer hold the cancelled account's id.
                            SPUtils.getInstance().remove("uid");
                            // Closing every tracked activity before navigating keeps the user from
                            // pressing back into screens of the cancelled account.
                            ViewManager.getInstance().finishAllActivity();
                            ARouter.getInstance().build("/login/login").navigation();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A transport failure only shows the error text; the uid is kept and the
                        // screen stays open.
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }
}
