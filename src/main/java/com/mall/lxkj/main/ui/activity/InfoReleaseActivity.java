/*
 * Form screen for releasing a new information post. It binds the form's text inputs, image list
 * and price label, sets the page title, and routes clicks on its fields and buttons to one
 * handler. The back entry closes the screen through ViewManager.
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

public class InfoReleaseActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.et_tpe)
    EditText etTpe;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.et_top)
    EditText etTop;
    @BindView(R.id.et_top_time)
    EditText etTopTime;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_money)
    TextView tvMoney;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_release;
    }

    @Override
    protected void initView() {
        // The title is fixed text, set once when the view is initialised.
        titleText.setText("信息发布");
    }

    /**
     * One handler serves all eight click ids, chosen by the clicked view's id. ll_back finishes
     * the current activity through ViewManager's shared instance.
     */
    @OnClick({R.id.ll_back, R.id.et_tpe, R.id.et_time, R.id.et_top, R.id.et_top_time, R.id.btn_pay, R.id.btn_vip, R.id.btn_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.et_tpe:

                break;
            case R.id.et_time:

                break;
            case R.id.et_top:

                break;
            case R.id.et_top_time:

                break;
            case R.id.btn_pay:

                break;
            case R.id.btn_vip:

                break;
            case R.id.btn_month:

                break;
        }
    }
}
