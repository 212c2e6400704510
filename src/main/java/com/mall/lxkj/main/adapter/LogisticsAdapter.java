package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.LogisticsListBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsListBean.InfoBean.TracesListBean, BaseViewHolder> {

    public LogisticsAdapter(int layoutResId, @Nullable List<LogisticsListBean.InfoBean.TracesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsListBean.InfoBean.TracesListBean item) {
        helper.setText(R.id.tv_time, item.getAcceptTime())
                .setText(R.id.tv_content, item.getAcceptStation());
    }
}
