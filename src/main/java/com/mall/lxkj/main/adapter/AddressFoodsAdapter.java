/*
 * Binds each food-delivery address to a row, with phone and name joined into one text and an
 * optional label. Delete and edit taps are passed to the list's child-click listener.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.AddressFoodsListBean;

import java.util.List;

public class AddressFoodsAdapter extends BaseQuickAdapter<AddressFoodsListBean.DataListBean, BaseViewHolder> {

    //定义构造方法
    public AddressFoodsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressFoodsListBean.DataListBean bean) {
        holder.setText(R.id.tv_info, bean.getPhone() + bean.getName())
                .setText(R.id.tv_label, bean.getLabel())
                .setText(R.id.tv_address, bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getLocation());
        holder.addOnClickListener(R.id.tv_del);
        holder.addOnClickListener(R.id.tv_edit);
        // The label is hidden only for the empty string, and both branches set visibility, so a
        // recycled row never keeps the previous address's state. A null label throws
        // NullPointerException on equals.
        if (bean.getLabel().equals("")) {
            holder.setVisible(R.id.tv_label, false);
        } else {
            holder.setVisible(R.id.tv_label, true);
        }
    }
}
