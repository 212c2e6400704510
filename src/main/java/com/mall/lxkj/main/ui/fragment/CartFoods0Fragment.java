/*
 * Shows the user's cart grouped by shop in a RecyclerView, lets the user tick single items, whole
 * shops or everything, and recomputes per-shop and grand totals after each change. initView reads
 * the arguments, wires the adapter and fetches the cart. The list `lists` is the shared state: the
 * click handlers, the public setCount, isSelect and delGods (which take indexes into it) and
 * setPrice all read and change it. Each selection change ends with notifyDataSetChanged and
 * setPrice so the rows and the total labels stay in step. Quantity edits and shop deletions change
 * the local list at once and post the change to the server without waiting for the reply.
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
import com.mall.lxkj.main.adapter.CartFoods0Adapter;
import com.mall.lxkj.main.entity.AgencyJsonBean;
import com.mall.lxkj.main.entity.CouponBagBean;
import com.mall.lxkj.main.entity.FoodsCartListBean;
import com.mall.lxkj.main.ui.activity.OrderOkFoods2Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CartFoods0Fragment extends BaseLazyFragment {

    /**
     * Shops in the cart, each holding its goods, selection flags and the money fields that
     * setPrice writes. The adapter is built on this same instance, so it is cleared and refilled
     * rather than replaced.
     */
    private List<FoodsCartListBean.DataListBean> lists = new ArrayList<>();
    private CartFoods0Adapter cartFoodsAdapter;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.iv_isAll)
    ImageView ivIsAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_price_vip)
    TextView tvPriceVip;


    /**
     * Footer select-all state, kept in step with the ivIsAll icon and the tvAll label. It is set
     * true by the select-all toggle, or when a tick leaves no shop unticked.
     */
    private Boolean isAll = false;//是否全选

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_cart_foods;
    }

    /**
     * The values are passed both as direct field assignments and through the arguments Bundle.
     * initView reads them back from the Bundle, which the system restores when it recreates the
     * fragment; the direct assignments are lost then.
     */
    public static CartFoods0Fragment getInstance(int type, String city, String lat, String lon) {// 静态方法创建Fragment实例
        CartFoods0Fragment fragment = new CartFoods0Fragment();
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

    /**
     * Defaults used when an argument key is absent. type is sent to the server as a string, so -1
     * becomes "-1".
     */
    private int type = -1;
    private String city = "";
    private String lat = "";
    private String lon = "";

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
            city = getArguments().getString("city", city);
            lat = getArguments().getString("lat", lat);
            lon = getArguments().getString("lon", lon);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvRecycle.setLayoutManager(manager);
        cartFoodsAdapter = new CartFoods0Adapter(R.layout.item_cart_foods_shop0, lists, this);
        cartFoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Shop checkbox: flips the shop's flag, copies the new state to every item in that
                // shop, then re-derives the footer select-all state.
                if (view.getId() == R.id.iv_isSelect) {//店铺全选反选
                    if (lists.get(position).getSeleck()) {
                        lists.get(position).setSeleck(false);//变为反选
                        int n = lists.get(position).getGoodsCartList().size();
                        for (int i = 0; i < n; i++) {//全部商品改变选择状态
                            lists.get(position).getGoodsCartList().get(i).setSeleck(false);
                        }
                        // After an untick, this loop always stops at the shop just cleared, so
                        // this branch always ends with select-all off.
                        for (int i = 0; i < lists.size(); i++) {//如果存在某一店铺未选择，状态就为未全选
                            if (!lists.get(i).getSeleck()) {
                                isAll = false;
                                ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                                tvAll.setText("全选");
                                cartFoodsAdapter.notifyDataSetChanged();
                                setPrice();
                                return;
                            }
                        }
                    } else {//每一个都判断，如果存在为空，则变为全选
                        // Ticking a shop turns select-all on only if no other shop is still
                        // unticked. For example, with shop A ticked and shop B unticked, ticking B
                        // leaves no unticked shop, so the footer switches to "全不选".
                        lists.get(position).setSeleck(true);//变为全选
                        int n = lists.get(position).getGoodsCartList().size();
                        for (int i = 0; i < n; i++) {//全部商品改变选择状态
                            lists.get(position).getGoodsCartList().get(i).setSeleck(true);
                        }
                        for (int i = 0; i < lists.size(); i++) {//如果存在某一店铺未选择，状态就为未全选
                            if (!lists.get(i).getSeleck()) {
                                isAll = false;
                                ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                                tvAll.setText("全选");
                                cartFoodsAdapter.notifyDataSetChanged();
                                setPrice();
                                return;
                            }
                        }
                        isAll = true;//找不到，说明为全选
                        ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
                        tvAll.setText("全不选");
                        cartFoodsAdapter.notifyDataSetChanged();
                        setPrice();
                    }
                } else if (view.getId() == R.id.iv_del) {//删除店铺商品
                    delGods(position);
                } else if (view.getId() == R.id.tv_settlement) {//结算店铺商品
                    // Settlement works on a copy of the shop. The ticked items are collected into
                    // a new list that is set on the copy, so the ticked goods are sent to the
                    // order screen.
                    FoodsCartListBean.DataListBean bean = null;
                    try {
                        bean = lists.get(position).clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    // If the clone fails, the error is only logged and the tap does nothing.
                    if (bean == null) return;
                    List<FoodsCartListBean.DataListBean.GoodsCartListBean> goods = new ArrayList<>();
                    for (int i = 0; i < lists.get(position).getGoodsCartList().size(); i++) {
                        if (lists.get(position).getGoodsCartList().get(i).getSeleck()) {
                            goods.add(lists.get(position).getGoodsCartList().get(i));
                        }
                    }
                    bean.setGoodsCartList(goods);
                    // If no item in this shop is ticked, a toast is shown and no order screen
                    // opens.
                    if (bean.getGoodsCartList().size() == 0) {
                        ToastUtils.showShortToast("请选择商品");
                        return;
                    }
                    // The shop id is read from the entry in lists and passed separately as "sid".
                    startActivity(new Intent(getActivity(), OrderOkFoods2Activity.class)
                            .putExtra("bean", bean)
                            .putExtra("sid", lists.get(position).getShop().getId()));
                }
            }
        });
        rvRecycle.setAdapter(cartFoodsAdapter);
        // The cart is loaded once here; onUserVisible and onFirstUserVisible do nothing, so the
        // data is what was fetched when the view was created.
        getCart();
    }

    /**
     * Flips isAll and forces that state onto every shop and every item. The per-shop handlers
     * instead derive isAll from the shop flags.
     */
    @OnClick({R.id.iv_isAll, R.id.tv_all, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_isAll://全选|全不选
            case R.id.tv_all://全选|全不选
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
                    lists.get(i).setSeleck(isAll);//店铺选择状态
                    for (int j = 0; j < lists.get(i).getGoodsCartList().size(); j++) {
                        lists.get(i).getGoodsCartList().get(j).setSeleck(isAll);//每个商品状态
                    }
                }
                cartFoodsAdapter.notifyDataSetChanged();
                setPrice();
                break;
        }

    }


    /**
     * For each shop, sums price × count over the ticked items and applies the single largest
     * coupon whose threshold that sum meets. It stores the goods, coupon and final amounts as
     * strings on the shop, then shows the grand totals. For example, ticked items 12.5×2 and 10×1
     * give 35. With coupons of limit 30/money 5 and limit 40/money 8, only the first qualifies, so
     * couponId is its id, moneyCoupon is "5.0" and moneyAll is "30.0".
     */
    public void setPrice() {//计算总价
        double pallMoney = 0;//总钱数
        double pallMoneyVip = 0;//总钱数
        for (int i = 0; i < lists.size(); i++) {
            double money = 0;
            double moneyVip = 0;
            for (int j = 0; j < lists.get(i).getGoodsCartList().size(); j++) {
                if (lists.get(i).getGoodsCartList().get(j).getSeleck()) {
                    // Price and count are strings. A value that Double.parseDouble cannot read
                    // throws NumberFormatException and stops the whole recomputation midway.
                    double price = DoubleTool.mul(Double.parseDouble(lists.get(i).getGoodsCartList().get(j).getDineInPrice()), Double.parseDouble(lists.get(i).getGoodsCartList().get(j).getCount()));//单商品的价格
                    money = DoubleTool.add(price, money);
                    // The member total is summed from the same dine-in price as the plain total.
                    moneyVip = DoubleTool.add(price, moneyVip);
                }
            }
            // Stored as money + "", so 35 becomes "35.0".
            lists.get(i).setMoneyGoods(money + "");//设置商品金额
            String cid = "";//优惠券id
            double coupon = 0;//显示优惠券
            // Keeps the pre-coupon sums, because money and moneyVip are reused below for the
            // after-coupon amounts.
            double priceUn = DoubleTool.add(money, 0);//商家金额
            double priceUnVip = DoubleTool.add(moneyVip, 0);//商家金额
            List<CouponBagBean> couponBagBeans = new ArrayList<>();//优惠券列表
            for (int j = 0; j < lists.get(i).getMyCouponList().size(); j++) {
                // A coupon qualifies when its amountLimit is at most the shop's pre-coupon goods
                // amount. With nothing ticked the amount is 0, so only coupons with a limit of 0
                // or less qualify.
                if (Double.parseDouble(lists.get(i).getMyCouponList().get(j).getAmountLimit()) <= priceUn) {//满足的要求
                    CouponBagBean bean = new CouponBagBean();
                    bean.setCid(lists.get(i).getMyCouponList().get(j).getId());
                    bean.setPrice(Double.parseDouble(lists.get(i).getMyCouponList().get(j).getMoney()));
                    couponBagBeans.add(bean);
                }
            }
            // If no coupon qualifies, cid stays empty and coupon stays 0, so the shop total equals
            // its goods amount.
            if (couponBagBeans.size() > 0) {
                sortCoupon(couponBagBeans);
                cid = couponBagBeans.get(0).getCid();
                coupon = couponBagBeans.get(0).getPrice();
            }
            lists.get(i).setCouponId(cid);
            lists.get(i).setMoneyCoupon(coupon + "");
            // The coupon is subtracted with no floor. A coupon of 8 on goods worth 5 gives a shop
            // total of -3.0.
            money = DoubleTool.add(priceUn, -coupon);//计算总价
            moneyVip = DoubleTool.add(priceUnVip, -coupon);//计算总价
            lists.get(i).setMoneyAll(money + "");
            pallMoney = DoubleTool.add(pallMoney, money);//总价
            pallMoneyVip = DoubleTool.add(pallMoneyVip, moneyVip);//总价
        }
        // Shown with default double formatting, so 30 displays as ￥30.0.
        tvMoney.setText("￥" + pallMoney);
        tvPriceVip.setText("会员价￥" + pallMoneyVip);
    }

    /**
     * Sorts descending by coupon value so that index 0 is the largest. compareTo is called on
     * getPrice's boxed value, and setPrice always sets that value before sorting.
     */
    private void sortCoupon(List<CouponBagBean> couponBagBeans) {//排列金额从大到小
        Collections.sort(couponBagBeans, new Comparator<CouponBagBean>() {
            @Override
            public int compare(CouponBagBean o1, CouponBagBean o2) {
                return o2.getPrice().compareTo(o1.getPrice());
            }
        });
    }

    /**
     * Takes a shop index and an item index within that shop. The new count is posted to the server
     * and written locally without waiting for the reply, then the totals are recomputed. The count
     * must be a string that setPrice can parse.
     */
    public void setCount(int position, int cartposition, String count) {//修改数量
        editCart(lists.get(position).getGoodsCartList().get(cartposition).getId(), count);
        for (int i = 0; i < lists.size(); i++) {
            lists.get(position).getGoodsCartList().get(cartposition).setCount(count);
        }
        cartFoodsAdapter.notifyDataSetChanged();
        setPrice();
    }

    /**
     * Removes a whole shop, not one item. The server is given the shop id, and the local entry is
     * removed at once whatever the server replies.
     */
    public void delGods(int position) {//删除店铺
        delCart(lists.get(position).getShop().getId());
        lists.remove(position);
        cartFoodsAdapter.notifyDataSetChanged();
        setPrice();
    }

    /**
     * Toggles one item and derives the shop and footer flags from it. Ticking marks the shop
     * ticked only when all its items are now ticked, and turns the footer on only when every shop
     * is ticked. Unticking always unticks the shop and so the footer. For example, in a shop with
     * X ticked and Y unticked, ticking Y ticks the shop.
     */
    public void isSelect(int position, int cartposition) {//店铺选择
        if (!lists.get(position).getGoodsCartList().get(cartposition).getSeleck()) {//选择
            lists.get(position).getGoodsCartList().get(cartposition).setSeleck(true);//商品选择状态
            int n = lists.get(position).getGoodsCartList().size();
            Boolean is = true;
            for (int i = 0; i < n; i++) {//更改商品数组，全部点了就变为所有库选择状态
                if (!lists.get(position).getGoodsCartList().get(i).getSeleck()) {//如果不是全选
                    is = false;
                    break;
                }
            }
            lists.get(position).setSeleck(is);
            for (int i = 0; i < lists.size(); i++) {//从所有商品中找到为未没选的，选更改为未全选
                if (!lists.get(i).getSeleck()) {//如果不是全选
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
        } else {//取消选择
            lists.get(position).setSeleck(false);
            lists.get(position).getGoodsCartList().get(cartposition).setSeleck(false);//商品选择状态
            for (int i = 0; i < lists.size(); i++) {
                if (!lists.get(i).getSeleck()) {//如果不是全选
                    isAll = false;
                    ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                    tvAll.setText("全选");
                    cartFoodsAdapter.notifyDataSetChanged();
                    setPrice();
                    return;
                }
            }
        }
    }


//    ====================网络请求====================


    //购物车列表
    private void getCart() {
        // The request body carries the user id plus the type, city and coordinates from the
        // arguments.
        AgencyJsonBean bean = new AgencyJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setType("" + type);
        bean.setCity(city);
        bean.setLat(lat);
        bean.setLon(lon);
        new HttpClient.Builder().baseUrl("http://203.0.113.10")
                .url("apiService/member/shopCart")
                .bodyType(3, FoodsCartListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<FoodsCartListBean>() {
                    @Override
                    public void onSuccess(FoodsCartListBean bean) {
                        // Any result other than "0" is treated as a failure; its resultNote is
                        // toasted and lists is left untouched.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // A null dataList changes nothing. An empty one shows the empty-cart view
                        // and returns before lists is touched.
                        if (bean.getDataList() != null) {
                            if (bean.getDataList().size() == 0) {
                                rlNull.setVisibility(View.VISIBLE);
                                return;
                            }
                            rlNull.setVisibility(View.GONE);
                            // Filled in place because the adapter holds this instance. setPrice is
                            // not called here, so the total labels keep their earlier text until
                            // the first selection change.
                            lists.clear();
                            lists.addAll(bean.getDataList());
                            cartFoodsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    //删除购物车
    private void delCart(String sid) {
        // Sends the shop id as sids. The reply is only checked so a non-"0" result can be toasted,
        // and onError shows nothing.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setSids(sid);
        new HttpClient.Builder().baseUrl("http://203.0.113.10")
                .url("apiService/member/delShopCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    //修改数量
    private void editCart(String cid, String count) {
        // cid is the cart item id that setCount passes in. Handling of the reply matches delCart.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCount(count);
        bean.setCid(cid);
        new HttpClient.Builder().baseUrl("http://203.0.113.10")
                .url("apiService/member/editStoreCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }
}
