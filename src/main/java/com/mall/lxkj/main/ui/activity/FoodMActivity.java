/*
 * Shows a searchable, sortable, paged list of shops, requested with product type "2", and opens a
 * shop's details when a row is tapped. initView takes the search name from the launching intent
 * and the city from stored preferences. It then wires the text watcher, adapter and refresh layout
 * and starts an automatic refresh. Each refresh resets page to 1 and calls getShop, which posts
 * the current name, city, sort fields, stored coordinates and page as JSON. Its success callback
 * replaces or extends shopsList and moves page forward. The fields page, isUpdate, order, orderBy
 * and name are shared state that every request reads, so any change to them shows up in the next
 * refresh or load-more.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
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
import com.mall.lxkj.main.adapter.HomeShopAdapter;
import com.mall.lxkj.main.entity.ShopListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so both gestures and every autoRefresh call end
 * in getShop.
 */
public class FoodMActivity extends BaseActivity implements OnRefreshLoadmoreListener {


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
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_food)
    RecyclerView rvFood;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_food)
    SmartRefreshLayout srlFood;

    private HomeShopAdapter homeShopAdapter;
    /**
     * Backing list handed to homeShopAdapter and changed in place: cleared on page 1, appended to
     * otherwise, then the adapter is notified. It must stay the same instance the adapter holds.
     */
    private List<ShopListBean.DataListBean> shopsList = new ArrayList<>();
    /**
     * Next page to request. onRefresh resets it to 1, and each successful page that is not the
     * last one increments it.
     */
    private int page = 1;
    /**
     * Whether more pages remain. onLoadmore skips the request when this is false.
     */
    private Boolean isUpdate = true;
    /**
     * Sort direction sent with each request. It starts at "0", and every sort-header tap toggles
     * it: "0" or "2" becomes "1", and "1" becomes "2".
     */
    private String order = "0";
    /**
     * Active sort header. "2", "1" and "3" belong to ll_sort1, ll_sort2 and ll_sort3; the initial
     * "0" highlights none of them.
     */
    private String orderBy = "0";
    /**
     * Name filter sent with each request. It is updated on every edit of the search box.
     */
    private String name = "";
    private String city = "";
    /**
     * Number of the most recent request; only its reply is applied.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food;
    }

    @Override
    protected void initView() {
        titleText.setText("美食");
        name = getIntent().getStringExtra("name");
        // The watcher is attached only at the next step, so filling the box here does not trigger
        // a refresh by itself.
        etSearch.setText(name);
        // The city stays "" unless the default preferences hold a "city" value.
        if (SPUtils.getInstance().getString("city") != null) {
            city = SPUtils.getInstance().getString("city");
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, replaces the filter and triggers
                // autoRefresh. That leads to onRefresh, which restarts from page 1 with the new
                // name.
                name = s.toString();
                srlFood.autoRefresh();
            }
        });

        srlFood.setOnRefreshLoadmoreListener(this);
        rvFood.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvFood.setLayoutManager(layoutManager);
        homeShopAdapter = new HomeShopAdapter(R.layout.item_hotel, shopsList);
        homeShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen with type "2" and the id of the shop at the tapped
                // position in shopsList.
                startActivity(new Intent(mContext, FoodShopDetailsActivity.class)
                        .putExtra("type", "2")
                        .putExtra("sid",shopsList.get(position).getId()));
            }
        });

        rvFood.setAdapter(homeShopAdapter);
        // Initial load; this runs onRefresh, so the first request always asks for page 1.
        srlFood.autoRefresh();
    }

    /**
     * First resets all three headers and starts a refresh that re-queries with the new order and
     * orderBy, then highlights the one header that matches orderBy. For example, a first tap on
     * ll_sort2 sets order "1" and orderBy "1", which colours tvSort2 and shows iv_sort_top on
     * ivSort2.
     */
    private void setUI() {
        setUIMore();
        srlFood.autoRefresh();
        if (orderBy.equals("2")) {
            tvSort1.setTextColor(getResources().getColor(R.color.app_color));
            if (order.equals("0") || order.equals("2")) {
                ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
            } else if (order.equals("1")) {
                ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
            }
        } else if (orderBy.equals("1")) {
            tvSort2.setTextColor(getResources().getColor(R.color.app_color));
            if (order.equals("0") || order.equals("2")) {
                ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
            } else if (order.equals("1")) {
                ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
            }
        } else if (orderBy.equals("3")) {
            tvSort3.setTextColor(getResources().getColor(R.color.app_color));
            if (order.equals("0") || order.equals("2")) {
                ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
            } else if (order.equals("1")) {
                ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
            }
        }
    }

    /**
     * Returns all three headers to the neutral colour and the iv_sort_no icon. setUI depends on
     * this so that only one header ever looks active.
     */
    private void setUIMore() {
        tvSort1.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));

        tvSort2.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));

        tvSort3.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
    }

    @OnClick({R.id.ll_back, R.id.ll_home_search, R.id.ll_sort1, R.id.ll_sort2, R.id.ll_sort3})
    public void onViewClicked(View view) {
        // Library resource ids are not constants, so no switch here; the search bar click does nothing
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.ll_sort1) {
            // order is shared by all three headers, so switching headers continues the toggle
            // instead of restarting it. For example, after one tap on ll_sort1 (order "1"), a tap
            // on ll_sort2 sends order "2".
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            orderBy = "2";
            setUI();
        } else if (id == R.id.ll_sort2) {
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            orderBy = "1";
            setUI();
        } else if (id == R.id.ll_sort3) {
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            orderBy = "3";
            setUI();
        }
    }

    /**
     * Builds the request from the current shared fields, so the caller must set page, name, order
     * and orderBy before calling.
     */
    private void getShop() {

        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setCity(city);
        uidJsonBean.setName(name);
        uidJsonBean.setProductType("2");
        uidJsonBean.setOrderBy(orderBy);
        uidJsonBean.setOrder(order);
        // Coordinates come from the "location" preferences file, stored under the keys "lat" and
        // "log".
        uidJsonBean.setLat(SPUtils.getInstance("location").getString("lat"));
        uidJsonBean.setLng(SPUtils.getInstance("location").getString("log"));
        uidJsonBean.setPageNo(page + "");
        uidJsonBean.setPageSize("10");
        final int seq = ++requestSeq;

        // The request is asynchronous. The list and paging fields change only later, inside these
        // callbacks.
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/shopList")
                .bodyType(3, ShopListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<ShopListBean>() {
                    @Override
                    public void onSuccess(ShopListBean data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        if ("0".equals(data.getResult())) {
                            // An empty first page shows the rlNull placeholder and clears any
                            // earlier results. The null check covers a reply that arrives after
                            // unbind has set the view fields to null.
                            if (page == 1 && data.getDataList().size() == 0) {
                                //没有数据
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    shopsList.clear();
                                    homeShopAdapter.notifyDataSetChanged();
                                }
                                return;
                            }

                            if (rlNull != null) {
                                rlNull.setVisibility(View.GONE);
                            }

                            // Page 1 replaces the list; any later page is appended to it.
                            if (page == 1) {
                                shopsList.clear();
                            }

                            for (int i = 0; i < data.getDataList().size(); i++) {
                                shopsList.add(data.getDataList().get(i));
                            }
                            homeShopAdapter.notifyDataSetChanged();

                            // For example, with totalPage "3": loading page 1 sets page to 2,
                            // loading page 2 sets page to 3, and loading page 3 leaves page at 3
                            // and sets isUpdate to false.
                            if (page == Integer.parseInt(data.getTotalPage())) {
                                isUpdate = false;
                            } else {
                                isUpdate = true;
                                page++;
                            }
                        } else {
                            // Any result other than "0" only shows the server's resultNote and
                            // leaves the list and paging unchanged.
                            ToastUtils.showShortToast(data.getResultNote());

                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtils.showShortToast(error);
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // No request is made once the last page has loaded, but the load-more indicator is always
        // finished.
        if (isUpdate) {
            getShop();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts paging, so the success callback will treat the reply as page 1 and replace the
        // list.
        page = 1;
        isUpdate = true;
        getShop();
        refreshLayout.finishRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard(etSearch);
    }
}
