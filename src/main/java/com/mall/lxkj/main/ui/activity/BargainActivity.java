/*
 * Shows a paged, searchable, sortable list of bargain goods and opens a screen chosen by the
 * user's bargaining state for a tapped item. initView reads the saved city, hooks up the search
 * box, refresh layout and adapter over bargainList, then makes the first getGroup request. Search
 * edits and sort taps change name, order and orderBy and then call autoRefresh, which leads to
 * onRefresh resetting page to 1 and calling getGroup. onLoadmore calls getGroup while isUpdate
 * allows it. The list is filled and page advanced only in getGroup's success callback, and only
 * for the most recent request.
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
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.BargainAdapter;
import com.mall.lxkj.main.entity.BargainListBean;
import com.mall.lxkj.main.entity.BargainingStateBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 砍价商品
 */
public class BargainActivity extends BaseActivity implements OnRefreshLoadmoreListener {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.et_search)
    EditText etSearch;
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
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_shop)
    SmartRefreshLayout srlShop;

    /**
     * Backing list shared with goodsAdapter; it is changed in place and the adapter notified, so
     * the reference must stay the same.
     */
    private List<BargainListBean.DataListBean> bargainList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; reset on refresh and incremented after each loaded page
     * that is not the last.
     */
    private int page = 1;
    /**
     * Whether load-more may fetch another page; false once the loaded page equals totalPage.
     */
    private Boolean isUpdate = true;
    private BargainAdapter goodsAdapter;
    /**
     * Sort direction sent to the server: "0" until the first sort tap, then each tap flips between
     * "1" and "2". setUI draws "1" as the up arrow and "0" or "2" as the down arrow.
     */
    private String order = "0";
    /**
     * Column to sort by: ll_sort1 sets "2", ll_sort2 sets "1", ll_sort3 sets "3"; "0" means no
     * column chosen.
     */
    private String orderBy = "0";
    private String name = "";
    private String city = "";
    /**
     * Counts getGroup calls. Each reply compares its own number with this value, so a reply
     * overtaken by a newer request is dropped.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargain;
    }

    @Override
    protected void initView() {
        titleText.setText("砍价商品");
        // Read once here; every later getGroup reuses this value.
        city = SPUtils.getInstance().getString("city");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Every edit, including clearing the box, replaces the keyword and reloads from
                // page 1 through a refresh.
                name = arg0.toString();
                srlShop.autoRefresh();
            }
        });
        srlShop.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvRecycle.setLayoutManager(layoutManager);
        goodsAdapter = new BargainAdapter(R.layout.item_goods_bargain, bargainList);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // getState reads the item's id from bargainList by this position.
                getState(position);
            }
        });
        rvRecycle.setAdapter(goodsAdapter);
        // The first load calls getGroup directly, using page 1 and the default filter.
        getGroup();
    }

    /**
     * Resets all three headers, starts a refresh with the new sort, then highlights the header
     * matching orderBy. Any other orderBy, such as the initial "0", leaves every header neutral.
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
     * Sets all three headers to the neutral color and no-sort icon, so that at most one header
     * stays highlighted after setUI.
     */
    private void setUIMore() {

        tvSort1.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        tvSort2.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        tvSort3.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));

    }


    /**
     * The search entry does nothing here; searching runs from text edits in etSearch.
     */
    @OnClick({R.id.ll_back, R.id.ll_home_search, R.id.ll_sort1, R.id.ll_sort2, R.id.ll_sort3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.ll_home_search:
                break;
            // The direction is shared across headers and not reset per header. Example: from the
            // start, ll_sort1 gives order "1" and orderBy "2"; tapping it again gives order "2";
            // tapping ll_sort2 next gives order "1" and orderBy "1".
            case R.id.ll_sort1:
                if (order.equals("0") || order.equals("2")) {
                    order = "1";
                } else if (order.equals("1")) {
                    order = "2";
                }
                orderBy = "2";
                setUI();
                break;
            case R.id.ll_sort2:
                if (order.equals("0") || order.equals("2")) {
                    order = "1";
                } else if (order.equals("1")) {
                    order = "2";
                }
                orderBy = "1";
                setUI();
                break;
            case R.id.ll_sort3:
                if (order.equals("0") || order.equals("2")) {
                    order = "1";
                } else if (order.equals("1")) {
                    order = "2";
                }
                orderBy = "3";
                setUI();
                break;
        }
    }

    /**
     * Asks the server for the current user's bargaining state on the tapped goods and opens the
     * screen for that state. The goods id is always passed as "gid", and for states "1" to "3" the
     * reply is also passed as "bean". State "4" only shows a toast, and any other state does
     * nothing.
     */
    private void getState(int position) {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setGid(bargainList.get(position).getId());
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeBargainStateDetail")
                .bodyType(3, BargainingStateBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build().postJson(new OnResultListener<BargainingStateBean>() {
            @Override
            public void onSuccess(BargainingStateBean bean) {
                if ("0".equals(bean.getResult())) {
                    switch (bean.getState()) {
                        case "0":
                            startActivity(new Intent(mContext, BargainDetailsActivity.class).putExtra("gid", bargainList.get(position).getId()));
                            break;
                        case "1":
                            startActivity(new Intent(mContext, BargainingIngActivity.class).putExtra("gid", bargainList.get(position).getId())
                                    .putExtra("bean", bean));
                            break;
                        case "2":
                            startActivity(new Intent(mContext, BargainingOkActivity.class).putExtra("gid", bargainList.get(position).getId())
                                    .putExtra("bean", bean));
                            break;
                        case "3":
                            startActivity(new Intent(mContext, BargainingNoActivity.class).putExtra("gid", bargainList.get(position).getId())
                                    .putExtra("bean", bean));
                            break;
                        case "4":
                            ToastUtils.showShortToast("砍价成功，已领取！");
                            break;
                    }
                } else {
                    // A result other than "0" shows the server's note instead of navigating.
                    ToastUtils.showShortToast(bean.getResultNote());
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int stateCode, String error) {

            }
        });
    }

    /**
     * Requests one page of up to 10 goods for the current city, keyword, order, orderBy and page.
     */
    private void getGroup() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setCity(city);
        uidJsonBean.setKeyword(name);
        uidJsonBean.setOrder(order);
        uidJsonBean.setOrderBy(orderBy);
        uidJsonBean.setPageNo(page + "");
        uidJsonBean.setPageSize("10");
        // Numbered before sending so the callback can tell whether another getGroup has started
        // since.
        final int seq = ++requestSeq;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeBargainGoodsList")
                .bodyType(3, BargainListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build().postJson(new OnResultListener<BargainListBean>() {
            @Override
            public void onSuccess(BargainListBean bean) {
                // A newer request exists, so this reply belongs to an older page or filter.
                // Dropping it keeps page and the list from mixing two queries.
                if (seq != requestSeq) {
                    return;
                }
                if ("0".equals(bean.getResult())) {
                    // An empty first page shows the empty view and clears the list, but only when
                    // rlNull is non-null. page and isUpdate are left unchanged.
                    if ((page == 1) && (bean.getDataList().size() == 0)) {
                        if (rlNull != null) {
                            rlNull.setVisibility(View.VISIBLE);
                            bargainList.clear();
                            goodsAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    // Any non-empty page hides the empty view.
                    if (rlNull != null) {
                        rlNull .setVisibility(View.GONE);
                    }
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        bargainList.clear();
                    }
                    for (int i = 0; i < bean.getDataList().size(); i++) {
                        bargainList.add(bean.getDataList().get(i));
                    }
                    goodsAdapter.notifyDataSetChanged();
                    // totalPage arrives as a string, and a non-numeric value throws
                    // NumberFormatException. Example with totalPage "3": pages 1 and 2 keep
                    // isUpdate true and increment page, and page 3 sets isUpdate false so
                    // load-more stops requesting.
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
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int stateCode, String error) {

            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When isUpdate is false no request is sent, but the load-more indicator is still closed.
        if (isUpdate) {
            getGroup();
        }
        // Closed at once rather than when the reply arrives.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging is reset before getGroup so the reply is treated as page 1 and replaces the list;
        // the indicator is closed without waiting for the reply.
        page = 1;
        isUpdate = true;
        getGroup();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, passing the search box to hideKeyboard.
        hideKeyboard(etSearch);
    }
}
