/*
 * Writes each record's title, value and creation date into three text views, with a minus sign put
 * in front of the value.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.JiFenListBean;

import java.util.List;

public class JiFenAdapter extends BaseQuickAdapter<JiFenListBean.DataListBean, BaseViewHolder> {
    public JiFenAdapter(int layoutResId, @Nullable List<JiFenListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenListBean.DataListBean item) {
        // The "-" is joined to the string, so a value of "20" shows as "-20".
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_jifen, "-" + item.getValue()).setText(R.id.tv_time, item.getCreateDate());

    }
}
