/*
 * Shows a contact-support page. It displays a QR code image loaded from a URL in GlobalInfo and
 * has a button that opens the dialer with the recharge phone from GlobalInfo. getPermission and
 * setImage form a second path: after storage permissions are granted, setImage draws a QR code
 * encoding the same url into the same ImageView and replaces whatever Glide showed.
 */
package com.mall.lxkj.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import com.mall.lxkj.main.R;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.encode.CodeCreator;

//联系客服
public class RechargeActivity extends BaseActivity {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    /**
     * QR image URL read from GlobalInfo in initView. setImage encodes this value, so it needs to
     * be set before that runs.
     */
    private String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {

        titleText.setText("联系客服");

        url = GlobalInfo.getRechargeWechatQRCode();

        // The placeholder shows while loading and stays if the load fails.
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into(ivQrcode);

    }


    @OnClick({R.id.ll_back, R.id.rl_call})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_call) {
            callPhone(GlobalInfo.getRechargePhone());
        }
    }

    private void getPermission(Activity activity) {
        // Requests both storage permissions at runtime. On grant setImage runs; on denial the
        // request starts again, so it repeats until the user grants it.
        AndPermission.with(activity)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(permissions -> {
                    // Storage permission are allowed.
                    setImage();
                })
                .onDenied(permissions -> {
                    // Storage permission are not allowed.
                    getPermission(RechargeActivity.this);
                })
                .start();
    }

    private void setImage() {
      Bitmap logoBitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.app);
        // Encodes url as a 400 by 400 QR bitmap, with null passed for the logo.
        Bitmap bitmap = CodeCreator.createQRCode(url, 400, 400, null);
        ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
