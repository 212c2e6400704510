/*
 * Binds each mall entry's name and discount remarks into tv_title and tv_info. It keeps no state
 * of its own beyond what BaseQuickAdapter holds, and every item is bound the same way.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.OfflineVipListBean;

import java.util.List;

public class OfflineVipAdapter extends BaseQuickAdapter<OfflineVipListBean.MallListBean, BaseViewHolder> {
    public OfflineVipAdapter(int layoutResId, @Nullable List<OfflineVipListBean.MallListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineVipListBean.MallListBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_info, item.getDiscountRemarks());
    }
}
