/*
 * Loads the user's collected shops for one tab, page by page, and opens the shop detail screen for
 * a tapped entry. The tab index is sent to the server as the collection type and also picks the
 * detail screen's type extra. getList1 posts the uid, type, page number and a page size of ten,
 * then adds the results to lists. It advances page and clears isUpdate once the server's total
 * page count is passed. onLoadmore fetches the next page only while pages remain and no request is
 * in flight, and onRefresh restarts from page one. collection1 posts one shop id to the collect
 * endpoint and removes that row on success.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.BaseFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.Collect1Adapter;
import com.mall.lxkj.main.entity.AgencyJsonBean;
import com.mall.lxkj.main.entity.Collection1ListBean;
import com.mall.lxkj.main.ui.activity.FoodShopDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class Collection1Fragment extends BaseFragment implements OnRefreshLoadmoreListener {


    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    private Collect1Adapter collect1Adapter;
    /**
     * Rows shown by the adapter; later pages are added to the end, and the list is cleared when
     * page 1 returns results.
     */
    private List<Collection1ListBean.DataListBean> lists = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and goes up by one after each non-empty successful
     * page.
     */
    private int page = 1;
    /**
     * Becomes false once the last page has loaded, which stops onLoadmore from requesting more
     * until a refresh resets it.
     */
    private Boolean isUpdate = true;
    private int position = 0;
    /**
     * Collection type sent by collection1; nothing in this class changes it from "0".
     */
    private String type = "0";
    /**
     * True from sending a list request until one of its callbacks runs, so load-more does not send
     * a second request in the meantime.
     */
    private boolean isLoading = false;

    /**
     * The position is also put in the arguments so that initView reads it back from the bundle.
     */
    public static Collection1Fragment getInstance(int position) {
        Collection1Fragment fragment = new Collection1Fragment();
        fragment.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_gird_white;
    }

    @Override
    protected void initView() {
        // The bundle value takes priority over the field, and the field serves as the default when
        // the key is missing.
        if (getArguments() != null) {
            position = getArguments().getInt("position", position);
        }
        srlRecycle.setOnRefreshLoadmoreListener(this);
        // Pull-to-refresh is off, which leaves load-more as the only gesture that triggers
        // onLoadmore.
        srlRecycle.setEnableRefresh(false);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvRecycle.setLayoutManager(manager);
        collect1Adapter = new Collect1Adapter(R.layout.item_hotel2, lists);
        collect1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the tab index to the detail type: 1 gives 2, 2 gives 1, 3 gives 3, and any
                // other index, such as 0, keeps the default of 1.
                int typex = 1;
                if (Collection1Fragment.this.position == 1) {
                    typex = 2;
                } else if (Collection1Fragment.this.position == 2) {
                    typex = 1;
                } else if (Collection1Fragment.this.position == 3) {
                    typex = 3;
                }
                startActivity(new Intent(getActivity(), FoodShopDetailsActivity.class)
                        .putExtra("type", "" + typex).putExtra("sid", lists.get(position).getId()));
            }
        });
        rvRecycle.setAdapter(collect1Adapter);

        getList1();
    }

    private void getList1() {
        AgencyJsonBean bean = new AgencyJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setType("" + position);
        bean.setPageNo("" + page);
        bean.setPageSize("10");
        isLoading = true;


        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/collectShopList")
                .bodyType(3, Collection1ListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<Collection1ListBean>() {
                    @Override
                    public void onSuccess(Collection1ListBean bean) {
                        isLoading = false;
                        // A result of "0" means success; any other result shows the server's note
                        // and leaves the list unchanged.
                        if ("0".equals(bean.getResult())) {
                            if (bean.getDataList() != null) {
                                // An empty first page shows the placeholder and returns before
                                // page is advanced, so the next load-more asks for page 1 again.
                                if (page == 1 && bean.getDataList().size() == 0) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    rlNull.setVisibility(View.GONE);
                                }
                                // Clearing only for page 1 lets a refresh replace the old rows
                                // while later pages add to them.
                                if (page == 1)
                                    lists.clear();
                                for (int j = 0; j < bean.getDataList().size(); j++) {
                                    lists.add(bean.getDataList().get(j));
                                }
                                collect1Adapter.notifyDataSetChanged();

                                page++;
                                // Example: with totalPage "3", loading the third page raises page
                                // to 4; since 3 < 4, isUpdate turns false.
                                if (Integer.parseInt(bean.getTotalPage()) < page)
                                    isUpdate = false;
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading = false;
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The flag is cleared here as well so load-more is not blocked after an
                        // error; no message is shown.
                        isLoading = false;
                    }
                });
    }

    /**
     * Posts the uid, the type and the id of the shop in the given row; on success it removes that
     * row's view and its list entry.
     */
    private void collection1(int position) {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setType(type);
        bean.setSid(lists.get(position).getId());
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/collectShop")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            rvRecycle.removeViewAt(position);
                            lists.remove(position);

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

                    }
                });
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Asks for a page only while more remain and no request is in flight; the indicator closes
        // right away either way, before any response arrives.
        if (isUpdate && !isLoading) {
            getList1();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page and isUpdate lets a refresh start over even after the last page was
        // reached; page 1's rows replace the old ones when they arrive.
        page = 1;
        isUpdate = true;
        getList1();
        refreshLayout.finishRefresh();
    }
}
