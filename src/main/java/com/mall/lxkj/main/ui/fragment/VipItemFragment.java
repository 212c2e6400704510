/*
 * Lists offline membership categories for the current user, with pull-to-refresh and paged
 * load-more. getVipList posts the user id and page number to the server and, on success, fills
 * vipList, which the adapter displays. The fields page, isUpdate and isLoading carry paging state
 * between calls: onRefresh restarts at page 1, and onLoadmore fetches the next page only when more
 * pages exist and no request is in flight. Tapping a row or its open button starts
 * VipOfflineActivity with the category id, and the terms button opens that category's description
 * URL in a web view.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.VipAdapter;
import com.mall.lxkj.main.entity.VipListBean;
import com.mall.lxkj.main.ui.activity.VipOfflineActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class VipItemFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {



    @BindView(R2.id.rv_registration)
    RecyclerView rvRegistration;


    private VipAdapter vipAdapter;
    /**
     * Shared with the adapter and changed in place, followed each time by notifyDataSetChanged; it
     * is never replaced.
     */
    private List<VipListBean.DataListBean> vipList = new ArrayList<>();
    /**
     * Next page to request; it advances only after a successful page that is not the last.
     */
    private int page = 1;
    /**
     * Turns false once the last page has loaded, which blocks further load-more requests until a
     * refresh.
     */
    private Boolean isUpdate = true;
    /**
     * Set while a request is pending, so overlapping load-more gestures do not fetch the same page
     * twice.
     */
    private boolean isLoading = false;
    private int type = -1;

    @BindView(R2.id.srl_registration)
    SmartRefreshLayout srlRegistration;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;

    /**
     * type is stored on the instance directly, not in the arguments bundle.
     */
    public static VipItemFragment getInstance(int type){
        VipItemFragment fragment = new VipItemFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_registration_item;
    }

    @Override
    protected void initView() {
        srlRegistration.setOnRefreshLoadmoreListener(this);
        rvRegistration.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvRegistration.setLayoutManager(manager);
        vipAdapter = new VipAdapter(R.layout.item_vip2, vipList);
        vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes vipList, the same list the adapter displays.
                startActivity(new Intent(getActivity(), VipOfflineActivity.class).putExtra("cid", vipList.get(position).getId()));
            }
        });
        vipAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_tip) {
                    ARouter.getInstance()
                            .build("/main/webview")
                            .withString("title", vipList.get(position).getName())
                            .withString("url", vipList.get(position).getDescriptionUrl())
                            .navigation();

                } else if (id == R.id.tv_opening) {
                    startActivity(new Intent(getActivity(), VipOfflineActivity.class).putExtra("cid", vipList.get(position).getId()));
                }
            }
        });
        rvRegistration.setAdapter(vipAdapter);

        // The first page loads once when the view is built; the visibility hooks are empty.
        getVipList();
    }

    private void getVipList() {
        isLoading = true;
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setPageNo(page+"");
        // Ten items per page; the page number is sent as a string.
        bean.setPageSize("10");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/offlineVipCategoryList")
                .bodyType(3, VipListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<VipListBean>() {
                    @Override
                    public void onSuccess(VipListBean bean) {
                        isLoading = false;
                        // Any result other than "0" shows the server's note and leaves the list
                        // unchanged.
                        if(!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // An empty first page shows the placeholder and clears the list; if the
                        // placeholder is already unbound, the list is left as it was.
                        if (page == 1 && bean.getDataList().size() == 0){
                            if (null != rlNull){
                                rlNull.setVisibility(View.VISIBLE);
                                vipList.clear();
                                vipAdapter.notifyDataSetChanged();
                            }
                            return;
                        }else {
                            if (null != rlNull){
                                rlNull.setVisibility(View.GONE);
                            }
                        }
                        // Page 1 replaces the list; later pages append to it.
                        if(page==1)vipList.clear();
                        for (int i = 0; i < bean.getDataList().size(); i++) {
                            vipList.add(bean.getDataList().get(i));
                        }
                        vipAdapter.notifyDataSetChanged();
                        // For example, with totalPage "3", page becomes 2 after the first response
                        // and 3 after the second; after the third, isUpdate turns false and page
                        // stays 3. A non-numeric totalPage makes parseInt throw
                        // NumberFormatException.
                        if(page== Integer.parseInt(bean.getTotalPage()))isUpdate =false;else{isUpdate =true;page++;}
                    }

                    @Override
                    public void onFailure(String message) {
                        isLoading = false;
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors only clear the loading flag; no message is shown.
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if(isUpdate && !isLoading)getVipList();
        // The load-more animation ends at once, both when the request is skipped and before a
        // started request returns.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page and isUpdate lets a refresh restart paging even after the last page;
        // unlike load-more, it does not check isLoading.
        page = 1;
        isUpdate = true;
        getVipList();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }
}
