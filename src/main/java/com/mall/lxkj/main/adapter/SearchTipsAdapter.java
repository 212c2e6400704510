/*
 * Shows search suggestions as a name plus a category label chosen from the item's type code.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.SearchTipListBean;

import java.util.List;

public class SearchTipsAdapter extends BaseQuickAdapter<SearchTipListBean.DataListBean, BaseViewHolder> {

    public SearchTipsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchTipListBean.DataListBean item) {

        helper
                .setText(R.id.tv_name, item.getName());

        // Only "1", "2" and "3" set a label. Any other code leaves tv_type as it was, so a
        // recycled row can keep the earlier item's label. A null type throws NullPointerException,
        // since a switch on a String calls hashCode.
        switch (item.getType()) {
            case "1":
                helper
                        .setText(R.id.tv_type, "电商");
                break;
            case "2":
                helper
                        .setText(R.id.tv_type, "美食");
                break;
            case "3":
                helper
                        .setText(R.id.tv_type, "信息");
                break;
        }
    }
}
