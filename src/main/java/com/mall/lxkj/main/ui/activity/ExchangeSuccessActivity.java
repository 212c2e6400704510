/*
 * Shows a success screen with an empty title, where both the back row and the success button close
 * it through ViewManager.
 */
package com.mall.lxkj.main.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;

/**
 * 兑换成功
 */
public class ExchangeSuccessActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void initView() {
        // Clears the title, so the header shows no text.
        titleText.setText("");
    }

    @OnClick({R.id.ll_back, R.id.tv_success})
    public void onViewClicked(View view) {
        // Both ids take the same path, closing the screen without setting a result.
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.tv_success:
                ViewManager.getInstance().finishActivity();
                break;
        }
    }
}
