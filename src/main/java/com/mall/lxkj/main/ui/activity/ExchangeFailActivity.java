/*
 * Shows a fixed "exchange failed" screen whose only action, the back row, closes it through
 * ViewManager.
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
 * 兑换失败
 */
public class ExchangeFailActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_fail;
    }

    @Override
    protected void initView() {
        // The title text is the only view this screen changes.
        titleText.setText("兑换失败");
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // Switches on the clicked id so more targets can share this handler; only ll_back is
        // bound, and no result is set on close.
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
        }
    }
}
