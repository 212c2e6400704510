/*
 * Supplies the layout, the title, three photo slots and certification code "5" that
 * BaseRenzhengActivity asks for through its overridden hooks.
 */
package com.mall.lxkj.main.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;

/**
 * Shop-owner certification for info posts (category 5): name, ID number, phone, city, ID card,
 * business licence and shop front photos, agreement.
 */
public class dianzhuRenzhengActivity extends BaseRenzhengActivity {

    /**
     * Each photo slot pairs an image view with a close view; imgN and imgN_closed are handed over
     * together in initView.
     */
    @BindView(R2.id.img1)
    ImageView img1;
    @BindView(R2.id.img2)
    ImageView img2;
    @BindView(R2.id.img3)
    ImageView img3;
    @BindView(R2.id.img1_closed)
    ImageView img1_closed;
    @BindView(R2.id.img2_closed)
    ImageView img2_closed;
    @BindView(R2.id.img3_closed)
    ImageView img3_closed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renzheng_dianzhu;
    }

    @Override
    protected void initView() {
        // The three arrays line up by index: label i, image view i and close view i describe the
        // same slot, so their order must stay in step.
        setSlots("店主认证", new String[]{"身份证人像面", "营业执照", "店铺门头照"},
                new ImageView[]{img1, img2, img3}, new ImageView[]{img1_closed, img2_closed, img3_closed});
    }

    @Override
    protected String certificationType() {
        return "5";
    }
}
