/*
 * Fills each goods row with its name, an original price shown struck through after the "原价￥"
 * prefix, a points figure with a fixed suffix, and an image loaded through Glide with one
 * placeholder for loading and error.
 */
package com.mall.lxkj.main.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.JfGoodsListBean;

import java.util.List;

public class JfGoodsAdapter extends BaseQuickAdapter<JfGoodsListBean.DataListBean, BaseViewHolder> {
    public JfGoodsAdapter(int layoutResId, @Nullable List<JfGoodsListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JfGoodsListBean.DataListBean item) {
        // The flag is set again on every bind; OR-ing a bit that is already set leaves the paint
        // unchanged, so recycled rows keep the same look.
        TextView tvPrice = helper.getView(R.id.tv_price_old);
        // The strike-through is added to the existing paint flags, so flags such as
        // anti-aliasing are kept.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The price is concatenated after the prefix, so a price of "99" shows as 原价￥99.
        helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_price_old, "原价￥" + item.getPrice())
                .setText(R.id.tv_price, item.getUserpoint() + "积分兑换");
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_shop));
    }
}
