/*
 * Shows a searchable, sortable, paged list of food shops and opens a shop's details on tap. The
 * search box, the three sort headers and pull-to-refresh all change the shared query fields (name,
 * order, orderBy, page) and then call autoRefresh, which runs onRefresh and so getShop with page
 * reset to 1. getShop posts those fields as JSON and merges the reply into shopsList, which the
 * adapter displays. Load-more calls getShop again only while isUpdate says more pages remain, and
 * requestSeq makes sure only the newest request's reply is applied.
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

public class FoodActivity extends BaseActivity implements OnRefreshLoadmoreListener {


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

    /**
     * Built once in initView over shopsList itself, so changing that list and calling
     * notifyDataSetChanged is how new data reaches the screen.
     */
    private HomeShopAdapter homeShopAdapter;
    private List<ShopListBean.DataListBean> shopsList = new ArrayList<>();
    /**
     * Next page to request; reset to 1 by onRefresh and advanced by getShop only after a page
     * arrives that is not the last.
     */
    private int page = 1;
    /**
     * False once the last page has loaded; onLoadmore then skips the request.
     */
    private Boolean isUpdate = true;
    /**
     * Sort direction: "0" before any header click, then toggled between "1" (up arrow) and "2"
     * (down arrow); one value is shared by all three headers.
     */
    private String order = "0";
    /**
     * Which column is sorted: "2", "1" and "3" are set by the first, second and third header; "0"
     * means no header clicked yet.
     */
    private String orderBy = "0";
    private String name = "";
    private String city = "";
    /**
     * Default used unless the starting intent passes a non-empty "inOut" extra.
     */
    private String inOut = "2";
    /**
     * Raised for each request sent; a reply whose captured number no longer matches is dropped, so
     * a slow earlier search cannot overwrite newer results.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food;
    }

    @Override
    protected void initView() {
        titleText.setText("美食");

        if (getIntent().getStringExtra("inOut") != null && !getIntent().getStringExtra("inOut").equals("")) {
            inOut = getIntent().getStringExtra("inOut");
        }
        // The search text passed by the caller becomes both the first query and the box's content.
        name = getIntent().getStringExtra("name");
        etSearch.setText(name);
        if (SPUtils.getInstance().getString("city") != null) {
            city = SPUtils.getInstance().getString("city");
        }

        // Added after setText above, so filling the box from the intent does not itself start a
        // refresh; each later edit stores the text and reloads from page 1.
        etSearch.addTextChangedListener(new TextWatcher() {   // 监听文本变化
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
                srlFood.autoRefresh();
            }
        });

        srlFood.setOnRefreshLoadmoreListener(this);
        rvFood.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvFood.setLayoutManager(linearLayoutManager);
        homeShopAdapter = new HomeShopAdapter(R.layout.item_hotel, shopsList);
        // Opens the detail screen with type "2" and the tapped shop's id, read from shopsList at
        // the adapter position.
        homeShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, FoodShopDetailsActivity.class)
                        .putExtra("type", "2")
                        .putExtra("sid", shopsList.get(position).getId()));

            }
        });
        rvFood.setAdapter(homeShopAdapter);
        // Loads the first page once the views and listener are ready.
        srlFood.autoRefresh();
    }

    /**
     * Clears every header's highlight, restarts the list from page 1 with the new sort, then
     * highlights the active header with an arrow for the current direction.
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
     * Puts all three headers back to gray with the neutral sort icon.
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
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.ll_sort1) {
            // Example: from the start ("0") the first click gives "1"; a second click on any
            // header gives "2". Since order is shared, going from header one at "1" to header two
            // leaves header two at "2".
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
     * Builds the query from the current fields plus location saved under "lat" and "log", asks for
     * 10 shops on page page, and posts it as JSON.
     */
    private void getShop() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setCity(city);
        uidJsonBean.setName(name);
        uidJsonBean.setInOut(inOut);
        uidJsonBean.setOrderBy(orderBy);
        uidJsonBean.setOrder(order);
        uidJsonBean.setLat(SPUtils.getInstance("location").getString("lat"));
        uidJsonBean.setLng(SPUtils.getInstance("location").getString("log"));
        uidJsonBean.setPageNo(page + "");
        uidJsonBean.setPageSize("10");
        // Captured in the callback so the reply can tell whether a newer request was sent after
        // it.
        final int seq = ++requestSeq;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopList")
                .bodyType(3, ShopListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<ShopListBean>() {
                    @Override
                    public void onSuccess(ShopListBean bean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A result other than "0" only shows the server's note; the list and page
                        // stay as they were.
                        if ("0".equals(bean.getResult())) {
                            // An empty first page shows the empty view and clears the list; an
                            // empty later page falls into the else branch and only appends
                            // nothing.
                            if (page == 1 && bean.getDataList().size() == 0) {
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    shopsList.clear();
                                    homeShopAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.GONE);
                                }
                                // Page 1 replaces the old rows; later pages are appended after
                                // them.
                                if (page == 1) {
                                    shopsList.clear();
                                }
                                for (int i = 0; i < bean.getDataList().size(); i++) {
                                    shopsList.add(bean.getDataList().get(i));
                                }
                                homeShopAdapter.notifyDataSetChanged();
                                // Example: with totalPage "3", loading page 1 moves page to 2,
                                // page 2 moves it to 3, and loading page 3 sets isUpdate false so
                                // load-more stops.
                                if (page == Integer.parseInt(bean.getTotalPage())) {
                                    isUpdate = false;
                                } else {
                                    isUpdate = true;
                                    page = page + 1;
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate) {
            getShop();
        }
        // The footer is closed at once, not when the reply arrives; the rows show later through
        // notifyDataSetChanged.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before getShop so the reply replaces the list rather than appending to it.
        page = 1;
        isUpdate = true;
        getShop();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard that the search box may have opened.
        hideKeyboard(etSearch);
    }
}
