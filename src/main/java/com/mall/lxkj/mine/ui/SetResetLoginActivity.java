/*
 * Changes the login password by checking the old password and a twice-typed new one. onViewClicked
 * handles two clicks, back and submit. Submit checks that each field has at least six characters
 * and that the new entries match, then asks for confirmation. reset posts the user id and MD5
 * digests of the old and new passwords. On a "0" result it shows the server note and closes the
 * screen; no local state is updated.
 */
package com.mall.lxkj.mine.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.MD5Utils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.entity.ResetLoginJsonBean;

public class SetResetLoginActivity extends BaseActivity {

    /**
     * Current login password, sent only as its MD5 digest in the oldpassword field.
     */
    @BindView(R2.id.et_oldPwd)
    ClearEditText etOldPwd;

    @BindView(R2.id.et_newPwd)
    ClearEditText etNewPwd;

    /**
     * Confirmation entry, used only for the equality check and never sent.
     */
    @BindView(R2.id.et_newPwd2)
    ClearEditText etNewPwd2;

    @BindView(R2.id.title_text)
    TextView titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_reset_login;
    }

    @Override
    protected void initView() {
        // The title is fixed here, unlike the pay-password screen that switches it on a stored
        // flag.
        titleText.setText("重置登录密码");
    }

    @OnClick({R2.id.ll_back, R2.id.btn_reset})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.btn_reset) {

            // The checks run in order and stop at the first failure: old "abc123" passes but new
            // "abc" stops with a toast, and the confirmation is never looked at.
            if (etOldPwd.getText().toString().length() < 6) {
                ToastUtils.showShortToast("旧密码位数不正确！");
                return;
            }
            if (etNewPwd.getText().toString().length() < 6) {
                ToastUtils.showShortToast("新密码位数不正确！");
                return;
            }
            if (etNewPwd2.getText().toString().length() < 6) {
                ToastUtils.showShortToast("确认密码位数不正确！");
                return;
            }
            // The entries are compared as raw strings before hashing, so "Abc123" and "abc123"
            // count as different.
            if (!etNewPwd.getText().toString().equals(etNewPwd2.getText().toString())) {
                ToastUtils.showShortToast("新旧密码不一致！");
            } else {
                // The request is sent only from the positive button, after the dialog is
                // dismissed.
                new OkDialog.Builder(SetResetLoginActivity.this).setMessage("确定重置登录密码吗？").setTitle("确认").setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        reset();

                    }
                }).setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        }
    }

    //重置密码
    private void reset() {

        // Both passwords go through MD5Utils, so the server receives digests and not the typed
        // text.
        ResetLoginJsonBean resetLoginJsonBean = new ResetLoginJsonBean();
        resetLoginJsonBean.setUid(GlobalInfo.getUserId());
        resetLoginJsonBean.setOldpassword(MD5Utils.MD5(etOldPwd.getText().toString()));
        resetLoginJsonBean.setPassword(MD5Utils.MD5(etNewPwd.getText().toString()));
        new HttpClient.Builder()
                .loader(SetResetLoginActivity.this)
                .baseUrl("http://203.0.113.1")
                .url("api/findpassword")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(resetLoginJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // Result "0" shows the server's note as the success message and finishes
                        // the screen; any other result shows the note and keeps the inputs for
                        // another try.
                        if ("0".equals(response.getResult())) {
                            ToastUtils.showShortToast(response.getResultNote());
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(response.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure and error callbacks both just toast the message; the error code
                        // is not used.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });

    }
}
