/*
 * Shows each message's title and creation date and picks an icon by messageType: "1", "2" and "3"
 * each have their own drawable, and any other value falls back to the type "2" icon.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.MsgListBean;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgListBean.DataListBean, BaseViewHolder> {
    public MsgAdapter(int layoutResId, @Nullable List<MsgListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.DataListBean item) {
        // Only type "3" gets the subhead appended after a double dash: title "A" and subhead "B"
        // give "A——B".
        if (item.getMessageType().equals("3")) {
            helper.setText(R.id.tv_title, item.getTitle() + "——" + item.getSubhead());
        } else {
            helper.setText(R.id.tv_title, item.getTitle());
        }
        helper.setText(R.id.tv_title2, item.getCreateDate());

        // A switch on a String compares with equals, matching the check above; unmatched types use
        // iv_msg_2 through the default branch.
        switch (item.getMessageType()) {
            case "1":
                helper.setImageResource(R.id.iv_head, R.mipmap.iv_msg_1);
                break;
            case "2":
                helper.setImageResource(R.id.iv_head, R.mipmap.iv_msg_2);
                break;
            case "3":
                helper.setImageResource(R.id.iv_head, R.mipmap.iv_msg_3);
                break;
            default:
                helper.setImageResource(R.id.iv_head, R.mipmap.iv_msg_2);
                break;
        }
    }
}
