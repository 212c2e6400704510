/*
 * Binds the goods lines of a food order, choosing which of two prices to show by the type given at
 * construction. The rest of each row is name, spec, count and a rounded image. Taps on the select
 * icon go to the adapter's item-child click listener.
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

public class OrderOkFoodsGoodsAdapter extends BaseQuickAdapter<FoodsCartListBean.DataListBean.GoodsCartListBean, BaseViewHolder> {

    /**
     * A type of 1 selects getTakeoutPrice and 2 selects getDineInPrice. The default is replaced by
     * the constructor argument.
     */
    private int type = 1;

    public OrderOkFoodsGoodsAdapter(int layoutResId, @Nullable List data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, FoodsCartListBean.DataListBean.GoodsCartListBean item) {

        // Any other type leaves tv_price untouched, so a recycled row keeps its earlier text.
        if (type == 1) {
            holder.setText(R.id.tv_price, "￥" + item.getTakeoutPrice());
        } else if (type == 2) {
            holder.setText(R.id.tv_price, "￥" + item.getDineInPrice());
        }

        holder.setText(R.id.tv_goods, item.getName())
                .setText(R.id.tv_specs, item.getSkuName())
                .setText(R.id.tv_count, "X" + item.getCount())
                .addOnClickListener(R.id.iv_isSelect);
        // The same placeholder is shown while loading and when the load fails.
        Glide.with(mContext)
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3))
                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                .into((ImageView) holder.getView(R.id.iv_goods));
    }
}
