/*
 * Verifies the phone bound to the account before it can be changed. initView prefills the field
 * from the cached phone. The code button checks the number, starts the countdown and asks the
 * server to text a code, and the confirm button sends the user id and that code for checking. A
 * "0" result opens UpdatePhone2Activity and closes this screen; any other outcome shows a toast
 * and stays.
 */
package com.mall.lxkj.mine.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.SmsJsonBean;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.IsMobileUtils;
import com.mall.lxkj.common.utils.SmsTimeUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.mine.Constants;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;

/**
 * Changing the bound phone, step 1: the user confirms the phone now bound with an SMS code, then
 * UpdatePhone2Activity binds the new one.
 */
public class PhoneActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_mobile)
    ClearEditText etMobile;
    @BindView(R2.id.et_yzm)
    ClearEditText etYzm;
    @BindView(R2.id.tv_getCode)
    TextView tvGetCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_verify;
    }

    @Override
    protected void initView() {
        titleText.setText("验证原手机号");
        // Prefers the cached phone and falls back to the cached mobile. The field is filled only
        // when the value passes the mobile format check, so a malformed cached value leaves it
        // empty.
        String phone = GlobalInfo.getPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = GlobalInfo.getMobile();
        }
        if (IsMobileUtils.isMobileNO(phone)) {
            etMobile.setText(phone);
        }
    }

    @OnClick({R2.id.ll_back, R2.id.tv_getCode, R2.id.btn_ok})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_getCode) {
            if (!IsMobileUtils.isMobileNO(etMobile.getText().toString())) {
                ToastUtils.showShortToast("手机号格式错误！");
                return;
            }
            // The countdown starts before the request is sent and runs whether or not the send
            // succeeds.
            SmsTimeUtils.check(1, false);
            SmsTimeUtils.startCountdown(tvGetCode);
            // The code goes to whatever number is in the field, which the user may have changed
            // from the prefilled one.
            sendCode(etMobile.getText().toString());
        } else if (id == R.id.btn_ok) {
            if (!IsMobileUtils.isMobileNO(etMobile.getText().toString())) {
                ToastUtils.showShortToast("手机号格式错误！");
                return;
            }
            // Only a minimum of 6 characters is checked: "12345" is refused, while "1234567" is
            // sent as it is.
            if (etYzm.getText().toString().length() < 6) {
                ToastUtils.showShortToast("请输入验证码");
                return;
            }
            checkPhone();
        }
    }

    /**
     * The server's note is shown whatever the result code, so a refused send is reported the same
     * way as a successful one.
     */
    private void sendCode(String phone) {
        SmsJsonBean bean = new SmsJsonBean();
        bean.setPhone(phone);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url(Constants.SENDCODE)
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        ToastUtils.showShortToast(result.getResultNote());
                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onFailure(String failure) {
                        ToastUtils.showShortToast(failure);
                    }
                });
    }

    /**
     * The server accepts the code only when it was sent to the phone now bound.
     */
    private void checkPhone() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        // The typed phone is not sent; the check goes by user id and code alone.
        bean.setCode(etYzm.getText().toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url(Constants.VILATEUSERPHONE)
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if ("0".equals(result.getResult())) {
                            startActivity(new Intent(mContext, UpdatePhone2Activity.class));
                            // The screen closes only on success, so after a wrong code the user
                            // can retry here.
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onFailure(String failure) {
                        ToastUtils.showShortToast(failure);
                    }
                });
    }
}
