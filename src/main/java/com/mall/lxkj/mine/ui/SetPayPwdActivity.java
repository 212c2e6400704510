/*
 * Lets the signed-in user set or change a payment password, confirmed by an SMS code sent to the
 * stored mobile number. initView picks the title from the GlobalInfo pay-password flag and shows
 * the mobile number. onViewClicked handles three clicks: back, get-code and submit. Get-code
 * starts a countdown on the code button and posts the mobile number to the auth-code endpoint.
 * Submit validates the three fields and asks for confirmation in an OkDialog; addPayPwd then posts
 * the user id, the typed code and an MD5 digest of the new password, and on a "0" result records
 * hasPayPassword as "1" and closes the screen.
 */
package com.mall.lxkj.mine.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.SmsJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.http.UpdataUtils;
import com.mall.lxkj.common.utils.MD5Utils;
import com.mall.lxkj.common.utils.SmsTimeUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.entity.SetPayPwdJsonBean;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path string
 * instead of by class.
 */
@Route(path = "/mine/set/pay/pwd")
public class SetPayPwdActivity extends BaseActivity {

    /**
     * SMS verification code typed by the user; submit requires at least six characters and sends
     * it unhashed.
     */
    @BindView(R2.id.et_yzm)
    EditText etYzm;

    /**
     * New password; only this field is hashed and sent, while etNewPwd2 exists only for the
     * equality check.
     */
    @BindView(R2.id.et_newPwd)
    ClearEditText etNewPwd;

    @BindView(R2.id.et_newPwd2)
    ClearEditText etNewPwd2;

    /**
     * Tapping this starts the countdown and sendCode; the countdown is shown on this same view.
     */
    @BindView(R2.id.tv_getCode)
    TextView tvGetCode;

    @BindView(R2.id.title_text)
    TextView titleText;

    /**
     * Shows the number the code goes to, taken from GlobalInfo rather than typed by the user.
     */
    @BindView(R2.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    protected void initView() {

        // "1" means a payment password already exists and gives the change title; any other value
        // gives the set title. The flag must be non-null, since equals is called on it.
        if (GlobalInfo.getHasPayPassword().equals("1")) {
            titleText.setText("修改支付密码");
        } else {
            titleText.setText("设置支付密码");
        }

        tvPhone.setText(GlobalInfo.getMobile());
    }

    @OnClick({R2.id.ll_back, R2.id.tv_getCode, R2.id.btn_reset})
    public void onViewClicked(View view) {
        // The annotations use R2 ids because a library module needs compile-time constants there,
        // but the runtime comparison uses the R ids.
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_getCode) {
            SmsTimeUtils.check(1, false);
            // The countdown starts before sendCode runs and does not depend on whether the send
            // succeeds.
            SmsTimeUtils.startCountdown(tvGetCode);

            sendCode();

        } else if (id == R.id.btn_reset) {

            // Only a minimum length is enforced and the content is not checked, so "12345" stops
            // here with a toast while "1234567" passes.
            if (etYzm.getText().toString().length() < 6) {
                ToastUtils.showShortToast("验证码位数不正确！");
                return;
            }
            if (etNewPwd.getText().toString().length() < 6) {
                ToastUtils.showShortToast("新密码位数不正确！");
                return;
            }
            if (etNewPwd2.getText().toString().length() < 6) {
                ToastUtils.showShortToast("新密码位数不正确！");
                return;
            }
            // Both new-password entries must match exactly. On a mismatch only a toast is shown,
            // and no dialog opens.
            if (!etNewPwd.getText().toString().equals(etNewPwd2.getText().toString())) {
                ToastUtils.showShortToast("新旧密码不一致！");
            } else {
                // Nothing is sent until the positive button is pressed; the negative button only
                // dismisses the dialog.
                new OkDialog.Builder(SetPayPwdActivity.this).setMessage("确定设置支付密码吗？").setTitle("确认").setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        addPayPwd();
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

    //发送验证码
    private void sendCode() {

        // The request body carries only the mobile number from GlobalInfo, serialized by Gson
        // below.
        SmsJsonBean jsonBaseBean = new SmsJsonBean();
        jsonBaseBean.setMobile(GlobalInfo.getMobile());
        new HttpClient.Builder()
                .loader(SetPayPwdActivity.this)
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/getAuthCode")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBaseBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // Result "0" means the code was sent; any other result shows the server's
                        // note. Putting the literal first keeps a null result from throwing.
                        if ("0".equals(response.getResult())) {
                            ToastUtils.showShortToast("已发送！");
                        } else {
                            ToastUtils.showShortToast(response.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Both the failure and the error callbacks only toast the message, so the
                        // countdown already started keeps running.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });


    }

    //添加支付密码
    private void addPayPwd() {

        // Payload is the user id, the code exactly as typed, and the MD5 digest of the new
        // password.
        SetPayPwdJsonBean setPayPwdJsonBean = new SetPayPwdJsonBean();
        setPayPwdJsonBean.setUid(GlobalInfo.getUserId());
        setPayPwdJsonBean.setAuthCode(etYzm.getText().toString());
        setPayPwdJsonBean.setPassword(MD5Utils.MD5(etNewPwd.getText().toString()));
        new HttpClient.Builder()
                .loader(SetPayPwdActivity.this)
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/changePayPasswordByCode")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(setPayPwdJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if ("0".equals(response.getResult())) {
                            ToastUtils.showShortToast(response.getResultNote());
                            // Marks the account as having a payment password, so later checks of
                            // the flag see "1".
                            UpdataUtils.setValue("hasPayPassword", "1");
                            // Closes the screen only on success; on any other result the user
                            // stays and can retry.
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(response.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });

    }
}
