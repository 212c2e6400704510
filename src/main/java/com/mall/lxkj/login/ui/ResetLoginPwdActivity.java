/*
 * Lets a user set a new login password from a phone number, an SMS code and a repeated password.
 * initView sets the title and, for type 1, fills in the stored phone and locks the field.
 * onViewClicked checks the fields in a fixed order and then either requests a code through
 * sendCode or submits the change through resetPwd. Both requests post a JSON body built from the
 * form fields and show the server's result as a toast; only a successful reset closes the screen.
 */
package com.mall.lxkj.login.ui;

import android.view.View;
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
import com.mall.lxkj.common.utils.IsMobileUtils;
import com.mall.lxkj.common.utils.MD5Utils;
import com.mall.lxkj.common.utils.SmsTimeUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.login.Constants;
import com.mall.lxkj.login.R;
import com.mall.lxkj.login.R2;
import com.mall.lxkj.login.entity.RegisterJsonBean;
import com.mall.lxkj.login.entity.SmsEntity;

/**
 * 找回/修改登录密码: the phone gets an SMS code, and the code sets the new password.
 * type 0 comes from login (forgotten password), type 1 from settings (the user's own phone).
 */
@Route(path = "/login/resetLoginPwd")
public class ResetLoginPwdActivity extends BaseActivity {

    /**
     * These views are filled in by ResetLoginPwdActivity_ViewBinding when the activity is bound,
     * and are set back to null by its unbind.
     */
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_register_mobile)
    ClearEditText etMobile;
    @BindView(R2.id.et_register_yzm)
    ClearEditText etYzm;
    @BindView(R2.id.et_register_pwd)
    ClearEditText etPwd;
    @BindView(R2.id.et_okPwd)
    ClearEditText etOkPwd;
    @BindView(R2.id.tv_register_getCode)
    TextView tvGetCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_login_pwd;
    }

    @Override
    protected void initView() {
        // The extra defaults to 0, so a launch without "type" is treated as the forgotten-password
        // case. Type 1 takes the phone from GlobalInfo and disables the field, so the code can
        // only go to the stored number.
        if (getIntent().getIntExtra("type", 0) == 1) {
            titleText.setText("修改登录密码");
            etMobile.setText(GlobalInfo.getPhone());
            etMobile.setEnabled(false);
        } else {
            titleText.setText("忘记密码");
        }
    }

    @OnClick({R2.id.ll_back, R2.id.tv_register_getCode, R2.id.btn_register})
    public void onViewClicked(View view) {
        // The checks form one else-if chain, so only the first failing rule shows a toast. Back
        // skips every check. Every other click needs a valid mobile first, so no code is requested
        // for a malformed number. The code, password and confirmation rules are reached only by
        // the submit button.
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (!IsMobileUtils.isMobileNO(etMobile.getText().toString())) {
            ToastUtils.showLongToast("手机号格式错误！");
        } else if (id == R.id.tv_register_getCode) {
            // The countdown on tvGetCode starts before the request is sent, so it keeps running
            // even when the request fails.
            SmsTimeUtils.check(1, false);
            SmsTimeUtils.startCountdown(tvGetCode);
            sendCode();
        } else if (etYzm.getText().length() < 6) {
            ToastUtils.showLongToast("验证码位数不够！");
        } else if (etPwd.getText().length() < 8) {
            ToastUtils.showLongToast("密码位数不够！");
        } else if (!etPwd.getText().toString().equals(etOkPwd.getText().toString())) {
            ToastUtils.showLongToast("两次密码不一致！");
        } else {
            resetPwd();
        }
    }

    private void sendCode() {
        // Only the mobile goes in the body. A result of "0" shows 已发送, and any other result shows
        // the server's resultNote. Network failures and errors only show their message.
        SmsJsonBean smsJsonBean = new SmsJsonBean();
        smsJsonBean.setMobile(etMobile.getText().toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl(Constants.LOGIN_API)
                .url(Constants.SENDCODE)
                .bodyType(3, SmsEntity.class)
                .paramsJson(new Gson().toJson(smsJsonBean))
                .build()
                .postJson(new OnResultListener<SmsEntity>() {
                    @Override
                    public void onSuccess(SmsEntity entity) {
                        ToastUtils.showShortToast("0".equals(entity.getResult()) ? "已发送！" : entity.getResultNote());
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        ToastUtils.showShortToast(error);
                    }
                });
    }

    private void resetPwd() {
        // The body carries the mobile, the code and the password. The confirmation field is used
        // only for the local check and is not sent.
        RegisterJsonBean jsonBean = new RegisterJsonBean();
        jsonBean.setMobile(etMobile.getText().toString());
        jsonBean.setAuthCode(etYzm.getText().toString());
        // The password is hashed with MD5Utils before it is put in the body, so the server
        // receives the hash and never the typed text.
        jsonBean.setPassword(MD5Utils.MD5(etPwd.getText().toString()));
        new HttpClient.Builder()
                .loader(this)
                .baseUrl(Constants.LOGIN_API)
                .url(Constants.RETRIEVE)
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Any result other than "0" shows the server's note and leaves the screen
                        // open, so the user can correct the code or the password. Only "0" closes
                        // the screen through ViewManager.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        ToastUtils.showShortToast("密码已修改！");
                        ViewManager.getInstance().finishActivity();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        ToastUtils.showShortToast(error);
                    }
                });
    }
}
