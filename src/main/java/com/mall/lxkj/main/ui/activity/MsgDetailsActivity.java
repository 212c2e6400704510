/*
 * Shows one message passed in under the intent extra "msg": the header title is chosen from the
 * message type, and the title, date and content are copied into text views. The back row closes
 * the screen through ViewManager.
 */
package com.mall.lxkj.main.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.MsgListBean;

public class MsgDetailsActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    private MsgListBean.DataListBean msgBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_details;
    }

    @Override
    protected void initView() {
        // Reads the extra as a serialized bean, so the sender must put it under the key "msg".
        msgBean = (MsgListBean.DataListBean) getIntent().getSerializableExtra("msg");

        // Types "0", "1" and "2" each get a fixed header; any other value leaves the header as the
        // layout set it.
        switch (msgBean.getMessageType()) {
            case "0":
                titleText.setText("系统通知");
                break;
            case "1":
                titleText.setText("订单消息");
                break;
            case "2":
                titleText.setText("审核消息");
                break;
        }

        tvTitle.setText(msgBean.getTitle());
        tvDate.setText(msgBean.getCreateDate());
        tvContent.setText(msgBean.getContent());

    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }
}
