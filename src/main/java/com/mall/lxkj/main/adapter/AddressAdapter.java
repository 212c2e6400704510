/*
 * Binds each address entry to a list row, showing name, phone and the joined address, and marking
 * the default address with a filled or empty check icon.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.AddressListBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.DataListBean, BaseViewHolder> {


    //定义构造方法
    public AddressAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressListBean.DataListBean bean) {
        // The four address parts are concatenated with no separator, e.g. "P", "C", "D", "L"
        // become "PCDL". The four ids are registered so taps reach the adapter's child-click
        // listener.
        holder.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_phone, bean.getPhone())
                .setText(R.id.tv_address, bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getLocation())
                .addOnClickListener(R.id.iv_select)
                .addOnClickListener(R.id.tv_select)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_edit);
        // getDefaults is a numeric string: 1 shows ok_on, 0 shows ok_off, and any other number
        // sets no icon. A null or non-numeric value throws NumberFormatException.
        if (Integer.parseInt(bean.getDefaults()) == 1) {
            holder.setImageResource(R.id.iv_select, R.mipmap.ok_on);
        } else if (Integer.parseInt(bean.getDefaults()) == 0) {
            holder.setImageResource(R.id.iv_select, R.mipmap.ok_off);
        }
    }
}
