/*
 * Shows a paged list of goods that five header buttons can filter or sort, or switch between a
 * one-column list and a two-column grid. Every filter or layout change calls autoRefresh, which
 * runs onRefresh; that resets paging and calls getGoods, and load-more calls getGoods again for
 * the next page. getGoods posts the current order, orderBy, coupon, vipDiscount and page. Its
 * callback appends to the single goodsList shared by both adapters, then installs the adapter and
 * layout manager that match buju. A request counter makes only the latest response take effect.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.HmGoodsAdapter;
import com.mall.lxkj.main.entity.HmGoodsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class HmMallActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_sort1)
    TextView tvSort1;
    @BindView(R2.id.iv_sort1)
    ImageView ivSort1;
    @BindView(R2.id.tv_sort2)
    TextView tvSort2;
    @BindView(R2.id.iv_sort2)
    ImageView ivSort2;
    @BindView(R2.id.tv_sort3)
    TextView tvSort3;
    @BindView(R2.id.iv_sort3)
    ImageView ivSort3;
    @BindView(R2.id.tv_sort4)
    TextView tvSort4;
    @BindView(R2.id.iv_sort4)
    ImageView ivSort4;
    @BindView(R2.id.tv_sort5)
    TextView tvSort5;
    @BindView(R2.id.iv_sort5)
    ImageView ivSort5;

    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_shop)
    SmartRefreshLayout srlShop;

    /**
     * Two adapters over the same goodsList, one per item layout; after each successful load, buju
     * decides which one is attached to the RecyclerView.
     */
    private HmGoodsAdapter goodsAdapter;
    private HmGoodsAdapter goodsAdapter2;
    /**
     * Paired with the adapters: layoutManager (single column) goes with goodsAdapter, and
     * layoutManager2 (two-column grid) goes with goodsAdapter2.
     */
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.LayoutManager layoutManager2;
    private List<HmGoodsListBean.DataListBean> goodsList = new ArrayList<>();

    /**
     * Next page to request; reset to 1 on refresh and advanced only after a page loads that is not
     * the last.
     */
    private int page = 1;
    /**
     * Becomes false once the last page has loaded, which makes onLoadmore skip the request.
     */
    private Boolean isUpdate = true;
    /**
     * Incremented for each request; a response is applied only if its own number still equals this
     * value.
     */
    private int goodsRequest = 0;
    /**
     * Request parameters as strings: vipDiscount or coupon "1" turns that filter on, orderBy is
     * "2" after ll_sort2 and "1" after ll_sort4, and order cycles "1"/"2" once a sort is tapped,
     * "0" meaning unset.
     */
    private String order = "0", orderBy = "0", coupon = "0", vipDiscount = "0";
    /**
     * 1 for the list layout, 2 for the grid; ll_sort5 toggles it.
     */
    private int buju = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_hm;
    }

    @Override
    protected void initView() {
        titleText.setText("商城");

        srlShop.setOnRefreshLoadmoreListener(this);

        rvRecycle.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager2 = new GridLayoutManager(mContext, 2);
        rvRecycle.setLayoutManager(layoutManager);
        goodsAdapter = new HmGoodsAdapter(R.layout.item_shop_mall, goodsList);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes goodsList directly, which works because the adapter was
                // built on that same list.
                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("gid", goodsList.get(position).getId()));
            }
        });
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_goShop) {
                    startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("sid", goodsList.get(position).getStore().getId()));
                }
            }
        });
        // Built on the same goodsList, so both adapters see every change and only need
        // notifyDataSetChanged when shown.
        goodsAdapter2 = new HmGoodsAdapter(R.layout.item_shop_mall2, goodsList);
        goodsAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("gid", goodsList.get(position).getId()));
            }
        });
        goodsAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_goShop) {
                    startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("sid", goodsList.get(position).getStore().getId()));
                }
            }
        });

        // Starts in list mode to match buju 1; getGoods swaps the adapter after each non-empty
        // load.
        rvRecycle.setAdapter(goodsAdapter);

        // The first load runs directly rather than through autoRefresh, with page 1 and every
        // filter "0".
        getGoods();
    }

    @OnClick({R2.id.ll_back, R2.id.ll_sort1, R2.id.ll_sort2, R2.id.ll_sort3, R2.id.ll_sort4, R2.id.ll_sort5})
    public void onViewClicked(View view) {
        int i = view.getId();

        if (i == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (i == R.id.ll_sort1) {
            vipDiscount = "1";
            coupon = "0";
            order = "0";
            orderBy = "0";
            setUI();

        } else if (i == R.id.ll_sort2) {
            vipDiscount = "0";
            coupon = "0";
            // Repeated taps toggle the direction "0" → "1" → "2" → "1". order is shared with
            // sort4, so switching columns continues from the current value: order "1" from sort4,
            // then a tap on sort2, gives "2".
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            orderBy = "2";
            setUI();
        } else if (i == R.id.ll_sort3) {
            vipDiscount = "0";
            coupon = "1";
            order = "0";
            orderBy = "0";
            setUI();
        } else if (i == R.id.ll_sort4) {
            vipDiscount = "0";
            coupon = "0";
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            orderBy = "1";
            setUI();
        } else if (i == R.id.ll_sort5) {
            // Only flips the layout flag; the matching layout manager and adapter are applied when
            // the refreshed data arrives, and the sort highlighting is left as it was.
            if (buju == 1) {
                buju = 2;
            } else if (buju == 2) {
                buju = 1;
            }
            srlShop.autoRefresh();
        }
    }

    /**
     * Clears the four highlights, starts a refresh, then highlights the one active control,
     * checked in the order vipDiscount, coupon, orderBy "2", orderBy "1".
     */
    private void setUI() {
        setUIMore();
        srlShop.autoRefresh();

        if (vipDiscount.equals("1")) {
            tvSort1.setTextColor(getResources().getColor(R.color.app_color));
            ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_ok));
        } else if (coupon.equals("1")) {
            tvSort3.setTextColor(getResources().getColor(R.color.app_color));
            ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_ok));

        } else if (orderBy.equals("2")) {
            tvSort2.setTextColor(getResources().getColor(R.color.app_color));

            // The arrow points down for "0" or "2" and up for "1".
            if (order.equals("0") || order.equals("2")) {
                ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
            } else if (order.equals("1")) {
                ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
            }

        } else if (orderBy.equals("1")) {
            tvSort4.setTextColor(getResources().getColor(R.color.app_color));

            if (order.equals("0") || order.equals("2")) {
                ivSort4.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
            } else if (order.equals("1")) {
                ivSort4.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
            }

        }
    }

    /**
     * ll_sort5 has no indicator here, so the layout toggle never changes these.
     */
    private void setUIMore() {
        tvSort1.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));

        tvSort2.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));

        tvSort3.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));

        tvSort4.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort4.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
    }


    private void getGoods() {
        UidJsonBean bean = new UidJsonBean();
        bean.setOrder(order + "");
        bean.setOrderBy(orderBy + "");
        bean.setCoupon(coupon + "");
        bean.setVipDiscount(vipDiscount + "");
        bean.setPageNo(page + "");
        bean.setPageSize("10");
        // Captured by the callback. For example, two quick taps send requests 1 and 2; if response
        // 1 arrives last, it is dropped because goodsRequest is already 2.
        final int request = ++goodsRequest;

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/proprietaryGoodsList")
                .bodyType(3, HmGoodsListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<HmGoodsListBean>() {
                    @Override
                    public void onSuccess(HmGoodsListBean bean) {
                        if (request != goodsRequest) {
                            return;
                        }
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // An empty first page shows the empty view and clears the list; an empty
                        // later page falls into the else branch and appends nothing.
                        if (page == 1 && bean.getDataList().size() == 0) { //设置空布局
                            if (rlNull != null) {
                                rlNull.setVisibility(View.VISIBLE);
                                goodsList.clear();
                                goodsAdapter.notifyDataSetChanged();
                                goodsAdapter2.notifyDataSetChanged();
                            }
                        } else {
                            if (rlNull != null) rlNull.setVisibility(View.GONE);
                            // Page 1 replaces the list, and later pages append to it.
                            if (page == 1) {
                                goodsList.clear();
                            }
                            for (int i = 0; i < bean.getDataList().size(); i++) {
                                goodsList.add(bean.getDataList().get(i));
                            }
                            // The adapter and layout manager are reinstalled on every successful
                            // non-empty load, so this is where a layout toggle takes effect.
                            if (buju == 2) {
                                rvRecycle.setLayoutManager(layoutManager2);
                                rvRecycle.setAdapter(goodsAdapter2);
                                goodsAdapter2.notifyDataSetChanged();
                            } else {
                                rvRecycle.setLayoutManager(layoutManager);
                                rvRecycle.setAdapter(goodsAdapter);
                                goodsAdapter.notifyDataSetChanged();
                            }

                            // totalPage arrives as a string and must parse as an integer. With
                            // totalPage "3", loading page 1 moves page to 2 and page 2 moves it to
                            // 3; page 3 matches, so isUpdate becomes false and page is not
                            // incremented.
                            if (page == Integer.parseInt(bean.getTotalPage())) {
                                isUpdate = false;
                            } else {
                                isUpdate = true;
                                page++;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (isUpdate) getGoods();
        // The indicator is dismissed at once without waiting for the response, and also when no
        // request was sent.
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets paging before the request so that onSuccess treats the response as page 1 and
        // replaces the list.
        page = 1;
        isUpdate = true;
        getGoods();
        refreshlayout.finishRefresh();
    }
}
