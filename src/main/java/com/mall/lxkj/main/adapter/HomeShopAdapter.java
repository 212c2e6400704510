/*
 * Binds each shop entry into a list row. Two flags toggle the vip badge and the opening label, and
 * text views get labelled values. The logo loads through Glide, and a nested horizontal
 * RecyclerView shows that shop's coupons sorted by money, largest first. The inOut value, fixed at
 * construction, decides whether the delivery price line stays filled.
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
import com.mall.lxkj.main.entity.ShopListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeShopAdapter extends BaseQuickAdapter<ShopListBean.DataListBean, BaseViewHolder> {

    /**
     * Defaults to "0", so the two-argument constructor keeps the price line; only the exact string
     * "1" blanks it in convert.
     */
    private String inOut = "0";

    public HomeShopAdapter(int layoutResId, @Nullable List<ShopListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    public HomeShopAdapter(int layoutResId, @Nullable List<ShopListBean.DataListBean> data, String inOut) {
        super(layoutResId, data);
        this.inOut = inOut;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataListBean item) {
        // In BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it GONE, so
        // the badge shows only when vip is exactly "1".
        if (item.getVip().equals("1")) {
            helper.setGone(R.id.iv_vip, true);
        } else {
            helper.setGone(R.id.iv_vip, false);
        }
        // The opening view is shown only for "0"; any other value hides it.
        if (item.getOpening().equals("0")) {
            helper.setGone(R.id.tv_opening, true);
        } else {
            helper.setGone(R.id.tv_opening, false);
        }
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_star, "评分" + item.getScore())
                .setText(R.id.tv_sales, "月销" + item.getSaleCount())
                .setText(R.id.tv_price, "￥" + item.getMinDeliveryAmount() + "起送" + "    配送费￥" + item.getDeliveryCost())
                .setText(R.id.tv_time, item.getDeliverDuration() + "分钟")
                .setText(R.id.tv_distance, item.getDistance());

        // This runs after the chained setText calls, so for "1" the empty string overwrites the
        // price text written just above.
        if (inOut.equals("1")) {
            helper.setText(R.id.tv_price, "");
        }

        Glide.with(mContext).load(item.getLogo()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_hotel));

        // Sorting works on this new list, so the item's own coupon list keeps its order.
        List<ShopListBean.DataListBean.CouponListBean> list = new ArrayList<>();
        list.addAll(item.getCouponList());
        sortCoupon2(list);
        // A new layout manager and coupon adapter are created on every bind, so a recycled row's
        // nested list is replaced rather than updated.
        RecyclerView rv = helper.getView(R.id.rv_coupon);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        CouponFoodsShop2Adapter adapter = new CouponFoodsShop2Adapter(R.layout.item_coupons, list);
        rv.setAdapter(adapter);
    }

    /**
     * Sorts in place, descending by money parsed as a double: "5", "10", "3" becomes "10", "5",
     * "3". Equal amounts compare as 0 and keep their relative order, because Collections.sort is
     * stable. Each money string must parse as a number.
     */
    private void sortCoupon2(List<ShopListBean.DataListBean.CouponListBean> couponList) {
        Collections.sort(couponList, new Comparator<ShopListBean.DataListBean.CouponListBean>() {
            @Override
            public int compare(ShopListBean.DataListBean.CouponListBean goods1, ShopListBean.DataListBean.CouponListBean goods2) {

                if (Double.parseDouble(goods2.getMoney()) < Double.parseDouble(goods1.getMoney())) {
                    return -1;
                }
                if (Double.parseDouble(goods2.getMoney()) > Double.parseDouble(goods1.getMoney())) {
                    return 1;
                }
                return 0;
            }
        });
    }


}
