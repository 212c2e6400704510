/*
 * Registers an account using a mobile number, a verification code and a password. Four text
 * watchers run getOk, which enables the submit button only while the number has 11 characters, the
 * code has 6 and both password fields have at least 8. On submit, the passwords must match, the
 * agreement box must be ticked and the number must pass isMobileNO, checked in that order. The MD5
 * of the password is then posted to register. Success stores the phone in SPUtils and finishes
 * this screen. Get-code checks the number, starts the countdown and posts the number to
 * getAuthCode.
 */
package com.mall.lxkj.login.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.LoginBean;
import com.mall.lxkj.common.bean.SmsJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.IsMobileUtils;
import com.mall.lxkj.common.utils.MD5Utils;
import com.mall.lxkj.common.utils.SmsTimeUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.login.R;
import com.mall.lxkj.login.R2;
import com.mall.lxkj.login.entity.RegisterJsonBean;
import com.mall.lxkj.login.entity.SmsEntity;

public class RegisterActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_register_mobile)
    ClearEditText etRegisterMobile;
    @BindView(R2.id.et_register_yzm)
    ClearEditText etRegisterYzm;
    @BindView(R2.id.et_register_pwd)
    ClearEditText etRegisterPwd;
    @BindView(R2.id.et_okPwd)
    ClearEditText etOkPwd;
    @BindView(R2.id.tv_register_getCode)
    TextView tvRegisterGetCode;
    @BindView(R2.id.btn_register)
    Button btnRegister;
    @BindView(R2.id.iv_isSelect)
    ImageView ivIsSelect;
    /**
     * Tracks whether the agreement box is ticked. Only taps on iv_isSelect change it, and it is
     * checked before register is sent.
     */
    private boolean isSelect = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        titleText.setText("注册");

        btnRegister.setEnabled(false);
        // isSelect is still false at this point on a fresh start, so ok_off is the first image
        // shown.
        if (isSelect) {
            ivIsSelect.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
        } else {
            ivIsSelect.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
        }

        // Each of the four fields re-runs getOk after every change, so the button reflects all
        // four fields at once.
        etRegisterMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getOk();
            }
        });
        etRegisterYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getOk();
            }
        });
        etRegisterPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getOk();
            }
        });
        etOkPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getOk();
            }
        });

    }

    /**
     * "> 7" means at least 8 characters. For example, password "abcdefgh" (8) and a confirmation
     * of the same length, with an 11-character mobile and a 6-character code, enable the button.
     * Removing one character from either password field disables it. Whether the passwords match
     * and whether the number is valid are left to the click handler.
     */
    private void getOk() {
        if (etRegisterMobile.getText().toString().length() == 11 && etRegisterPwd.getText().toString().length() > 7 && etOkPwd.getText().toString().length() > 7 && etRegisterYzm.getText().toString().length() == 6) {
            btnRegister.setBackgroundResource(R.drawable.bg_login);
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setBackgroundResource(R.drawable.bg_login_no);
            btnRegister.setEnabled(false);
        }
    }

    @OnClick({R2.id.tv_register_getCode, R2.id.iv_isSelect, R2.id.btn_register, R2.id.tv_agreement, R2.id.tv_privacy, R2.id.tv_goLogin, R2.id.ll_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The number must pass isMobileNO first. The countdown then starts before sendCode, so a
        // failed request still leaves it running.
        if (id == R.id.tv_register_getCode) {
            if (!IsMobileUtils.isMobileNO(etRegisterMobile.getText().toString())) {
                ToastUtils.showLongToast("手机号格式错误！");
            } else {
                SmsTimeUtils.check(1, false);
                SmsTimeUtils.startCountdown(tvRegisterGetCode);
                sendCode();
            }
        } else if (id == R.id.iv_isSelect) {
            // Flips isSelect and swaps the image in the same step, so the icon always matches the
            // flag.
            if (!isSelect) {
                isSelect = true;
                ivIsSelect.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
            } else {
                isSelect = false;
                ivIsSelect.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
            }
        } else if (id == R.id.btn_register) {
            // Because of this order, a password mismatch is reported before a missing agreement
            // tick or a bad number, and only the first failure is shown.
            if (!etRegisterPwd.getText().toString().equals(etOkPwd.getText().toString())) {
                ToastUtils.showLongToast("两次密码不一致！");
            } else if (!isSelect) {
                ToastUtils.showLongToast("同意平台协议，才能登录");
            } else if (!IsMobileUtils.isMobileNO(etRegisterMobile.getText().toString())) {
                ToastUtils.showLongToast("手机号格式错误！");
            } else {
                getRegister();
            }
        } else if (id == R.id.tv_agreement) {
            startActivity(new Intent(RegisterActivity.this, AgreementWebViewActivity.class).putExtra("id", "15"));
        } else if (id == R.id.tv_privacy) {
            startActivity(new Intent(RegisterActivity.this, AgreementWebViewActivity.class).putExtra("id", "16"));
        } else if (id == R.id.tv_goLogin || id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    private void getRegister() {
        RegisterJsonBean jsonBean = new RegisterJsonBean();
        jsonBean.setMobile(etRegisterMobile.getText().toString());
        jsonBean.setAuthCode(etRegisterYzm.getText().toString());
        // The request carries MD5Utils.MD5 of the typed password, not the typed text. The
        // confirmation field is never sent.
        jsonBean.setPassword(MD5Utils.MD5(etRegisterPwd.getText().toString()));
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10/apiService")
                .url("apiService/member/register")
                .loader(this)
                .bodyType(3, LoginBean.class)
                .paramsJson(new Gson().toJson(jsonBean)).build();
        httpClient.postJson(new OnResultListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                // On "0", only the phone is stored (no uid is saved) and the screen closes. Any
                // other result shows resultNote.
                if ("0".equals(result.getResult())){
                    ToastUtils.showShortToast("注册成功！");
                    SPUtils.getInstance().put("phone", etRegisterMobile.getText().toString());
                    ViewManager.getInstance().finishActivity();
                } else {
                    ToastUtils.showShortToast(result.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int statusCode, String desc) {
                ToastUtils.showShortToast(desc);
            }
        });


    }

    private void sendCode() {

        // Posts only the mobile number to getAuthCode. A reply result of "0" shows the sent toast,
        // and any other result shows resultNote.
        SmsJsonBean jsonBean = new SmsJsonBean();
        jsonBean.setMobile(etRegisterMobile.getText().toString());
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10/apiService")
                .url("apiService/member/getAuthCode")
                .loader(this)
                .bodyType(3, SmsEntity.class)
                .paramsJson(new Gson().toJson(jsonBean)).build();
        httpClient.postJson(new OnResultListener<SmsEntity>() {
            @Override
            public void onSuccess(SmsEntity result) {
                if ("0".equals(result.getResult())){
                    ToastUtils.showShortToast("已发送！");
                } else {
                    ToastUtils.showShortToast(result.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int statusCode, String desc) {
                ToastUtils.showShortToast(desc);
            }
        });
    }

}
