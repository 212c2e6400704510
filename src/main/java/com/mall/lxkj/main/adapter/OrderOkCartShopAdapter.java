/*
 * Binds each shop of a cart order list, covering totals, two invoice choice images, a remarks
 * field, a nested goods list and an on/off toggle. Totals are recomputed from the row's goods on
 * every bind. The remarks field and the toggle write straight back into the bound bean. Toggle
 * changes call activity.refreshPrice, and quantity changes inside the nested list reach
 * activity.setCount through OrderOkCartGoodsAdapter, which gets this row's adapter position.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.common.utils.DoubleTool;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.CartOnlineListBean;
import com.mall.lxkj.main.entity.CouponBagBean;
import com.mall.lxkj.main.ui.activity.OrderOkCartActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderOkCartShopAdapter extends BaseQuickAdapter<CartOnlineListBean.DataListBean, BaseViewHolder> {

    /**
     * Shared with every nested goods adapter created in convert.
     */
    private OrderOkCartActivity activity;

    public OrderOkCartShopAdapter(int layoutResId, @Nullable List data, OrderOkCartActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CartOnlineListBean.DataListBean item) {

        // Both totals are rebuilt on each bind. price0 ends as the goods sum, while price also
        // adds getYf and subtracts any coupon. Example: goods 12.5×2 and 3×1 give price0 28; with
        // getYf "5" and coupon "4", price is 33−4 = 29 and count is 3.
        double price = 0;
        double price0 = 0;
        int count = 0;
        // Price and count arrive as strings and are parsed here, so a non-numeric or null value
        // throws during bind.
        for (int i = 0; i < item.getGoodsCartList().size(); i++) {
            //商品总价
            double price1 = DoubleTool.mul(Double.parseDouble(item.getGoodsCartList().get(i).getPrice()), Double.parseDouble(item.getGoodsCartList().get(i).getCount()));
            price0 = DoubleTool.add(price1, price0);
            //订单总价
            price = DoubleTool.add(price1, price);
            count = count + Integer.parseInt(item.getGoodsCartList().get(i).getCount());
        }
        // getYf is added in every case and must parse as a number.
        price = DoubleTool.add(price, Double.parseDouble(item.getYf()));

        // An empty couponId means no coupon and nothing is subtracted. getCouponId must not be
        // null, since equals is called on it.
        if (!item.getCouponId().equals("")) {
            price = DoubleTool.sub(price, Double.parseDouble(item.getCouponPrice()));
            holder.setText(R.id.et_coupon, "￥" + item.getCouponPrice());
        }

        // Exactly one of the two images shows the on state, chosen by getKP. Taps on either row
        // reach the item-child click listener.
        if (item.getKP()) {
            holder.setImageDrawable(R.id.iv_kpOk, mContext.getResources().getDrawable(R.mipmap.ok_on));
            holder.setImageDrawable(R.id.iv_kpNo, mContext.getResources().getDrawable(R.mipmap.ok_off));
        } else {
            holder.setImageDrawable(R.id.iv_kpOk, mContext.getResources().getDrawable(R.mipmap.ok_off));
            holder.setImageDrawable(R.id.iv_kpNo, mContext.getResources().getDrawable(R.mipmap.ok_on));
        }

        holder
                .setText(R.id.tv_shop, item.getStore().getName())
                .setText(R.id.tv_freight, "￥" + item.getYf())
                .setText(R.id.et_coupon, "￥" + item.getCouponPrice())
                .setText(R.id.tv_price_goods, "￥" + price0)
                .setText(R.id.tv_price_order, "￥" + price)
                .setText(R.id.tv_count, "共" + count + "件商品")
                .setText(R.id.tv_remarks_shop, item.getStore().getCarriageRemarks())
                .addOnClickListener(R.id.ll_kpOk)
                .addOnClickListener(R.id.ll_kpNo)
                .addOnClickListener(R.id.ll_coupon);


        EditText et_remarks = holder.getView(R.id.et_remarks);
        // The watcher from an earlier bind is removed before the text is set and a new one added,
        // so typing writes only to the bound item.
        if (et_remarks.getTag(R.id.et_remarks) instanceof TextWatcher) {
            et_remarks.removeTextChangedListener((TextWatcher) et_remarks.getTag(R.id.et_remarks));
        }
        et_remarks.setText(item.getMemberRemarks());
        TextWatcher remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed remarks go straight into the bean, so the setText above restores them when
                // the row is bound again.
                item.setMemberRemarks(s.toString());
            }
        };
        et_remarks.addTextChangedListener(remarksWatcher);
        // The tag stores the watcher under the field's own id, so the next bind of this view can
        // find and remove it.
        et_remarks.setTag(R.id.et_remarks, remarksWatcher);


        RecyclerView rv_goods = holder.getView(R.id.rv_goods);

        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh layout manager and goods adapter are made on every bind. This row's adapter
        // position is fixed into the goods adapter at this moment.
        rv_goods.setAdapter(new OrderOkCartGoodsAdapter(R.layout.item_order_cart_goods, item.getGoodsCartList(), activity, holder.getAdapterPosition()));

        ToggleButton toggle = holder.getView(R.id.toggle);
        // The old listener is cleared before the toggle is set from the item, so a recycled view
        // shows the bound shop's state.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(item.getZt());
        // The picture is set by resource, not by the checked state, so it must follow getZt here.
        toggle.setBackgroundResource(item.getZt() ? R.mipmap.kg_on : R.mipmap.kg_off);

        toggle.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // 验证是否有仅支持自提的商品
                        for (int i = 0; i < item.getGoodsCartList().size(); i++) {
                            // getDeliverWay must not be null, since equals is called on it.
                            if (!isChecked && item.getGoodsCartList().get(i).getDeliverWay().equals("2")) {
                                ToastUtils.showShortToast("该商品仅支持自提");
                                toggle.setChecked(true);
                                return;
                            }
                        }

                        if (isChecked) {
                            toggle.setBackgroundResource(R.mipmap.kg_on);
                        } else {
                            toggle.setBackgroundResource(R.mipmap.kg_off);
                        }

                        // This does not fire the listener again, because CompoundButton notifies
                        // only when the state actually changes.
                        toggle.setChecked(isChecked);

                        // In both branches the bean is updated before refreshPrice is called.
                        if (isChecked) {
                            item.setZt(isChecked);
                            activity.refreshPrice();
                        } else {
                            item.setZt(isChecked);
                            activity.refreshPrice();
                        }
                    }
                });
    }


    /**
     * 优惠券根据金额降序
     */
    private void sortCoupon(List<CouponBagBean> list) {
        Collections.sort(list, new Comparator<CouponBagBean>() {
            @Override
            public int compare(CouponBagBean o1, CouponBagBean o2) {
                return o2.getPrice().compareTo(o1.getPrice());
            }
        });
    }
}
