/*
 * Shows the current user's saved information items, fetched from the collectInformationList
 * endpoint, as a paged vertical list. initView attaches the load-more listener and an adapter over
 * shop2Lists, then requests page 1 through getList4. On success the rows are added to shop2Lists,
 * page is advanced, and isUpdate is dropped once the server's total page count is passed.
 * onLoadmore fetches only while isUpdate is set and no request is pending, and onRefresh rewinds
 * to the first page. A tap navigates through ARouter to the /main/infodetails route with the row's
 * id.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.Collect4Adapter;
import com.mall.lxkj.main.entity.AgencyJsonBean;
import com.mall.lxkj.main.entity.Collection4ListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:收藏资讯
 */
public class Collection4Fragment extends BaseFragment implements OnRefreshLoadmoreListener {
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    /**
     * Holds shop2Lists itself, so the rows change when getList4 mutates that list and calls
     * notifyDataSetChanged.
     */
    private Collect4Adapter collect1Adapter;

    /**
     * Rows for the adapter. It is cleared on page 1 and appended to on later pages. The click
     * handler reads it by adapter position, so order must match the display.
     */
    private List<Collection4ListBean.DataListBean> shop2Lists = new ArrayList<>();

    /**
     * Page to ask for next. It begins at 1, steps up after each non-empty success, and is reset by
     * onRefresh.
     */
    private int page = 1;
    /**
     * Turns false when page goes past the server's total page count, which stops further load-more
     * requests until onRefresh sets it again.
     */
    private Boolean isUpdate = true;
    /**
     * Marks a request in flight, which onLoadmore uses to avoid a duplicate fetch.
     */
    private boolean isLoading = false;

    private int position = 0;//tab页面

    private String type = "0";//0-取消收藏

    /**
     * Stores the given int in position on the new instance.
     */
    public static Collection4Fragment getInstance(int title) {
        Collection4Fragment sf = new Collection4Fragment();
        sf.position = title;
        return sf;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_gird;
    }

    @Override
    protected void initView() {
        srlRecycle.setOnRefreshLoadmoreListener(this);
        // Pull-down refresh is disabled, so fetches come only from initView and load-more.
        srlRecycle.setEnableRefresh(false);//是否启用下拉刷新功能
        rvRecycle.setNestedScrollingEnabled(false);

        // 这里用线性显示 类似于listview
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvRecycle.setLayoutManager(manager);
        collect1Adapter = new Collect4Adapter(R.layout.item_info, shop2Lists);
        collect1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row at the tapped adapter position supplies infoId for the route.
                ARouter.getInstance().build("/main/infodetails")
                        .withString("infoId", shop2Lists.get(position).getId())
                        .navigation();
            }
        });
        rvRecycle.setAdapter(collect1Adapter);

        // Loads page 1 once the list is ready.
        getList4();
    }

    /**
     * Sends uid, page number and a page size of 10, raising isLoading before the call. Each
     * callback lowers it again.
     */
    private void getList4() {
        isLoading = true;
        AgencyJsonBean bean = new AgencyJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setPageNo(page + "");
        bean.setPageSize("10");

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/collectInformationList")
                .bodyType(3, Collection4ListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<Collection4ListBean>() {
                    @Override
                    public void onSuccess(Collection4ListBean bean) {
                        isLoading = false;
                        // A result of "0" is the only case that touches the list. Other results
                        // show resultNote and leave paging as it was.
                        if ("0".equals(bean.getResult())) {
                            // A null dataList leaves page, isUpdate and the list untouched.
                            if (bean.getDataList() != null) {
                                // An empty first page shows the placeholder and returns early, so
                                // page stays at 1.
                                if (page == 1 && bean.getDataList().size() == 0) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    return;
                                }
                                rlNull.setVisibility(View.GONE);

                                // Page 1 replaces the rows, and every later page is added to the
                                // end.
                                if (page == 1) {
                                    shop2Lists.clear();
                                }
                                for (int i = 0; i < bean.getDataList().size(); i++) {
                                    shop2Lists.add(bean.getDataList().get(i));
                                }
                                collect1Adapter.notifyDataSetChanged();

                                // Example: with totalPage "1", loading page 1 moves page to 2, and
                                // 1 < 2 clears isUpdate. If totalPage is not numeric,
                                // Integer.parseInt throws NumberFormatException.
                                page++;
                                if (Integer.parseInt(bean.getTotalPage()) < page)
                                    isUpdate = false;
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Because page was not advanced, clearing the flag lets load-more retry
                        // the same page.
                        isLoading = false;
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Also clears the flag and shows the error message.
                        isLoading = false;
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    private void collection4(final int position) {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setType(type);
        bean.setSid(shop2Lists.get(position).getId());

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/collectInformation")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if ("0".equals(baseBean.getResult())) {
                            rvRecycle.removeViewAt(position);
                            shop2Lists.remove(position);
                        } else {
                            ToastUtils.showShortToast(baseBean.getResultNote());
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
        // Requests the next page only when pages remain and nothing is pending. The footer is
        // closed right away, independent of the response.
        if (isUpdate && !isLoading)
            getList4();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting page back to 1 makes the next success clear the list before filling it, and
        // setting isUpdate allows paging again. This path does not check isLoading.
        page = 1;
        isUpdate = true;
        getList4();
        refreshLayout.finishRefresh();
    }
}
