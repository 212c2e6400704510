/*
 * Takeout tab. It loads the takeout categories and a paged list of shops, and it filters by
 * category or coupons and sorts by distance, sales, score or minimum order. Each filter or sort
 * change resets page to 1 and calls getShop, whose reply replaces the list on page 1 and appends
 * to it after that. onLoadmore fetches further pages while isUpdate stays true. getShop reads the
 * filter fields afresh on each call, and shopRequest lets only the newest reply touch the list.
 * Tapping a shop opens FoodShopDetailsActivity with inOut and the shop id.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ClassCanteenAdapter;
import com.mall.lxkj.main.adapter.HomeShopAdapter;
import com.mall.lxkj.main.entity.CanteenClassListBean;
import com.mall.lxkj.main.entity.ShopListBean;
import com.mall.lxkj.main.ui.activity.FoodShopDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description：外卖 (the takeout tab of CanteenActivity): takeout categories and the shops that
 * deliver, sorted by distance, coupons, sales, score or minimum order.
 */
public class CanteenFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv_hotel)
    RecyclerView rvHotel;
    @BindView(R.id.stl_canteen)
    SmartRefreshLayout stlCanteen;
    @BindView(R.id.tv_sort1)
    TextView tvSort1;
    @BindView(R.id.iv_sort1)
    ImageView ivSort1;
    @BindView(R.id.tv_sort2)
    TextView tvSort2;
    @BindView(R.id.iv_sort2)
    ImageView ivSort2;
    @BindView(R.id.tv_sort3)
    TextView tvSort3;
    @BindView(R.id.iv_sort3)
    ImageView ivSort3;
    @BindView(R.id.tv_sort4)
    TextView tvSort4;
    @BindView(R.id.iv_sort4)
    ImageView ivSort4;
    @BindView(R.id.tv_sort5)
    TextView tvSort5;
    @BindView(R.id.iv_sort5)
    ImageView ivSort5;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    private ClassCanteenAdapter classCanteenAdapter;
    private HomeShopAdapter homeShopAdapter;

    /**
     * Backing lists for the two adapters. They are changed in place and followed by
     * notifyDataSetChanged, so they must not be replaced with new lists.
     */
    private List<CanteenClassListBean.DataListBean> classList = new ArrayList<>();
    private List<ShopListBean.DataListBean> shopsList = new ArrayList<>();

    /**
     * The next page to request, starting at 1; it is raised only after a successful reply that has
     * data.
     */
    private int page = 1;
    /**
     * Number of the latest shop request; a reply is applied only if its own number still matches.
     */
    private int shopRequest = 0;
    /**
     * Turns false once the last page or an empty first page has arrived; onLoadmore then requests
     * nothing.
     */
    private Boolean isUpdate = true;
    private String inOut = "2";//in_out 1：堂食  2外卖（包含打包和外送）
    private String goodsCategoryId = "";//分类id
    /**
     * For order, "0" means no direction chosen, "1" shows the up arrow and "2" the down arrow. For
     * orderBy, "0" means no sort; otherwise it holds the code set by onViewClicked.
     */
    private String order = "0";
    private String orderBy = "0";
    private String coupon = "0";//优惠券，0全部1有优惠券
    /**
     * lat and lon stay "" unless given; an empty lat makes getShop leave both coordinates out.
     */
    private String city = "";
    private String lat = "";
    private String lon = "";

    /**
     * Values go both into the fields and into the arguments, so a fragment recreated from its
     * arguments alone still gets them back in initView. A null lat or lon becomes "" in the
     * fields.
     */
    public static CanteenFragment getInstance(String inOut, String lat, String lon) {
        CanteenFragment fragment = new CanteenFragment();
        fragment.inOut = inOut;
        fragment.lat = lat == null ? "" : lat;
        fragment.lon = lon == null ? "" : lon;
        Bundle args = new Bundle();
        args.putString("inOut", inOut);
        args.putString("lat", lat);
        args.putString("lon", lon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_canteen;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Bundle.getString with a default returns the field's value when the key is missing or
            // holds null, so a null lat passed to getInstance stays "".
            inOut = getArguments().getString("inOut", inOut);
            lat = getArguments().getString("lat", lat);
            lon = getArguments().getString("lon", lon);
        }
        // city is read from preferences each time the view is built, and it stays "" when the
        // stored value is null.
        if (SPUtils.getInstance().getString("city") != null) {
            city = SPUtils.getInstance().getString("city");
        }

        stlCanteen.setOnRefreshLoadmoreListener(this);
        // the host screen refreshes; this list only loads more
        stlCanteen.setEnableRefresh(false);

        rvClass.setLayoutManager(new GridLayoutManager(mActivity, 5));
        classCanteenAdapter = new ClassCanteenAdapter(R.layout.item_class_canteen, classList);
        classCanteenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // a second tap on the chosen category shows all again
                if (!goodsCategoryId.equals(classList.get(position).getId()))
                    goodsCategoryId = classList.get(position).getId();
                else
                    goodsCategoryId = "";
                // Goes back to page 1 with loading re-enabled, so the reply replaces the list
                // instead of being appended.
                page = 1;
                isUpdate = true;
                getShop();
            }
        });
        rvClass.setAdapter(classCanteenAdapter);

        rvHotel.setLayoutManager(new LinearLayoutManager(mActivity));
        // inOut is passed both to the adapter and to the detail screen, so each gets the same
        // in_out value.
        homeShopAdapter = new HomeShopAdapter(R.layout.item_hotel, shopsList, inOut);
        homeShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), FoodShopDetailsActivity.class)
                        .putExtra("type", inOut).putExtra("sid", shopsList.get(position).getId()));
            }
        });
        rvHotel.setAdapter(homeShopAdapter);

        // Both requests start together, and categories and shops arrive independently.
        getClassT();
        getShop();
    }

    @OnClick({R.id.ll_sort1, R.id.ll_sort2, R.id.ll_sort3, R.id.ll_sort4, R.id.ll_sort5})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The coupon filter is not a sort: it clears order and orderBy, so only one of coupon or a
        // sort is active at a time.
        if (id == R.id.ll_sort2) {//优惠券
            coupon = "1";
            order = "0";
            orderBy = "0";
        } else {
            coupon = "0";
            // a repeat tap on the same sort turns its direction
            if (order.equals("0") || order.equals("2"))
                order = "1";
            else
                order = "2";
            // The direction is not reset when switching rows: after distance with order "1", a tap
            // on sales gives order "2" and the down arrow.
            if (id == R.id.ll_sort1) {
                orderBy = "3";//距离
            } else if (id == R.id.ll_sort3) {
                orderBy = "1";//销量
            } else if (id == R.id.ll_sort4) {
                orderBy = "4";//评分
            } else if (id == R.id.ll_sort5) {
                orderBy = "2";//起送价
            }
        }
        setUI();
    }

    /**
     * Reloads page 1 and repaints the five headers. setUIMore first greys all of them and then the
     * active one is coloured, so the order of these calls matters. Coupon mode gets the iv_sort_ok
     * icon; a sort row gets the up arrow for order "1" and the down arrow otherwise.
     */
    private void setUI() {
        page = 1;
        isUpdate = true;
        getShop();
        setUIMore();
        int arrow = order.equals("1") ? R.mipmap.iv_sort_top : R.mipmap.iv_sort_bottom;
        if (coupon.equals("1")) {
            tvSort2.setTextColor(getResources().getColor(R.color.app_color));
            ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_ok));
        } else if (orderBy.equals("3")) {
            tvSort1.setTextColor(getResources().getColor(R.color.app_color));
            ivSort1.setImageDrawable(getResources().getDrawable(arrow));
        } else if (orderBy.equals("1")) {
            tvSort3.setTextColor(getResources().getColor(R.color.app_color));
            ivSort3.setImageDrawable(getResources().getDrawable(arrow));
        } else if (orderBy.equals("4")) {
            tvSort4.setTextColor(getResources().getColor(R.color.app_color));
            ivSort4.setImageDrawable(getResources().getDrawable(arrow));
        } else if (orderBy.equals("2")) {
            tvSort5.setTextColor(getResources().getColor(R.color.app_color));
            ivSort5.setImageDrawable(getResources().getDrawable(arrow));
        }
    }

    /**
     * Resets every label to gray_33 and every icon to iv_sort_no; the two arrays must list the
     * rows in the same order.
     */
    private void setUIMore() {
        TextView[] texts = {tvSort1, tvSort2, tvSort3, tvSort4, tvSort5};
        ImageView[] icons = {ivSort1, ivSort2, ivSort3, ivSort4, ivSort5};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextColor(getResources().getColor(R.color.gray_33));
            icons[i].setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        }
    }

    /**
     * 外卖分类
     */
    private void getClassT() {
        // Categories are requested with productType "1" and the current inOut, with no paging.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setInOut(inOut);
        uidJsonBean.setProductType("1");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopGoodsCategoryList")
                .bodyType(3, CanteenClassListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<CanteenClassListBean>() {
                    @Override
                    public void onSuccess(CanteenClassListBean bean) {
                        // Result "0" means success. The list is replaced in place, and a null data
                        // list leaves it empty.
                        if ("0".equals(bean.getResult())) {
                            classList.clear();
                            if (bean.getDataList() != null) {
                                classList.addAll(bean.getDataList());
                            }
                            classCanteenAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    // Errors from the category request are not shown.
                    @Override
                    public void onError(int what, String error) {
                    }

                    @Override
                    public void onFailure(String failureBean) {
                        ToastUtils.showShortToast(failureBean);
                    }
                });
    }

    /**
     * 外卖商家
     */
    private void getShop() {
        // The request is rebuilt from the current fields on each call, so a change to a filter
        // field takes effect on the next getShop.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setCity(city);
        // lon is sent as lng only together with a non-empty lat.
        if (!lat.equals("")) {
            uidJsonBean.setLat(lat);
            uidJsonBean.setLng(lon);
        }
        uidJsonBean.setInOut(inOut);
        uidJsonBean.setCoupon(coupon);
        uidJsonBean.setOrder(order);
        uidJsonBean.setOrderBy(orderBy);
        uidJsonBean.setPageNo("" + page);
        uidJsonBean.setPageSize("10");
        // An empty category id is left out, matching the state set by a second tap on a category.
        if (!goodsCategoryId.equals(""))
            uidJsonBean.setGoodsCategoryId(goodsCategoryId);
        // The number is taken before sending. A sort tap during a load-more raises shopRequest, so
        // the older reply is dropped below instead of being appended to the new list.
        final int request = ++shopRequest;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopList")
                .bodyType(3, ShopListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<ShopListBean>() {
                    @Override
                    public void onSuccess(ShopListBean bean) {
                        if (request != shopRequest) {
                            return;
                        }
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // A reply that arrives after the bound views are gone, with rlNull null,
                        // is ignored.
                        if (bean.getDataList() == null || rlNull == null) {
                            return;
                        }
                        // An empty first page shows the empty view, clears the old shops and stops
                        // further loading.
                        if (page == 1 && bean.getDataList().size() == 0) {
                            rlNull.setVisibility(View.VISIBLE);
                            shopsList.clear();
                            homeShopAdapter.notifyDataSetChanged();
                            isUpdate = false;
                            return;
                        }
                        rlNull.setVisibility(View.GONE);
                        if (page == 1)
                            shopsList.clear();
                        shopsList.addAll(bean.getDataList());
                        homeShopAdapter.notifyDataSetChanged();
                        // page now names the next page. With totalPage "3", loading page 3 sets
                        // page to 4, and since 3 < 4, loading ends.
                        page++;
                        if (Integer.parseInt(bean.getTotalPage()) < page)
                            isUpdate = false;
                    }

                    @Override
                    public void onError(int what, String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onFailure(String failureBean) {
                        ToastUtils.showShortToast(failureBean);
                    }
                });
    }

    /**
     * finishLoadmore runs at once rather than after the reply, so the footer closes before the
     * data arrives; with isUpdate false, nothing is fetched.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate)
            getShop();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from page 1 like a filter change; refresh is switched off in initView.
        page = 1;
        isUpdate = true;
        getShop();
        refreshLayout.finishRefresh();
    }
}
