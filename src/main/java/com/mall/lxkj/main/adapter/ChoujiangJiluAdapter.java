/*
 * Shows lottery records as rows of title and lottery date. The layout is fixed in the constructor,
 * so callers pass only the data list.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.Choujiang_jiluBean;

import java.util.List;

public class ChoujiangJiluAdapter extends BaseQuickAdapter<Choujiang_jiluBean, BaseViewHolder> {
    public ChoujiangJiluAdapter(@Nullable List<Choujiang_jiluBean> data) {
        super(R.layout.item_choujiangjilu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Choujiang_jiluBean item) {
        // Both values are shown as provided by the bean, with no formatting.
        helper.setText(R.id.text1,item.getTitle());
        helper.setText(R.id.text2,item.getLotteryDate());
    }
}
