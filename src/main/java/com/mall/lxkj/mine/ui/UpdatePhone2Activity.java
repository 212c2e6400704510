/*
 * Binds a new phone number to the signed-in account in two steps. Tapping get-code checks the
 * number's format, starts the resend countdown on that text view and asks the server to send a
 * verification code. Submitting checks the number again and requires a code of at least six
 * characters, then posts uid, code and phone. On result "0" the number is stored locally under
 * "phone" and the screen closes; any other outcome only shows a toast.
 */
package com.mall.lxkj.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.SmsJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.http.UpdataUtils;
import com.mall.lxkj.common.utils.IsMobileUtils;
import com.mall.lxkj.common.utils.SmsTimeUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.entity.UpdatePhoneJsonBean;

public class UpdatePhone2Activity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_new_mobile)
    EditText etNewMobile;
    @BindView(R2.id.et_new_yzm)
    EditText etNewYzm;
    @BindView(R2.id.tv_new_getCode)
    TextView tvNewGetCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone2;
    }

    @Override
    protected void initView() {
        titleText.setText("绑定新手机");
    }

    @OnClick({R2.id.ll_back, R2.id.tv_new_getCode, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_new_getCode) {
            if (!IsMobileUtils.isMobileNO(etNewMobile.getText().toString())) {
                ToastUtils.showLongToast("手机号格式错误！");
                return;
            }
            // The countdown starts before the request is sent, so it keeps running even when
            // sending fails.
            SmsTimeUtils.check(1, false);
            SmsTimeUtils.startCountdown(tvNewGetCode);

            sendCode(etNewMobile.getText().toString());
        } else if (id == R.id.btn_submit) {
            if (!IsMobileUtils.isMobileNO(etNewMobile.getText().toString())) {
                ToastUtils.showShortToast("手机号格式错误！");
                return;
            }
            // Only length is checked here: under six characters is rejected, and longer input goes
            // to the server as typed.
            if (etNewYzm.getText().toString().length() < 6) {
                ToastUtils.showShortToast("请输入验证码");
                return;
            }

            updatePhone();
        }
    }

    /**
     * Posts the phone number as JSON and shows the server's result note whether or not the result
     * is "0"; errors and failures show their message. Nothing is stored from this reply, because
     * the user types the received code in by hand.
     */
    private void sendCode(String phone) {
        SmsJsonBean smsJsonBean = new SmsJsonBean();
        smsJsonBean.setPhone(phone);

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/getAuthCode")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(smsJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if ("0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    /**
     * The code and number are read from the fields at submit time, so any edit made after
     * requesting the code is what gets sent.
     */
    private void updatePhone() {
        UpdatePhoneJsonBean updatePhoneJsonBean = new UpdatePhoneJsonBean();
        updatePhoneJsonBean.setUid(GlobalInfo.getUserId());
        updatePhoneJsonBean.setCode(etNewYzm.getText().toString());
        updatePhoneJsonBean.setPhone(etNewMobile.getText().toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("api/user/updateBindPhone")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(updatePhoneJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseBean result) {
                        if ("0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            // The number is read from the field again when the reply arrives, and
                            // is saved under the "phone" key before finishActivity closes the
                            // screen.
                            UpdataUtils.setValue("phone", etNewMobile.getText().toString());
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

}
