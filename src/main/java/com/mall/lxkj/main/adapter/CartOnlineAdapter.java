/*
 * Renders the online cart grouped by store. Each outer row shows the store name and a store-level
 * select icon, and holds a nested list of that store's goods driven by CartOnlineGoodsAdapter.
 * Taps inside the nested list are passed to CartOnlineActivity with both the store row and the
 * goods row, so the activity owns the cart data and every change to it.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.CartOnlineListBean;
import com.mall.lxkj.main.ui.activity.CartOnlineActivity;

import java.util.List;

public class CartOnlineAdapter extends BaseQuickAdapter<CartOnlineListBean.DataListBean, BaseViewHolder> {

    /**
     * Receives the select and delete callbacks from the nested rows, and is handed on to each
     * CartOnlineGoodsAdapter for quantity changes.
     */
    private CartOnlineActivity activity;


    public CartOnlineAdapter( int layoutResId, @Nullable List<CartOnlineListBean.DataListBean> data, CartOnlineActivity activity) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, CartOnlineListBean.DataListBean item) {

        helper.setText(R.id.tv_shop, item.getStore().getName())
                .addOnClickListener(R.id.iv_isSelect);
        if (item.getSeleck()){
            helper.setImageDrawable(R.id.iv_isSelect, mContext.getResources().getDrawable(R.mipmap.ok_on));
        }else {
            helper.setImageDrawable(R.id.iv_isSelect, mContext.getResources().getDrawable(R.mipmap.ok_off));
        }

        // A new layout manager and child adapter are built on every bind, so the nested list
        // always wraps the current goods list of the store being bound.
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));

        CartOnlineGoodsAdapter adapter = new CartOnlineGoodsAdapter(R.layout.item_cart_online_goods, item.getGoodsCartList(), activity, helper.getAdapterPosition());

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The store row comes from helper.getAdapterPosition() when the tap happens, and
                // position is the goods index within that store. For example, tapping delete on
                // the third goods of the second store calls delGods(1, 2).
                if (view.getId() == R.id.iv_isSelect){
                    activity.isSelect(helper.getAdapterPosition(), position);
                }else if (view.getId() == R.id.iv_del){
                    activity.delGods(helper.getAdapterPosition(), position);

                }

            }
        });

        rv_goods.setAdapter(adapter);

    }
}
