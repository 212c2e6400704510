/*
 * Screen with position and image lists and a remarks field; initView only sets the title, and the
 * back view is the only handled click, closing the screen through ViewManager.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;

public class ApplyDetailsActivity extends BaseActivity{
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv_position)
    RecyclerView rvPosition;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.et_remarks)
    EditText etRemarks;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_details;
    }

    @Override
    protected void initView() {
        // No adapter or layout manager is attached to either RecyclerView here, so both stay
        // empty.
        titleText.setText("下一步");
    }


    // The submit button is bound here but has no action yet
    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }
}
