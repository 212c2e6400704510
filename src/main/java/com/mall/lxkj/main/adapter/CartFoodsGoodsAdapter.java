/*
 * Binds each takeout cart line to a row showing its name, count, takeout price behind a full-width
 * yen sign, a select icon and a rounded thumbnail. A tap on the select icon goes to the host's
 * item-child click listener. The adapter never changes the selection flag itself, so the icon only
 * switches after the caller updates the item and rebinds the row.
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

public class CartFoodsGoodsAdapter extends BaseQuickAdapter<FoodsCartListBean.DataListBean.GoodsCartListBean, BaseViewHolder> {

    public CartFoodsGoodsAdapter( int layoutResId, @Nullable List<FoodsCartListBean.DataListBean.GoodsCartListBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, FoodsCartListBean.DataListBean.GoodsCartListBean item) {

        helper.setText(R.id.tv_goods, item.getName())
                .setText(R.id.tv_count, item.getCount())
                .setText(R.id.tv_price, "\uffe5" + item.getTakeoutPrice())
                .addOnClickListener(R.id.iv_isSelect);
        // Both branches set the icon because rows are recycled; a row that only set ok_on would
        // keep that icon when later bound to an unselected item.
        if (item.getSeleck()){
            helper.setImageDrawable(R.id.iv_isSelect, mContext.getResources().getDrawable(R.mipmap.ok_on));
        }else {
            helper.setImageDrawable(R.id.iv_isSelect, mContext.getResources().getDrawable(R.mipmap.ok_off));
        }

        // GlideRoundTransform2 gets radius 3 and the application context. The same placeholder
        // drawable shows while loading and when the load fails.
        Glide.with(mContext).load(item.getImage()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3)).placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0).error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_goods));

    }
}
