/*
 * Runs the login screen: the user picks SMS-code or password mode, must tick the agreement box,
 * and submits. onViewClicked validates the input and dispatches to toYzmLogin or toPwdLogin, or,
 * for the WeChat button, goes through UmengLogin to signInWith. Each of these posts a
 * LoginJsonBean as JSON to the same login endpoint with a different type ("2" code, "1" password,
 * "3" openid), and on result "0" stores "uid" and calls getInfo. getInfo fetches the profile,
 * caches it as JSON, opens the main route and finishes this screen. The flags isYam, isPwd and
 * isSelect carry mode, remember-password and agreement state between clicks, and setUI must run
 * after isYam changes.
 */
package com.mall.lxkj.login.ui;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.mall.lxkj.common.utils.MD5Utils;
import com.mall.lxkj.common.utils.SmsTimeUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.login.R;
import com.mall.lxkj.login.entity.LoginJsonBean;
import com.mall.lxkj.login.entity.SmsEntity;
import com.mall.lxkj.myapplication.UmengLogin;

/**
 * 登录
 */
@Route(path = "/login/login")
public class LoginActivity extends BaseActivity {
    /**
     * Selects the visible mode: setUI reads it to show either the code or the password fields, and
     * btn_login reads it to choose toYzmLogin or toPwdLogin.
     */
    private boolean isYam = false;//是否验证码登录
    /**
     * Set only by togglePwd's listener and read only after a successful password login, where it
     * decides whether the typed password or an empty string is saved under "pwd".
     */
    private boolean isPwd = false;//是否记住密码
    /**
     * Starts false, so login is refused until the user taps iv_isSelect; each tap flips it and
     * swaps the ok_on/ok_off image.
     */
    private boolean isSelect = false;//是否同意协议



