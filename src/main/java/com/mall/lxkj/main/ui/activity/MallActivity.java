/*
 * Shows a paged, searchable and sortable goods list that can switch between a one-column list and
 * a two-column grid. Search edits, sort taps and pull-to-refresh all lead to a refresh, which
 * resets page to 1 and calls getGoods; load-more calls getGoods only while more pages remain.
 * getGoods posts the current filter fields as JSON. Its success callback fills the shared
 * goodsList, attaches the adapter and layout manager for the current layout mode, and advances
 * page. A sequence counter drops replies from all but the newest request.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.GoodsAdapter;
import com.mall.lxkj.main.entity.GoodsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MallActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.title_text)
    TextView titleText;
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
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_shop)
    SmartRefreshLayout srlShop;

    /**
     * Both adapters wrap the same goodsList instance, so a list change is seen by whichever one is
     * attached; only their item layouts differ.
     */
    private GoodsAdapter goodsAdapter;
    private GoodsAdapter goodsAdapter2;

    /**
     * layoutManager (one column) pairs with goodsAdapter, and layoutManager2 (two-column grid)
     * pairs with goodsAdapter2; getGoods picks the pair according to buju.
     */
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.LayoutManager layoutManager2;
    private List<GoodsListBean.DataListBean> goodsList = new ArrayList<>();


    /**
     * One-based number of the page the next getGoods asks for; reset to 1 on refresh and advanced
     * only after a successful page that was not the last.
     */
    private int page = 1;
    /**
     * Incremented by each getGoods call; a reply is applied only if its captured value still
     * equals this, so the newest request wins.
     */
    private int requestSeq = 0;
    /**
     * Becomes false once the last page has arrived, which makes onLoadmore skip the request.
     */
    private Boolean isUpdate = true;
    /**
     * Category ID and search text sent with each request; they stay empty unless the intent
     * supplies them or the user types.
     */
    private String classId = "";
    private String name = "";
    /**
     * Sort taps keep order at "0", "1" or "2", orderBy at "0", "1" or "2", and coupon and
     * vipDiscount at "0" or "1".
     */
    private String order = "0";
    private String orderBy = "0";
    private String coupon = "0";
    private String vipDiscount = "0";

    /**
     * Value 1 shows the list layout and 2 the grid; sort5 taps flip it.
     */
    private int buju = 1;

    /**
     * City read from SPUtils at startup and sent with every request.
     */
    private String city="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initView() {
        // Default title, replaced below when the intent carries className.
        titleText.setText("商城");
        city = SPUtils.getInstance().getString("city");
        // Missing extras leave classId and name at their empty defaults.
        if (getIntent().getStringExtra("classId") != null) {
            classId = getIntent().getStringExtra("classId");
        }
        if (getIntent().getStringExtra("name") != null) {
            name = getIntent().getStringExtra("name");
        }
        if (getIntent().getStringExtra("className") != null) {
            String className = getIntent().getStringExtra("className");
            titleText.setText(className);
        }
        // Set before the watcher is attached, so pre-filling the search box does not start a
        // refresh of its own.
        etSearch.setText(name);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including a deletion, restarts the listing from page 1 with the new
                // text through autoRefresh.
                name = editable.toString();
                srlShop.autoRefresh();
            }
        });

        srlShop.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);

        layoutManager = new LinearLayoutManager(mContext);
        layoutManager2 = new GridLayoutManager(mContext, 2);
        rvRecycle.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsAdapter(R.layout.item_shop_mall, goodsList);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsList directly, and both adapters share that list, so the
                // same lookup works in either layout.
                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("gid", goodsList.get(position).getId()));
            }
        });
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Among the child views, only the shop button opens the store's page, keyed by
                // sid.
                if (view.getId() == R.id.tv_goShop) {
                    startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("sid", goodsList.get(position).getStore().getId()));
                }
            }
        });

        goodsAdapter2 = new GoodsAdapter(R.layout.item_shop_mall2, goodsList);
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
        rvRecycle.setAdapter(goodsAdapter);

        // Triggers onRefresh, which loads the first page.
        srlShop.autoRefresh();
    }


    @OnClick({R.id.ll_back, R.id.ll_sort1, R.id.ll_sort2, R.id.ll_sort3, R.id.ll_sort4, R.id.ll_home_search, R.id.ll_sort5})
    public void onViewClicked(View view) {
        // Each sort tap sets one filter mode, clears the others and calls setUI to restart the
        // listing. ll_home_search is bound but does nothing here.
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.ll_home_search) {
            // no action
        } else if (id == R.id.ll_sort1) {
            // sort1 and sort3 reset order to "0", so the next sort2 or sort4 tap starts at order
            // "1".
            vipDiscount = "1";
            coupon = "0";
            order = "0";
            orderBy = "0";
            setUI();
        } else if (id == R.id.ll_sort2) {
            vipDiscount = "0";
            coupon = "0";
            // repeated clicks toggle order between "1" and "2"
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            // orderBy "2" marks sort2 as the active column for setUI's highlight.
            orderBy = "2";
            setUI();
        } else if (id == R.id.ll_sort3) {
            vipDiscount = "0";
            coupon = "1";
            order = "0";
            orderBy = "0";
            setUI();
        } else if (id == R.id.ll_sort4) {
            vipDiscount = "0";
            coupon = "0";
            // sort2 and sort4 share order, so switching from sort2 at "1" to sort4 gives "2"
            // rather than starting at "1".
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            orderBy = "1";
            setUI();
        } else if (id == R.id.ll_sort5) {
            // Only flips buju and refreshes. The new layout is applied in getGoods' success
            // handler, and only when the first page comes back non-empty.
            if (buju == 1) {
                buju = 2;
            } else if (buju == 2) {
                buju = 1;
            }
            srlShop.autoRefresh();
        }
    }

    /**
     * Resets sort1 to sort4, refreshes, then highlights one column by priority: vipDiscount,
     * coupon, orderBy "2", orderBy "1". Order "1" shows the top icon, while "0" or "2" shows the
     * bottom one. Example: two sort4 taps from the start give order "1" (top icon) and then "2"
     * (bottom icon).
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
     * Restyles only sort1 to sort4; sort5 keeps its look.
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

    /**
     * Builds the request from the current filter fields with a fixed page size of 10, serializes
     * it with Gson and posts it. All list and page changes happen in the callback.
     */
    private void getGoods() {
        UidJsonBean bean = new UidJsonBean();
        bean.setCity(city);
        bean.setGoodsCategoryId(classId);
        bean.setName(name + "");
        bean.setOrder(order + "");
        bean.setOrderBy(orderBy + "");
        bean.setCoupon(coupon + "");
        bean.setVipDiscount(vipDiscount + "");
        bean.setPageNo(page + "");
        bean.setPageSize("10");
        String json = new Gson().toJson(bean);
        // Captured before posting so the callback can tell whether a newer request has started
        // since.
        final int seq = ++requestSeq;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeGoodsList")
                .bodyType(3, GoodsListBean.class)
                .paramsJson(json)
                .build()
                .postJson(new OnResultListener<GoodsListBean>() {
                    @Override
                    public void onSuccess(GoodsListBean bean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A result of "0" counts as success; any other value shows resultNote.
                        if ("0".equals(bean.getResult())) {
                            // An empty first page clears the list and shows rlNull. An empty later
                            // page takes the else branch and appends nothing.
                            if (page == 1 && bean.getDataList().size() == 0) {
                                // The list is cleared and both adapters notified only while rlNull
                                // is still bound.
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    goodsList.clear();
                                    goodsAdapter.notifyDataSetChanged();
                                    goodsAdapter2.notifyDataSetChanged();
                                }
                            } else {
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.GONE);
                                }
                                // Only the first page replaces the list; later pages append to it.
                                if (page == 1) {
                                    goodsList.clear();
                                }
                                for (int i = 0; i < bean.getDataList().size(); i++) {
                                    goodsList.add(bean.getDataList().get(i));
                                }
                                // Re-attaching the adapter and layout manager here is what applies
                                // a buju change made by sort5.
                                if (buju == 1) {
                                    rvRecycle.setLayoutManager(layoutManager);
                                    rvRecycle.setAdapter(goodsAdapter);
                                    goodsAdapter.notifyDataSetChanged();
                                } else {
                                    rvRecycle.setLayoutManager(layoutManager2);
                                    rvRecycle.setAdapter(goodsAdapter2);
                                    goodsAdapter2.notifyDataSetChanged();
                                }
                                // Example: with totalPage "3", pages 1 and 2 each advance page,
                                // and page 3 sets isUpdate false and leaves page at 3. A
                                // non-numeric totalPage makes parseInt throw
                                // NumberFormatException.
                                if (page == Integer.parseInt(bean.getTotalPage())) {
                                    isUpdate = false;
                                } else {
                                    isUpdate = true;
                                    page++;
                                }
                            }

                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }

                    }

                    @Override
                    public void onFailure(String s) {
                        // Shows the failure message; unlike onSuccess, this path does not compare
                        // seq.
                        ToastUtils.showShortToast(s);
                    }

                    @Override
                    public void onError(int code, String s) {

                    }
                });
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (isUpdate) {
            getGoods();
        }
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        isUpdate = true;
        getGoods();
        refreshlayout.finishRefresh();
    }
}
