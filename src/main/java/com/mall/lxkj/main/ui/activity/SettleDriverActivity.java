package com.mall.lxkj.main.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;

/**
 * Driver certification for info posts: category 1 (顺风车), or 2 (货运) when started with
 * extra type 1. Name, ID number, phone, city, five photos (the vehicle ones in line1), agreement.
 */
public class SettleDriverActivity extends BaseRenzhengActivity {

    @BindView(R2.id.img1)
    ImageView img1;
    @BindView(R2.id.img2)
    ImageView img2;
    @BindView(R2.id.img3)
    ImageView img3;
    @BindView(R2.id.img4)
    ImageView img4;
    @BindView(R2.id.img5)
    ImageView img5;
    @BindView(R2.id.img1_closed)
    ImageView img1_closed;
    @BindView(R2.id.img2_closed)
    ImageView img2_closed;
    @BindView(R2.id.img3_closed)
    ImageView img3_closed;
    @BindView(R2.id.img4_closed)
    ImageView img4_closed;
    @BindView(R2.id.img5_closed)
    ImageView img5_closed;
    @BindView(R2.id.line1)
    LinearLayout line1;

    // info category certified: 1 or 2
    private String category;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renzheng_driver;
    }

    @Override
    protected void initView() {
        // type 1: freight drivers (category 2); otherwise carpool drivers (category 1)
        category = getIntent().getIntExtra("type", 0) == 1 ? "2" : "1";
        setSlots("2".equals(category) ? "司机认证（货运）" : "司机认证（顺风车）",
                new String[]{"身份证人像面", "身份证国徽面", "驾驶证", "行驶证", "车辆照片"},
                new ImageView[]{img1, img2, img3, img4, img5},
                new ImageView[]{img1_closed, img2_closed, img3_closed, img4_closed, img5_closed});
    }

    @Override
    protected String certificationType() {
        return category;
    }
}
