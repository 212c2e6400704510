/*
 * Lists training items from TrainListBean, showing each title and turning the string status into a
 * label: "0" reads 未培训 and "1" reads 已培训.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.TrainListBean;

import java.util.List;

public class TrainAdapter extends BaseQuickAdapter<TrainListBean.DataListBean, BaseViewHolder> {
    public TrainAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainListBean.DataListBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // Status is matched as text; other status values set no text on tv_state.
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.tv_state, "未培训");
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.tv_state, "已培训");
        }
    }

}
