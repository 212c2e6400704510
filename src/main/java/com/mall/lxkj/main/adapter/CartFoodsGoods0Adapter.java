/*
 * Binds each goods entry inside a shop's food-cart row: name, count, dine-in price and image, plus
 * a check icon drawn from getSeleck.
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
import com.mall.lxkj.main.entity.FoodsCartListBean;

import java.util.List;

public class CartFoodsGoods0Adapter extends BaseQuickAdapter<FoodsCartListBean.DataListBean.GoodsCartListBean, BaseViewHolder> {

    //定义构造方法
    public CartFoodsGoods0Adapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FoodsCartListBean.DataListBean.GoodsCartListBean bean) {

        // Only iv_isSelect is registered, and CartFoods0Adapter forwards its taps to the fragment.
        // The price shown is getDineInPrice, e.g. 12.5 shows as ￥12.5.
        holder.setText(R.id.tv_goods, bean.getName())
                .setText(R.id.tv_count, bean.getCount())
                .setText(R.id.tv_price, "￥" + bean.getDineInPrice())
                .addOnClickListener(R.id.iv_isSelect);
        if (bean.getSeleck()) {
            holder.setImageDrawable(R.id.iv_isSelect, mContext.getResources().getDrawable(R.mipmap.ok_on));
        } else {
            holder.setImageDrawable(R.id.iv_isSelect, mContext.getResources().getDrawable(R.mipmap.ok_off));
        }
        // The image uses GlideRoundTransform2 and placeholder resources from the common module,
        // referenced through that module's R class rather than this one's.
        Glide.with(mContext).load(bean.getImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3)).placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                .into((ImageView) holder.getView(R.id.iv_goods));
    }
}
