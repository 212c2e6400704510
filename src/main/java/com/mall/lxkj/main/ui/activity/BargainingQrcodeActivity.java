package com.mall.lxkj.main.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * 面对面砍价: the bargain's QR code (extras oid, gid, name, img). A friend scans it with 扫一扫
 * on the home tab, which reads "xdj", the kind "kj" and the bargain id from the 10th character.
 */
public class BargainingQrcodeActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargaining_qrcode;
    }

    @Override
    protected void initView() {
        titleText.setText("面对面砍价");
        String oid = getIntent().getStringExtra("oid");
        tvName.setText(getIntent().getStringExtra("name"));
        Glide.with(mContext)
                .load(getIntent().getStringExtra("img"))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into(ivGoods);

        Bitmap bitmap = CodeCreator.createQRCode("xdj/kj/id=" + (oid == null ? "" : oid), 400, 400, null);
        ivQrcode.setImageBitmap(bitmap);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }
}
