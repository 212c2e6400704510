/*
 * Shows a fixed title on the success layout and closes itself through ViewManager when the back
 * area is tapped.
 */
package com.mall.lxkj.mine.ui;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;

public class SuccessActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    protected void initView() {
        titleText.setText("认证成功");
    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }
}
