/*
 * Runs the first step of changing a phone number. The user requests an SMS code for the number
 * stored in GlobalInfo, types it in, and submits it to be checked against the current user id.
 * onViewClicked handles the back, get-code and submit clicks. sendCode and updatePhone each post a
 * Gson-serialised bean through HttpClient and report the outcome with a toast.
 * UpdatePhone2Activity opens only when the check returns result "0", so the second step is reached
 * only after the old number passes.
 */
package com.mall.lxkj.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.mall.lxkj.common.utils.SmsTimeUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;

public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_old_getCode)
    TextView tvOldGetCode;
    @BindView(R2.id.et_old_yzm)
    EditText etOldYzm;
    @BindView(R2.id.tv_old_mobile)
    TextView tvOldMobile;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initView() {
        titleText.setText("验证身份");
    }

    @OnClick({R2.id.ll_back, R2.id.tv_old_getCode, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_old_getCode) {
            SmsTimeUtils.check(1, false);

            // The countdown starts without waiting for the request's outcome, so it runs even if
            // sending the code later fails.
            SmsTimeUtils.startCountdown(tvOldGetCode);
            // The code is sent to the number held in GlobalInfo, not to anything typed on this
            // screen.
            sendCode(GlobalInfo.getMobile());
        } else if (id == R.id.btn_submit) {
            // Only the length is checked. A 5-character entry such as 12345 is rejected with a
            // toast, while 123456 or anything longer is sent to the server unchanged.
            if (etOldYzm.getText().toString().length() < 6) {
                ToastUtils.showShortToast("请输入验证码");
            } else {
                updatePhone();
            }
        }
    }

    /**
     * Posts the phone number as JSON and shows the server's resultNote for every result code, so
     * the user sees the server's message whether the request was accepted or refused.
     */
    private void sendCode(String phone) {
        SmsJsonBean bean = new SmsJsonBean();
        bean.setPhone(phone);
        HttpClient client = new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/getAuthCode")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build();
        client.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if ("0".equals(result.getResult())) {
                    ToastUtils.showShortToast(result.getResultNote());
                } else {
                    ToastUtils.showShortToast(result.getResultNote());
                }
            }

            // onError and onFailure only show the text they receive; the request is not retried.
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
     * 验证原手机号
     */
    private void updatePhone() {
        // The request carries the stored user id and the typed code; the phone number itself is
        // not part of this body.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCode(etOldYzm.getText().toString());
        HttpClient client = new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("api/user/vilateUserPhone")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build();
        client.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if ("0".equals(result.getResult())) {
                    // Result "0" means the code was accepted. The second step starts, and then
                    // ViewManager is asked to finish the current activity.
                    startActivity(new Intent(mContext, UpdatePhone2Activity.class));
                    ViewManager.getInstance().finishActivity();
                } else {
                    // Any other result leaves this screen open and shows the server's note, so the
                    // user can correct the code and submit again.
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
