/*
 * Supplies the landlord layout and its two photo slots to BaseRenzhengActivity. initView passes
 * the title, the slot labels and the image and close views, and certificationType returns "3".
 */
package com.mall.lxkj.main.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;

/**
 * Landlord certification for info posts (category 3): name, ID number, phone, city, ID card
 * and property photos, agreement.
 */
public class FangdongRenzhengActivity extends BaseRenzhengActivity {

    @BindView(R2.id.img2)
    ImageView img2;
    @BindView(R2.id.img3)
    ImageView img3;
    @BindView(R2.id.img2_closed)
    ImageView img2_closed;
    @BindView(R2.id.img3_closed)
    ImageView img3_closed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renzheng_fangdong;
    }

    @Override
    protected void initView() {
        // The labels, images and close icons are given in matching order: index 0 pairs with img2
        // and img2_closed, and index 1 with img3 and img3_closed.
        setSlots("房东认证", new String[]{"身份证人像面", "房产证明"},
                new ImageView[]{img2, img3}, new ImageView[]{img2_closed, img3_closed});
    }

    @Override
    protected String certificationType() {
        return "3";
    }
}
