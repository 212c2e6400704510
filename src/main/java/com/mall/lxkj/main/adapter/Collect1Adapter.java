/*
 * Binds each collected shop to a row with an opening badge, name, score, monthly sales, delivery
 * prices, logo and a horizontal strip of coupons. The base adapter calls convert per shown row.
 * The coupon strip is a nested RecyclerView that gets a fresh layout manager and
 * CouponFoodsShop3Adapter on each bind, so a recycled row always shows the current shop's coupons.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.Collection1ListBean;

import java.util.List;

public class Collect1Adapter extends BaseQuickAdapter<Collection1ListBean.DataListBean, BaseViewHolder> {

    public Collect1Adapter(int layoutResId, @Nullable List<Collection1ListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collection1ListBean.DataListBean item) {
        // The badge is shown for a shop whose opening is "0" and hidden otherwise, since rows
        // are recycled. A null opening throws here.
        if (item.getOpening().equals("0")){
            helper.setVisible(R.id.tv_opening,true);
        }else {
            helper.setGone(R.id.tv_opening,false);
        }

        // Builds the text by plain concatenation. For example, saleCount 12 gives "月销12", and
        // minDeliveryAmount 20 with deliveryCost 3 gives "￥20起送    配送费￥3".
        helper.setText(R.id.tv_name,item.getName()).setText(R.id.tv_star,item.getScore()).setText(R.id.tv_sales,"月销"+item.getSaleCount())
                .setText(R.id.tv_price,"￥"+item.getMinDeliveryAmount()+"起送    配送费￥"+item.getDeliveryCost());
        Glide.with(mContext).load(item.getLogo()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_hotel));
        // With more than two coupons, only the first two are shown. subList(0, 2) is a view backed
        // by the shop's own list. With two or fewer, the whole list is passed. A null coupon list
        // throws here.
        if (item.getCouponList().size()>2){
            RecyclerView rv_coupon = helper.getView(R.id.rv_coupon);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_coupon.setLayoutManager(linearLayoutManager);
            CouponFoodsShop3Adapter couponFoodsShop3Adapter = new CouponFoodsShop3Adapter(R.layout.item_coupons, item.getCouponList().subList(0, 2));
            rv_coupon.setAdapter(couponFoodsShop3Adapter);
        }else {
            RecyclerView rv_coupon = helper.getView(R.id.rv_coupon);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_coupon.setLayoutManager(linearLayoutManager);
            CouponFoodsShop3Adapter couponFoodsShop3Adapter = new CouponFoodsShop3Adapter(R.layout.item_coupons, item.getCouponList());
            rv_coupon.setAdapter(couponFoodsShop3Adapter);

        }

    }
}
