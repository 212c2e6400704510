/*
 * Binds one row per shop in a food cart, showing the shop, two fee amounts, the order total, a
 * shop-level check icon and a nested goods list. Check taps in the goods list go to
 * CartFoodsFragment.isSelect with the shop and goods positions. The settle button is enabled only
 * when the goods amount reaches the shop's minimum delivery amount.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.FoodsCartListBean;
import com.mall.lxkj.main.ui.fragment.CartFoodsFragment;

import java.util.List;

public class CartFoodsAdapter extends BaseQuickAdapter<FoodsCartListBean.DataListBean, BaseViewHolder> {
    private CartFoodsFragment fragment;

    //定义构造方法
    public CartFoodsAdapter(int layoutResId, @Nullable List data, CartFoodsFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FoodsCartListBean.DataListBean bean) {


        // The test uses getMoneyGoods, not the total, e.g. goods 18, total 23 and minimum 20 leave
        // settling off. When settling is off the listener is cleared, so a recycled row that once
        // passed no longer responds.
        if (Double.parseDouble(bean.getMoneyGoods()) >= Double.parseDouble(bean.getShop().getMinDeliveryAmount())) {
            helper.setTextColor(R.id.tv_settlement, mContext.getResources().getColor(R.color.app_color));
            helper.addOnClickListener(R.id.tv_settlement);
        } else {
            helper.setTextColor(R.id.tv_settlement, mContext.getResources().getColor(R.color.gray_33));
            helper.getView(R.id.tv_settlement).setOnClickListener(null);
        }
        helper.setText(R.id.tv_shop, bean.getShop().getName())
                .setText(R.id.tv_price_bz, "￥" + bean.getMoneyBz())
                .setText(R.id.tv_price_ps, "￥" + bean.getMoneyPs())
                .setText(R.id.tv_money_order, "￥" + bean.getMoneyAll())
                .addOnClickListener(R.id.iv_isSelect)
                .addOnClickListener(R.id.iv_del);

        // Selection lives in the bean, and each bind simply redraws the icon from getSeleck.
        if (bean.getSeleck()) {
            helper.setImageDrawable(R.id.iv_isSelect, fragment.getResources().getDrawable(R.mipmap.ok_on));
        } else {
            helper.setImageDrawable(R.id.iv_isSelect, fragment.getResources().getDrawable(R.mipmap.ok_off));
        }

        // A fresh layout manager and CartFoodsGoodsAdapter are built on every bind. The outer
        // position is read when tapped, not when bound, so it tracks later moves of the row.
        RecyclerView rvImage = helper.getView(R.id.rv_goods);
        rvImage.setLayoutManager(new LinearLayoutManager(mContext));
        CartFoodsGoodsAdapter adapter = new CartFoodsGoodsAdapter(
                R.layout.item_cart_foods_goods, bean.getGoodsCartList());
        //item中子控件点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_isSelect:
                        fragment.isSelect(helper.getAdapterPosition(), position);
                        break;
                }
            }
        });
        rvImage.setAdapter(adapter);
    }
}