    /**
     * These fields are filled by LoginActivity_ViewBinding from activity_login and set back to
     * null by its unbind.
     */
    @BindView(R.id.et_login_mobile)
    ClearEditText etLoginMobile;
    @BindView(R.id.et_yzm)
    ClearEditText etYzm;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.cl_yzm)
    ConstraintLayout clYzm;
    @BindView(R.id.et_login_pwd)
    ClearEditText etLoginPwd;
    @BindView(R.id.cl_pwd)
    ConstraintLayout clPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_login_yzm)
    TextView tvLoginYzm;
    @BindView(R.id.tv_login_pwd)
    TextView tvLoginPwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.toggleLoginPwd)
    ToggleButton toggleLoginPwd;
    @BindView(R.id.togglePwd)
    ToggleButton togglePwd;
    @BindView(R.id.iv_isSelect)
    ImageView ivIsSelect;



    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Syncs the agreement image with isSelect; since the field starts false, the box normally
        // starts unticked.
        if (isSelect) {
            ivIsSelect.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
        } else {
            ivIsSelect.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
        }
        // Prefills the phone saved by any successful login and the password saved by a remembered
        // password login; a password login without remember stores "", so the field then stays
        // empty.
        if (SPUtils.getInstance().getString("phone") != null) {
            etLoginMobile.setText(SPUtils.getInstance().getString("phone"));
        }
        if (SPUtils.getInstance().getString("pwd") != null) {
            etLoginPwd.setText(SPUtils.getInstance().getString("pwd"));
        }
        // Eye toggle: checked shows the password as plain text, unchecked masks it, and the
        // background swaps between pwd_on and pwd_off to match.
        toggleLoginPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleLoginPwd.setBackgroundResource(isChecked ? R.drawable.pwd_on : R.drawable.pwd_off);
                // Setting the state the button already has raises no further change event, so this
                // call does not loop back into the listener.
                toggleLoginPwd.setChecked(isChecked);
                //********************************* 主要就是控制TextView显示隐藏的样式 ***************************************
                if (isChecked) {
                    //显示文本
                    etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏文本
                    etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // Remember-password toggle: it only updates isPwd and its image here; the choice takes
        // effect when toPwdLogin succeeds.
        togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                togglePwd.setBackgroundResource(isChecked ? R.drawable.ok_on : R.drawable.ok_off);
                togglePwd.setChecked(isChecked);
                if (isChecked) {
                    isPwd = true;
                    //记住密码
                } else {
                    //不记住密码
                    isPwd = false;
                }
            }
        });
        // Applies the layout for the initial mode; isYam starts false, so the password fields show
        // first.
        setUI();
    }

    /**
     * Both branches set all five views, so calling it after any mode change fully restores the
     * layout; rlPwd is shown only together with the password fields.
     */
    private void setUI() {
        if (isYam) {
            //验证码
            tvLoginYzm.setTextColor(getResources().getColor(R.color.selected));
            tvLoginPwd.setTextColor(getResources().getColor(R.color.gray_33));
            clYzm.setVisibility(View.VISIBLE);
            clPwd.setVisibility(View.GONE);
            rlPwd.setVisibility(View.GONE);
        } else {
            //密码
            tvLoginYzm.setTextColor(getResources().getColor(R.color.gray_33));
            tvLoginPwd.setTextColor(getResources().getColor(R.color.selected));
            clYzm.setVisibility(View.GONE);
            clPwd.setVisibility(View.VISIBLE);
            rlPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for every click wired by LoginActivity_ViewBinding; it branches on the view id,
     * and ids with no branch do nothing.
     */
    @OnClick({R.id.iv_black, R.id.iv_isSelect, R.id.tv_login_yzm, R.id.tv_login_pwd, R.id.et_yzm, R.id.tv_getCode,
            R.id.tv_register, R.id.tv_forget, R.id.tv_agreement, R.id.tv_privacy, R.id.btn_login, R.id.iv_wx})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_black) {
            // The back button closes the screen through ViewManager instead of calling finish
            // directly.
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_isSelect) {
            if (!isSelect) {
                isSelect = true;
                ivIsSelect.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
            } else {
                isSelect = false;
                ivIsSelect.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
            }
        } else if (id == R.id.tv_login_yzm) {
            isYam = true;
            setUI();
        } else if (id == R.id.tv_login_pwd) {
            isYam = false;
            setUI();
        } else if (id == R.id.tv_getCode) {
            //获取验证码
            if (!IsMobileUtils.isMobileNO(etLoginMobile.getText().toString())) {
                ToastUtils.showLongToast("手机号格式错误！");
                return;
            }
            // The countdown on tvGetCode starts before the request goes out; sendCode's callbacks
            // only show toasts and do not touch it.
            SmsTimeUtils.check(1, false);//短信倒计时
            SmsTimeUtils.startCountdown(tvGetCode);
            sendCode();
        } else if (id == R.id.tv_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.tv_forget) {
            ARouter.getInstance().build("/login/resetLoginPwd").withInt("type", 0).navigation();
        } else if (id == R.id.tv_agreement) {
            //用户协议 id 15
            startActivity(new Intent(this, AgreementWebViewActivity.class).putExtra("id", "15"));
        } else if (id == R.id.tv_privacy) {
            //平台隐私 id 16
            startActivity(new Intent(this, AgreementWebViewActivity.class).putExtra("id", "16"));
        } else if (id == R.id.btn_login) {
            // Checks run in a fixed order and stop at the first failure: agreement, phone format,
            // then input length for the current mode. For example, a 7-character password in
            // password mode shows the length toast and sends nothing, while 8 or more goes on to
            // toPwdLogin.
            if (!isSelect) {
                ToastUtils.showLongToast("同意平台协议，才能登录");
                return;
            }
            if (!IsMobileUtils.isMobileNO(etLoginMobile.getText().toString())) {
                ToastUtils.showLongToast("手机号格式错误！");
                return;
            }
            if (isYam) {
                // Only the length is checked locally; a code longer than 6 characters is still
                // sent exactly as typed.
                if (etYzm.getText().length() < 6) {
                    ToastUtils.showLongToast("验证码位数不够！");
                    return;
                }
                //验证码登录
                toYzmLogin();
            } else {
                if (etLoginPwd.getText().length() < 8) {
                    ToastUtils.showLongToast("密码位数不够！");
                    return;
                }
                //密码登录
                toPwdLogin();
            }
        } else if (id == R.id.iv_wx) {
            //微信第三方登陆
            UmengLogin.shareLoginUmeng(LoginActivity.this, "wx", new UmengLogin.LoginSuccessCallback() {
                @Override
                public void getLoginData(String uid, String iconurl, String name, String type) {
                    signInWith(uid, iconurl, name, "1", type);
                }
            });
        }
    }

    /**
     * Posts the entered mobile to getAuthCode. Result "0" shows a sent toast, any other result
     * shows the server's resultNote, and onFailure or onError show the message from HttpClient.
     */
    private void sendCode() {
        SmsJsonBean smsJsonBean = new SmsJsonBean();
        smsJsonBean.setMobile(etLoginMobile.getText().toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.1/apiService")
                .url("apiService/member/getAuthCode")
                .bodyType(3, SmsEntity.class)
                .paramsJson(new Gson().toJson(smsJsonBean))
                .build()
                .postJson(new OnResultListener<SmsEntity>() {
                    @Override
                    public void onSuccess(SmsEntity entity) {
                        if (!"0".equals(entity.getResult())) {
                            ToastUtils.showShortToast(entity.getResultNote());
                            return;
                        }
                        ToastUtils.showShortToast("已发送！");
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

    /**
     * 验证码登录
     */
    private void toYzmLogin() {
        // Falls back to an empty rid when no "deviceToken" is stored, so the login request is
        // still sent.
        String deviceToken = "";//设备Id
        if (SPUtils.getInstance().getString("deviceToken") != null) {
            deviceToken = SPUtils.getInstance().getString("deviceToken");
        }
        LoginJsonBean loginJsonBean = new LoginJsonBean();
        // Type "2" marks a code login on the shared login endpoint; toPwdLogin uses "1" and
        // signInWith "3".
        loginJsonBean.setType("2");
        loginJsonBean.setMobile(etLoginMobile.getText().toString());
        loginJsonBean.setAuthCode(etYzm.getText().toString());
        loginJsonBean.setRid(deviceToken);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.1/apiService")
                .url("apiService/member/login")
                .bodyType(3, LoginBean.class)
                .paramsJson(new Gson().toJson(loginJsonBean))
                .build()
                .postJson(new OnResultListener<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        // Result "2" is tested first: it shows the note and opens
                        // RegisterActivity. Any other result that is not "0" only shows the note.
                        if ("2".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                            return;
                        }
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // The uid is stored before getInfo runs, and the phone is kept so initView
                        // can prefill it next time.
                        if (bean.getResult() != null) {
                            SPUtils.getInstance().put("uid", bean.getUid());
                            SPUtils.getInstance().put("phone", etLoginMobile.getText().toString());//保存phone
                            getInfo();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String error) {

                    }
                });
    }

    /**
     * 密码登录
     */
    private void toPwdLogin() {
        String deviceToken = "";//设备Id
        if (SPUtils.getInstance().getString("deviceToken") != null) {
            deviceToken = SPUtils.getInstance().getString("deviceToken");
        }
        LoginJsonBean loginJsonBean = new LoginJsonBean();
        loginJsonBean.setType("1");
        loginJsonBean.setMobile(etLoginMobile.getText().toString());
        // The server receives MD5Utils.MD5 of the typed password, while the remember branch below
        // saves the typed text itself, which is what initView puts back into the field.
        loginJsonBean.setPassword(MD5Utils.MD5(etLoginPwd.getText().toString()));
        loginJsonBean.setRid(deviceToken);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.1/apiService")
                .url("apiService/member/login")
                .bodyType(3, LoginBean.class)
                .paramsJson(new Gson().toJson(loginJsonBean))
                .build()
                .postJson(new OnResultListener<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        // Result handling matches toYzmLogin; the only addition is the
                        // remember-password write on success.
                        if ("2".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                            return;
                        }

                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        if (bean.getResult() != null) {
                            SPUtils.getInstance().put("uid", bean.getUid());
                            SPUtils.getInstance().put("phone", etLoginMobile.getText().toString());//保存phone
                            // Writing "" when remember is off replaces any password saved by an
                            // earlier login.
                            if (isPwd) {
                                //记住密码
                                SPUtils.getInstance().put("pwd", etLoginPwd.getText().toString());
                            } else {
                                SPUtils.getInstance().put("pwd", "");
                            }
                            getInfo();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String error) {

                    }
                });
    }

    /**
     * 第三方登录
     *
     * @param type     用户类型 1-wx
     */
    private void signInWith(String uid, String iconurl, String name, String type, String typeUid) {

        String deviceToken = "";//设备Id
        if (SPUtils.getInstance().getString("deviceToken") != null) {
            deviceToken = SPUtils.getInstance().getString("deviceToken");
        }
        LoginJsonBean loginJsonBean = new LoginJsonBean();
        // Only openid and rid are sent; the avatar and name from UmengLogin stay in the enclosing
        // parameters for the binding screen.
        loginJsonBean.setType("3");
        loginJsonBean.setOpenid(uid);
        loginJsonBean.setRid(deviceToken);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.1/apiService")
                .url("apiService/member/login")
                .bodyType(3, LoginBean.class)
                .paramsJson(new Gson().toJson(loginJsonBean))
                .build()
                .postJson(new OnResultListener<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        if (bean.getResult() != null) {
                            // With result "0", an empty uid means the openid has no linked
                            // account, so LoginBindingActivity receives openid, avatar and
                            // nickname and this screen stays open; a non-empty uid is stored and
                            // login continues through getInfo.
                            if (!"".equals(bean.getUid())) {
                                SPUtils.getInstance().put("uid", bean.getUid());
                                getInfo();
                            } else {
                                //微信首次登陆，请绑定手机号
                                startActivity(new Intent(LoginActivity.this, LoginBindingActivity.class).putExtra("openid", uid).putExtra("avatar", iconurl).putExtra("nickname", name));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String error) {

                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getInfo() {
        // All three login paths store "uid" before calling this; the request's uid comes from
        // GlobalInfo.getUserId().
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1/apiService")
                .url("apiService/member/myProfile")
                .bodyType(3, UserInfoEntity.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        // A result other than "0" stops here with a toast, leaving the uid stored
                        // by the login but no cached profile, and the user stays on this screen.
                        if (!"0".equals(entity.getResult())) {
                            ToastUtils.showShortToast(entity.getResultNote());
                            return;
                        }
                        // The whole entity is cached as JSON under "KEY_UserInfoEntity" before the
                        // main route is opened and this activity is finished.
                        String json = new Gson().toJson(entity);
                        SPUtils.getInstance().put("KEY_UserInfoEntity", json);
                        ARouter.getInstance().build("/main/main").navigation();
                        ViewManager.getInstance().finishActivity();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String error) {

                    }
                });
    }

}
