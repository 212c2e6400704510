/*
 * Binds a mobile number to an account described by the openid, avatar and nickname passed in
 * through the launching Intent. Two text watchers run getOk, which enables the submit button only
 * while the mobile field has 11 characters and the code field has 6. Tapping get-code checks the
 * number, starts the countdown on the get-code view and posts the number to getAuthCode. Tapping
 * submit posts the Intent values, the number, the code and the stored deviceToken to bindMobile. A
 * successful bind stores uid and phone in SPUtils and then calls getInfo, which caches the profile
 * JSON, opens /main/main and finishes all activities.
 */
package com.mall.lxkj.login.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.UserInfoEntity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.LoginBean;
import com.mall.lxkj.common.bean.SmsJsonBean;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.IsMobileUtils;
import com.mall.lxkj.common.utils.SmsTimeUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.login.R;
import com.mall.lxkj.login.R2;
import com.mall.lxkj.login.entity.BindingJsonBean;
import com.mall.lxkj.login.entity.SmsEntity;

//绑定手机号
@Route(path = "/login/binding")
public class LoginBindingActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_register_mobile)
    ClearEditText etRegisterMobile;
    @BindView(R2.id.et_register_yzm)
    ClearEditText etRegisterYzm;
    @BindView(R2.id.tv_register_getCode)
    TextView tvRegisterGetCode;
    @BindView(R2.id.btn_register)
    Button btnRegister;

    /**
     * initView replaces these empty defaults. getStringExtra returns null when an extra is
     * missing, so these fields can be null when the bind request is built.
     */
    private String openid = "";
    private String avatar = "";
    private String nickname = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_binding;
    }

    @Override
    protected void initView() {
        titleText.setText("绑定手机号");

        // Starts disabled because both fields are empty; only getOk turns it on.
        btnRegister.setEnabled(false);

        openid = getIntent().getStringExtra("openid");
        avatar = getIntent().getStringExtra("avatar");
        nickname = getIntent().getStringExtra("nickname");


        // Both watchers call getOk after every edit. Editing either field re-checks both lengths,
        // so the button always follows the current state of both fields.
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
    }

    /**
     * Checks lengths only. For example, mobile "12345678901" (11 characters) and code "123456" (6)
     * enable the button with bg_login, while a 5-character code disables it and switches to
     * bg_login_no. The number's actual format is checked again on click with isMobileNO.
     */
    private void getOk() {
        if (etRegisterMobile.getText().toString().length() == 11 && etRegisterYzm.getText().toString().length() == 6) {
            btnRegister.setBackgroundResource(R.drawable.bg_login);
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setBackgroundResource(R.drawable.bg_login_no);
            btnRegister.setEnabled(false);
        }
    }

    /**
     * Dispatches by view id. The ViewBinding class routes taps on each listed view to this one
     * method.
     */
    @OnClick({R2.id.tv_register_getCode, R2.id.btn_register, R2.id.tv_agreement, R2.id.tv_privacy, R2.id.ll_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The countdown and request start only after isMobileNO accepts the number. The countdown
        // starts before sendCode, so it keeps running even if the request then fails.
        if (id == R.id.tv_register_getCode) {
            if (!IsMobileUtils.isMobileNO(etRegisterMobile.getText().toString())) {
                ToastUtils.showLongToast("手机号格式错误！");
            } else {
                SmsTimeUtils.check(1, false);
                SmsTimeUtils.startCountdown(tvRegisterGetCode);
                sendCode();
            }
        } else if (id == R.id.btn_register) {
            // This check is repeated here because an enabled button only guarantees 11 characters,
            // not a valid number.
            if (!IsMobileUtils.isMobileNO(etRegisterMobile.getText().toString())) {
                ToastUtils.showLongToast("手机号格式错误！");
            } else {
                getRegister();
            }
        } else if (id == R.id.tv_agreement) {
            // Both links open AgreementWebViewActivity and differ only in the id extra.
            startActivity(new Intent(LoginBindingActivity.this, AgreementWebViewActivity.class).putExtra("id", "1"));
        } else if (id == R.id.tv_privacy) {
            startActivity(new Intent(LoginBindingActivity.this, AgreementWebViewActivity.class).putExtra("id", "2"));
        } else if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    private void getRegister() {
        // If the stored deviceToken comes back null, rid is set to an empty string, so rid is
        // never null.
        String deviceToken = SPUtils.getInstance().getString("deviceToken") != null ? SPUtils.getInstance().getString("deviceToken") : "";
        BindingJsonBean jsonBean = new BindingJsonBean();
        jsonBean.setOpenid(openid);
        jsonBean.setAvatar(avatar);
        jsonBean.setNickname(nickname);
        jsonBean.setMobile(etRegisterMobile.getText().toString());
        jsonBean.setAuthCode(etRegisterYzm.getText().toString());
        jsonBean.setRid(deviceToken);
        // The request body is the Gson JSON of jsonBean, and the reply is parsed as LoginBean.
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10/apiService")
                .url("apiService/member/bindMobile")
                .loader(this)
                .bodyType(3, LoginBean.class)
                .paramsJson(new Gson().toJson(jsonBean)).build();
        httpClient.postJson(new OnResultListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                // Only a result of "0" counts as success. Any other code shows the server's
                // resultNote.
                if ("0".equals(result.getResult())){
                    ToastUtils.showShortToast("绑定成功！");
                    // uid and phone are written before getInfo runs, because getInfo takes the
                    // user id from GlobalInfo.getUserId() and not from this response.
                    SPUtils.getInstance().put("uid", result.getUid());
                    SPUtils.getInstance().put("phone", etRegisterMobile.getText().toString());
                    getInfo();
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
        long times = System.currentTimeMillis();
        String timestamp = String.valueOf(times);

        SmsJsonBean jsonBean = new SmsJsonBean();
        // Only the mobile number goes into the code request.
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

    private void getInfo() {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10/apiService")
                .url("apiService/member/myProfile")
                .bodyType(3, UserInfoEntity.class)
                .paramsJson(new Gson().toJson(jsonBean)).build();
        client.postJson(new OnResultListener<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity result) {
                if ("0".equals(result.getResult())) {
                    // The whole UserInfoEntity is stored as one JSON string under
                    // KEY_UserInfoEntity, so readers must parse it back into the same type with
                    // Gson.
                    String json = new Gson().toJson(result);
                    SPUtils.getInstance().put("KEY_UserInfoEntity", json);
                    // The main screen is requested first and finishAllActivity runs afterwards, so
                    // navigation starts while this activity still exists.
                    ARouter.getInstance().build("/main/main").navigation();
                    ViewManager.getInstance().finishAllActivity();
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
            }
        });
    }

}
