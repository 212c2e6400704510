/*
 * Binds job listing rows: a rounded logo, title, salary, hourly wage, distance and sign-up count.
 * The row's labels are shown in a TagFlowLayout. Each bind gives the flow layout a new
 * LabelAdapter built from that row's label list, so recycled rows show only their own tags.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.EnterpriseListBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseAdapter extends BaseQuickAdapter<EnterpriseListBean.DataListBean, BaseViewHolder> {

    public EnterpriseAdapter(int item_enterprise_select, @Nullable List<EnterpriseListBean.DataListBean> data) {
        super(item_enterprise_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseListBean.DataListBean item) {
        // The logo gets a corner radius of 2, with ic_placeholder0 used while loading and on
        // error.
        Glide.with(mContext).load(item.getLogo())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 2))
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_position));
        // The fixed text is placed around the values. A wage of "20" becomes "20/小时", and a
        // distance of "1.5" becomes "距离 1.5km".
        helper.setText(R.id.tv_position, item.getWorkname())
                .setText(R.id.tv_price, item.getSalary())
                .setText(R.id.tv_priceHour, item.getWages()+"/小时")
                .setText(R.id.tv_distance, "距离 " + item.getDistance()+"km")
                .setText(R.id.tv_baoming, "已报名 " + item.getBaoming());

        TagFlowLayout tvLabel = helper.getView(R.id.tfl_label);
        // The labels are copied into a new list before being handed to the tag adapter.
        List<String> tagList = new ArrayList<>();
        tagList.addAll(item.getLabel());

        // Replacing the adapter on each bind lets the flow layout rebuild its tags for this row.
        LabelAdapter labelAdapter = new LabelAdapter(mContext, tagList);
        tvLabel.setAdapter(labelAdapter);
    }
}
