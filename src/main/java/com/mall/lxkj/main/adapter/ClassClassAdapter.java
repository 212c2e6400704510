/*
 * Renders a category list in which selected entries are highlighted. The adapter only reads
 * getSelected, so moving the highlight needs the caller to change the flags and refresh the list.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.ClassAllBean;

import java.util.List;

public class ClassClassAdapter extends BaseQuickAdapter<ClassAllBean, BaseViewHolder> {


    public ClassClassAdapter( int layoutResId, @Nullable List<ClassAllBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassAllBean item) {
        // Each branch sets the marker visibility, text color and background together. Selected
        // rows show the marker with gray_33 text on white; others hide it and use gray_66 on
        // bg_line, so recycled rows never mix the two styles.
        if (item.getSelected()) {
            helper.setVisible(R.id.v, true)
                    .setText(R.id.tv_class, item.getName())
                    .setTextColor(R.id.tv_class, mContext.getResources().getColor(R.color.gray_33))
                    .setBackgroundColor(R.id.rl, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setVisible(R.id.v, false)
                    .setText(R.id.tv_class, item.getName())
                    .setTextColor(R.id.tv_class, mContext.getResources().getColor(R.color.gray_66))
                    .setBackgroundColor(R.id.rl, mContext.getResources().getColor(R.color.bg_line));
        }
    }
}
