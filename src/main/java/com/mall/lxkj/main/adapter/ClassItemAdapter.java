/*
 * Binds the child entries of a class category to rows with a circular image and a name. The base
 * adapter calls convert for each shown row, handing it the holder and the child entry at that
 * position.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.ClassCleanBean;

import java.util.List;

public class ClassItemAdapter extends BaseQuickAdapter<ClassCleanBean.DataListBean.ChildrenBean, BaseViewHolder> {

    public ClassItemAdapter(int layoutResId, @Nullable List<ClassCleanBean.DataListBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassCleanBean.DataListBean.ChildrenBean item) {
        // The image is circle-cropped. There is no placeholder while it loads, so a recycled row
        // can briefly show the old picture; on failure this module's ic_placeholder is shown
        // instead.
        Glide.with(mContext).load(item.getImage()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.ic_placeholder)).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name,item.getName());
    }
}
