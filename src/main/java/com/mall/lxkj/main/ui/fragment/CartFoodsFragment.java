/*
 * Shows the signed-in user's takeout cart grouped by shop, keeps shop-level and item-level
 * selection flags and a select-all toggle in step, and recomputes per-shop and overall totals
 * after every change. initView restores the query parameters, wires the adapter's child clicks and
 * loads the cart once through getCart. The public methods setCount, isSelect and delGods take
 * positions into lists. Each selection or quantity change ends in setPrice, which writes per-shop
 * money fields onto the beans and the totals into tvMoney and tvPriceVip. Quantity edits and shop
 * deletions change lists at once, while editCart and delCart send them to the server and only show
 * a toast when that fails.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.DoubleTool;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.CartFoodsAdapter;
import com.mall.lxkj.main.entity.AgencyJsonBean;
import com.mall.lxkj.main.entity.CouponBagBean;
import com.mall.lxkj.main.entity.FoodsCartListBean;
import com.mall.lxkj.main.ui.activity.OrderOkFoodsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CartFoodsFragment extends BaseLazyFragment {

    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;

    private CartFoodsAdapter cartFoodsAdapter;
    /**
     * Shop groups from the cart request; the adapter is built on this same list instance, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<FoodsCartListBean.DataListBean> lists = new ArrayList<>();

    /**
     * True only while every shop group is selected; it decides whether the select-all control
     * shows ok_on with "全不选" or ok_off with "全选".
     */
    private Boolean isAll = false;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    /**
     * Query parameters for the cart request; these defaults hold until getInstance or the
     * arguments bundle supplies values.
     */
    private int type = -1;
    private String city = "";
    private String lat = "";
    private String lon = "";

    @BindView(R.id.iv_isAll)
    ImageView ivIsAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_price_vip)
    TextView tvPriceVip;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Sets the fields directly and also stores them in the arguments, so initView can restore them
     * when the system recreates the fragment through its no-argument constructor with the fields
     * reset.
     */
    public static CartFoodsFragment getInstance(int type, String city, String lat, String lon) {
        CartFoodsFragment fragment = new CartFoodsFragment();
        fragment.type = type;
        fragment.city = city;
        fragment.lat = lat;
        fragment.lon = lon;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("city", city);
        args.putString("lat", lat);
        args.putString("lon", lon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_cart_foods;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initView() {
        // Values from the arguments take precedence; the current field values only serve as
        // defaults for missing keys.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
            city = getArguments().getString("city", city);
            lat = getArguments().getString("lat", lat);
            lon = getArguments().getString("lon", lon);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvRecycle.setLayoutManager(manager);
        // The adapter shares the lists instance and also receives this fragment.
        cartFoodsAdapter = new CartFoodsAdapter(R.layout.item_cart_foods_shop, lists, this);
        cartFoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggling a shop copies its new state to all of its items, then scans the shops:
                // any unselected shop clears select-all, and only when none is found is select-all
                // set. Example: with two shops, the first already selected and the second now
                // ticked, the loop finds none unselected and select-all turns on.
                if (view.getId() == R.id.iv_isSelect) {
                    if (lists.get(position).getSeleck()) {
                        lists.get(position).setSeleck(false);

                        for (int i = 0; i < lists.get(position).getGoodsCartList().size(); i++) {
                            lists.get(position).getGoodsCartList().get(i).setSeleck(false);
                        }

                        // The tapped shop was just unselected, so this loop returns at the latest
                        // when it reaches that shop.
                        for (int i = 0; i < lists.size(); i++) {
                            if (!lists.get(i).getSeleck()) {
                                isAll = false;
                                ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                                tvAll.setText("全选");
                                cartFoodsAdapter.notifyDataSetChanged();
                                setPrice();
                                return;
                            }
                        }
                    } else {
                        lists.get(position).setSeleck(true);

                        for (int i = 0; i < lists.get(position).getGoodsCartList().size(); i++) {
                            lists.get(position).getGoodsCartList().get(i).setSeleck(true);
                        }

                        for (int i = 0; i < lists.size(); i++) {
                            if (!lists.get(i).getSeleck()) {
                                isAll = false;
                                ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                                tvAll.setText("全选");
                                cartFoodsAdapter.notifyDataSetChanged();
                                setPrice();
                                return;
                            }
                        }
                        isAll = true;
                        ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
                        tvAll.setText("全不选");
                        cartFoodsAdapter.notifyDataSetChanged();
                        setPrice();
                    }
                } else if (view.getId() == R.id.iv_del) {
                    delGods(position);
                } else if (view.getId() == R.id.tv_settlement) {
                    // Checkout works on a clone, so replacing its item list with only the ticked
                    // items leaves the shop's full item list on screen untouched.
                    FoodsCartListBean.DataListBean bean = null;
                    try {
                        bean = lists.get(position).clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    // A failed clone is only logged, and the tap is ignored.
                    if (bean == null)
                        return;
                    List<FoodsCartListBean.DataListBean.GoodsCartListBean> goodsListBeans = new ArrayList<>();
                    for (int i = 0; i < lists.get(position).getGoodsCartList().size(); i++) {
                        if (lists.get(position).getGoodsCartList().get(i).getSeleck()) {
                            goodsListBeans.add(lists.get(position).getGoodsCartList().get(i));
                        }
                    }
                    bean.setGoodsCartList(goodsListBeans);
                    // Example: a shop with three items and none ticked yields an empty list, so a
                    // toast appears and nothing opens.
                    if (bean.getGoodsCartList().size() == 0) {
                        ToastUtils.showShortToast("请选择商品");
                        return;
                    }
                    // Passes the filtered copy under "bean" and the shop id under "sid"; putExtra
                    // with an object needs the bean type to be Serializable or Parcelable.
                    startActivity(new Intent(getActivity(), OrderOkFoodsActivity.class).putExtra("bean", bean).putExtra("sid", lists.get(position).getShop().getId()));
                }
            }
        });
        rvRecycle.setAdapter(cartFoodsAdapter);
        getCart();
    }

    @OnClick({R.id.iv_isAll, R.id.tv_all, R.id.tv_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Flips isAll and pushes the new value onto every shop and every item, so any partial
        // selection is overwritten in either direction.
        if (id == R.id.iv_isAll || id == R.id.tv_all) {
            if (isAll) {
                isAll = false;
                ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                tvAll.setText("全选");
            } else {
                isAll = true;
                ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
                tvAll.setText("全不选");
            }
            for (int i = 0; i < lists.size(); i++) {
                lists.get(i).setSeleck(isAll);
                for (int j = 0; j < lists.get(i).getGoodsCartList().size(); j++) {
                    lists.get(i).getGoodsCartList().get(j).setSeleck(isAll);
                }
            }
            cartFoodsAdapter.notifyDataSetChanged();
            setPrice();
        }
    }

    /**
     * Per shop, adds takeoutPrice×count plus packingCharge×count over the ticked items, subtracts
     * the largest coupon whose threshold is met, then adds deliveryCost unless the discounted
     * amount reaches minFreeDeliveryAmount. Example: 12.5×2 plus packing 1×2 gives 27; coupons of
     * 5 (limit 20) and 8 (limit 30) leave only 5, giving 22; delivery 3 with a free limit of 25
     * adds 3, giving 25. Every price string must parse as a number, otherwise Double.parseDouble
     * throws.
     */
    public void setPrice() {
        double allprice = 0.0;
        double allpriceVip = 0.0;
        double bzMoneyOne;
        for (int i = 0; i < lists.size(); i++) {
            double priceOne = 0.0;
            double priceOneVip = 0.0;
            bzMoneyOne = 0.0;
            for (int j = 0; j < lists.get(i).getGoodsCartList().size(); j++) {//商品
                if (lists.get(i).getGoodsCartList().get(j).getSeleck()) {
                    double priceGoods = DoubleTool.mul(Double.parseDouble(lists.get(i).getGoodsCartList().get(j).getTakeoutPrice()),
                            Double.parseDouble(lists.get(i).getGoodsCartList().get(j).getCount()));
                    priceOne = DoubleTool.add(priceGoods, priceOne);
                    // priceOneVip receives the same amounts as priceOne at every step, so both
                    // totals come out equal.
                    priceOneVip = DoubleTool.add(priceGoods, priceOneVip);

                    //计算打包费
                    double MoneyBz = DoubleTool.mul(Double.parseDouble(lists.get(i).getGoodsCartList().get(j).getPackingCharge()),
                            Double.parseDouble(lists.get(i).getGoodsCartList().get(j).getCount()));
                    bzMoneyOne = DoubleTool.add(bzMoneyOne, MoneyBz);
                    priceOne = DoubleTool.add(MoneyBz, priceOne);
                    priceOneVip = DoubleTool.add(MoneyBz, priceOneVip);
                }
            }
            // The packing fee and the goods-plus-packing subtotal are stored before the coupon and
            // delivery steps change priceOne.
            lists.get(i).setMoneyBz(bzMoneyOne + "");
            lists.get(i).setMoneyGoods(priceOne + "");

            //计算优惠券
            priceOne = DoubleTool.add(priceOne, 0);
            priceOneVip = DoubleTool.add(priceOneVip, 0);

            double priceCoupon = 0;
            String couId = "";
            List<CouponBagBean> coupons = new ArrayList<>();
            for (int j = 0; j < lists.get(i).getMyCouponList().size(); j++) {
                // Eligibility is checked against the subtotal including packing fees but before
                // delivery, and the limit is inclusive: a limit of 27 qualifies at 27.
                if (Double.parseDouble(lists.get(i).getMyCouponList().get(j).getAmountLimit()) <= priceOne) {
                    CouponBagBean couponBagBean = new CouponBagBean();
                    couponBagBean.setCid(lists.get(i).getMyCouponList().get(j).getId());
                    couponBagBean.setPrice(Double.parseDouble(lists.get(i).getMyCouponList().get(j).getMoney()));
                    coupons.add(couponBagBean);
                }
            }
            // With no eligible coupon, the couponId stays "" and the coupon money stays 0.
            if (coupons.size() > 0) {
                sortCoupon(coupons);
                // sortCoupon orders by descending price, so index 0 is the largest discount;
                // Collections.sort is stable, so equal prices keep their list order.
                couId = coupons.get(0).getCid();
                priceCoupon = coupons.get(0).getPrice();
            }

            lists.get(i).setCouponId(couId);
            lists.get(i).setMoneyCoupon(priceCoupon + "");

            // A coupon larger than the subtotal can drive priceOne to zero or below, and the
            // delivery step then does not run.
            priceOne = DoubleTool.sub(priceOne, priceCoupon);
            priceOneVip = DoubleTool.sub(priceOneVip, priceCoupon);

            //计算配送费
            if (priceOne > 0) {
                //计算配送费
                double psPrice = Double.parseDouble(lists.get(i).getShop().getDeliveryCost());
                // Compares the amount after the coupon, and the limit is inclusive; in the
                // example, 22 is below 25, so the fee stays.
                if (priceOne >= Double.parseDouble(lists.get(i).getShop().getMinFreeDeliveryAmount())) {
                    psPrice = 0;
                }

                lists.get(i).setMoneyPs(psPrice + "");
                priceOne = DoubleTool.add(priceOne, psPrice);
                priceOneVip = DoubleTool.add(priceOneVip, psPrice);
            }

            // moneyAll includes the coupon deduction and any delivery fee; it is 25 in the
            // setPrice example.
            lists.get(i).setMoneyAll(priceOne + "");

            allprice = DoubleTool.add(allprice, priceOne);
            allpriceVip = DoubleTool.add(allpriceVip, priceOneVip);
        }
        // The doubles are shown through their default string form, so 25 appears as 25.0 with no
        // fixed two decimals.
        tvMoney.setText("￥" + allprice);
        tvPriceVip.setText("会员价￥" + allpriceVip);
    }

    private void sortCoupon(List<CouponBagBean> coupons) {
        Collections.sort(coupons, new Comparator<CouponBagBean>() {
            @Override
            public int compare(CouponBagBean o1, CouponBagBean o2) {
                // Comparing o2 to o1 gives descending order; a null price would throw here.
                return o2.getPrice().compareTo(o1.getPrice());
            }
        });
    }

    /**
     * The server update is sent and the local count changes at once without waiting for the reply;
     * if the server refuses, only a toast appears and the local count stays changed.
     */
    public void setCount(int position, int childPosition, String count) {
        editCart(lists.get(position).getGoodsCartList().get(childPosition).getId(), count);
        for (int i = 0; i < lists.size(); i++) {
            lists.get(position).getGoodsCartList().get(childPosition).setCount(count);
        }
        cartFoodsAdapter.notifyDataSetChanged();
        setPrice();
    }

    /**
     * Removes a whole shop group, not a single item, because delCart receives the shop id; the
     * local removal does not wait for the server.
     */
    public void delGods(int position) {
        delCart(lists.get(position).getShop().getId());
        lists.remove(position);
        cartFoodsAdapter.notifyDataSetChanged();
        setPrice();
    }

    /**
     * Toggles one item. Deselecting clears its shop and therefore select-all. Selecting marks the
     * shop only when all its items are ticked, and select-all only when all shops are. Example:
     * items A ticked and B unticked; ticking B leaves isnull true, so the shop is selected.
     */
    public void isSelect(int position, int childPosition) {
        if (lists.get(position).getGoodsCartList().get(childPosition).getSeleck()) {
            lists.get(position).getGoodsCartList().get(childPosition).setSeleck(false);
            lists.get(position).setSeleck(false);

            for (int i = 0; i < lists.size(); i++) {
                if (!lists.get(i).getSeleck()) {
                    isAll = false;
                    ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                    tvAll.setText("全选");
                    cartFoodsAdapter.notifyDataSetChanged();
                    setPrice();
                    return;
                }
            }
        } else {
            lists.get(position).getGoodsCartList().get(childPosition).setSeleck(true);
            boolean isnull = true;
            for (int j = 0; j < lists.get(position).getGoodsCartList().size(); j++) {
                if (!lists.get(position).getGoodsCartList().get(j).getSeleck()) {
                    isnull = false;
                    break;
                }
            }
            lists.get(position).setSeleck(isnull);

            for (int i = 0; i < lists.size(); i++) {
                if (!lists.get(i).getSeleck()) {
                    isAll = false;
                    ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                    tvAll.setText("全选");
                    cartFoodsAdapter.notifyDataSetChanged();
                    setPrice();
                    return;
                }
            }
            isAll = true;
            ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
            tvAll.setText("全不选");
            cartFoodsAdapter.notifyDataSetChanged();
            setPrice();
        }
    }

    /**
     * Posts the user id, type, city and coordinates. A non-empty list replaces the contents of
     * lists; an empty list only shows rlNull, and a null list changes nothing.
     */
    private void getCart() {
        AgencyJsonBean jsonBean = new AgencyJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setType(type + "");
        jsonBean.setCity(city);
        jsonBean.setLat(lat);
        jsonBean.setLon(lon);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopCart")
                .bodyType(3, FoodsCartListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<FoodsCartListBean>() {
                    @Override
                    public void onSuccess(FoodsCartListBean data) {
                        // A result of "0" marks success; any other value shows resultNote to the
                        // user.
                        if ("0".equals(data.getResult())) {
                            if (data.getDataList() != null) {
                                if (data.getDataList().size() == 0) {
                                    rlNull.setVisibility(View.VISIBLE);
                                } else {
                                    rlNull.setVisibility(View.GONE);
                                    lists.clear();
                                    lists.addAll(data.getDataList());
                                    cartFoodsAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    // Errors reported here with a code are ignored silently.
                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    private void delCart(String sid) {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        // The single shop id is sent in the sids field.
        jsonBean.setSids(sid);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/delShopCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if ("0".equals(data.getResult())) {

                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * cid is the id of the cart item taken from the goods bean; count is sent as the same string
     * stored locally.
     */
    private void editCart(String cid, String count) {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setCount(count);
        jsonBean.setCid(cid);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/editStoreCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if ("0".equals(data.getResult())) {

                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * The visibility callbacks do nothing, so the cart is loaded only once, in initView, and is
     * not reloaded when the fragment becomes visible again.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
