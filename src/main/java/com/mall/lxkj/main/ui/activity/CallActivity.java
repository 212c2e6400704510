/*
 * Shows the customer-service contact screen: it loads the QR code image and the phone number from
 * GlobalInfo when the view is built. When no phone is stored it shows a fallback label.
 * ButterKnife binds the three views and sends taps on the back and call rows to onViewClicked,
 * through CallActivity_ViewBinding.
 */
package com.mall.lxkj.main.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;

/**
 * 客服中心: the customer-service WeChat QR code and phone from the stored profile
 * (wechatQRCode, rechargePhone); the phone row opens the dialler.
 */
public class CallActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    protected void initView() {
        titleText.setText("客服中心");

        // Glide loads the image asynchronously. The same placeholder shows while loading and when
        // the load fails, for example for an empty or unreachable address.
        Glide.with(mContext)
                .load(GlobalInfo.getWechatQRCode())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into(ivQrcode);

        String phone = GlobalInfo.getRechargePhone();
        // A null or empty phone shows 暂无 instead of a blank row.
        tvPhone.setText(TextUtils.isEmpty(phone) ? "暂无" : phone);
    }

    @OnClick({R2.id.ll_back, R2.id.rl_call})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_call) {
            // The number is read again at tap time rather than taken from tvPhone, so the 暂无 label
            // is never dialled; with no number stored, only a toast is shown.
            String phone = GlobalInfo.getRechargePhone();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShortToast("暂无客服电话");
            } else {
                callPhone(phone);
            }
        }
    }
}
