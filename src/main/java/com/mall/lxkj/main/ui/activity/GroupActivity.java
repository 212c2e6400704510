/*
 * Shows group-buy goods in a paged, pull-to-refresh list that can be filtered by search text and
 * sorted by one of three columns. initView wires up the search box, the refresh layout and the
 * adapter, then loads the first page. Every later load goes through getGroup, which posts the
 * current city, name, order, orderBy and page as JSON and merges the answer into goodsList. page
 * and isUpdate carry paging state between onRefresh, onLoadmore and the response handler, while
 * the sort taps change order and orderBy and setUI displays them.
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
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.GoodsGroupAdapter;
import com.mall.lxkj.main.entity.GroupsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class GroupActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_search)
    EditText etSearch;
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
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.srl_shop)
    SmartRefreshLayout srlShop;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;


    /**
     * The row click handler reads goodsList by adapter position, so goodsList is changed in place
     * and then notifyDataSetChanged is called, so list order and row order stay the same.
     */
    private GoodsGroupAdapter goodsAdapter;
    private List<GroupsListBean.DataListBean> goodsList = new ArrayList<>();
    /**
     * Next page to request; 1 means the response rebuilds the list. Only a successful response
     * that is not the last page advances it.
     */
    private int page = 1;
    /**
     * Whether load-more may fetch again. It is cleared once a response's page equals totalPage and
     * set again by onRefresh.
     */
    private Boolean isUpdate = true;
    /**
     * Number of the most recent request; responses to earlier requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * Cycles "0" (initial), then "1", "2", "1", "2" on each sort tap, and is shared by all three
     * sort columns.
     */
    private String order = "0";//排序
    /**
     * ll_sort1 sets "2", ll_sort2 sets "1" and ll_sort3 sets "3"; for the initial "0", setUI
     * highlights no column.
     */
    private String orderBy = "0";//排序字段
    private String name = "";
    private String city = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    protected void initView() {
        titleText.setText("拼团商品");

        // Read once here and sent with every request, so a later change to the stored value does
        // not reach this screen.
        city = SPUtils.getInstance().getString("city");

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override//在改变前
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override//在改变过程中
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override//在改变完成后
            public void afterTextChanged(Editable s) {
                // Each edit stores the text and calls autoRefresh, which leads to onRefresh, so
                // loading restarts at page 1 with the new filter.
                name = s.toString();
                srlShop.autoRefresh();
            }
        });

        srlShop.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvRecycle.setLayoutManager(manager);
        goodsAdapter = new GoodsGroupAdapter(R.layout.item_goods_group, goodsList);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id goes to GroupDetailsActivity under the key "gid".
                startActivity(new Intent(mContext, GroupDetailsActivity.class)
                        .putExtra("gid", goodsList.get(position).getId()));
            }
        });
        rvRecycle.setAdapter(goodsAdapter);

        // The first load is called directly rather than through autoRefresh, with page 1 and the
        // initial empty name and order.
        getGroup();
    }

    /**
     * Resets all headers, starts a refresh so the new order is fetched from page 1, then marks the
     * column chosen by orderBy: order "1" shows iv_sort_top, and "0" or "2" shows iv_sort_bottom.
     * Example: the first tap on ll_sort1 gives orderBy "2" and order "1", so tvSort1 turns
     * app_color with the top arrow.
     */
    private void setUI() {
        setUIMore();
        srlShop.autoRefresh();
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
     * Puts every header back to gray_33 with the neutral icon, so that after setUI only one column
     * is marked.
     */
    private void setUIMore() {
        tvSort1.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        tvSort2.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        tvSort3.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
    }

    @OnClick({R2.id.ll_back, R2.id.ll_home_search, R2.id.ll_sort1, R2.id.ll_sort2, R2.id.ll_sort3})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (i == R.id.ll_home_search) {

        } else if (i == R.id.ll_sort1) {
            // Because order is shared, a new column continues the cycle: tapping ll_sort1 and then
            // ll_sort2 gives order "1" then "2", so ll_sort2 starts with the bottom arrow.
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            orderBy = "2";
            setUI();
        } else if (i == R.id.ll_sort2) {
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            orderBy = "1";
            setUI();
        } else if (i == R.id.ll_sort3) {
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
     * Sends the current filter, sort and page with a fixed page size of 10; the result reaches the
     * listener below after this method has returned.
     */
    private void getGroup() {
        UidJsonBean bean = new UidJsonBean();
        bean.setCity(city);
        bean.setName(name);
        bean.setOrder(order);
        bean.setOrderBy(orderBy);
        bean.setPageNo(page + "");
        bean.setPageSize("10");
        final int seq = ++requestSeq;

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeGroupGoodsList")
                .bodyType(3, GroupsListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<GroupsListBean>() {
                    @Override
                    public void onSuccess(GroupsListBean bean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Only result "0" is treated as data. Any other value shows resultNote and
                        // leaves the list and the paging state untouched.
                        if ("0".equals(bean.getResult())) {

                            // An empty first page shows the rlNull placeholder and empties the
                            // list, then returns before page or isUpdate change. If the views are
                            // already unbound, rlNull is null and the list is left as it is.
                            if (page == 1 && bean.getDataList().size() == 0) {
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    goodsList.clear();
                                    goodsAdapter.notifyDataSetChanged();
                                }
                                return;
                            }

                            if (rlNull != null) {
                                rlNull.setVisibility(View.GONE);
                            }

                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                goodsList.clear();
                            }

                            for (int i = 0; i < bean.getDataList().size(); i++) {
                                goodsList.add(bean.getDataList().get(i));
                            }
                            goodsAdapter.notifyDataSetChanged();

                            // totalPage must parse as an integer. With totalPage "3", the
                            // responses for pages 1 and 2 move page to 2 and then 3, and the
                            // response for page 3 clears isUpdate so load-more stops.
                            if (page == Integer.parseInt(bean.getTotalPage())) {
                                isUpdate = false;
                            } else {
                                isUpdate = true;
                                page++;
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }

    /**
     * Ends the load-more indicator at once, without waiting for the response. When isUpdate is
     * false, no request is sent.
     */
    @Override//上拉加载
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (isUpdate) {
            getGroup();
        }
        refreshlayout.finishLoadmore();
    }

    /**
     * Paging is reset before the request so the response clears and refills the list. The refresh
     * indicator is also finished immediately.
     */
    @Override//下拉刷新
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        isUpdate = true;
        getGroup();
        refreshlayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard(etSearch);
    }
}
