package com.mall.lxkj.main.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;

/**
 * Employer certification for info posts (category 6): name, ID number, phone, city, ID card and
 * business licence photos, agreement.
 */
public class GuzhuRenzhengActivity extends BaseRenzhengActivity {

    @BindView(R2.id.img1)
    ImageView img1;
    @BindView(R2.id.img2)
    ImageView img2;
    @BindView(R2.id.img1_closed)
    ImageView img1_closed;
    @BindView(R2.id.img2_closed)
    ImageView img2_closed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renzheng_guzhu;
    }

    @Override
    protected void initView() {
        setSlots("雇主认证", new String[]{"身份证人像面", "营业执照"},
                new ImageView[]{img1, img2}, new ImageView[]{img1_closed, img2_closed});
    }

    @Override
    protected String certificationType() {
        return "6";
    }
}
