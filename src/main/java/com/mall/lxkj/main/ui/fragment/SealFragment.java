/*
 * Shows the user's registration records as a paged, pull-to-refresh list, optionally filtered by
 * type. Tapping a row opens SealDetailsActivity. getRegistrationList posts the uid, an optional
 * type, the page and a page size of 10, then fills registrationList, which SealAdapter renders.
 * page and isUpdate carry paging state between onResume, refresh and load-more, and requestSeq
 * lets only the latest request's response change the list. initView starts no load; each onResume
 * reloads from page 1.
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
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.SealAdapter;
import com.mall.lxkj.main.entity.RegistrationListBean;
import com.mall.lxkj.main.entity.RegistrationListJsonBean;
import com.mall.lxkj.main.ui.activity.SealDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SealFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.rv_registration)
    RecyclerView rvRegistration;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_registration)
    SmartRefreshLayout srlRegistration;
    private SealAdapter sealAdapter;
    private List<RegistrationListBean.DataListBean> registrationList = new ArrayList<>();
    private int page = 1;
    private Boolean isUpdate = true;
    /**
     * Type filter. Only values above -1 are sent, so 0 is a real filter and the default of -1
     * sends none.
     */
    private int type = -1;
    /**
     * Incremented for every request. A response is applied only if its number is still the latest,
     * so a reply to request 1 that arrives after request 2 was sent is ignored.
     */
    private int requestSeq = 0;

    /**
     * Puts type in the arguments as well as the field, so initView can restore it after the
     * fragment is recreated.
     */
    public static SealFragment getInstance(int type) {
        SealFragment sf = new SealFragment();
        sf.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from SealDetailsActivity, resets paging and reloads the
        // first page.
        page = 1;
        isUpdate = true;
        getRegistrationList();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_seal_item;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Keeps the current field value if the arguments lack the key.
            type = getArguments().getInt("type", type);
        }
        srlRegistration.setOnRefreshLoadmoreListener(this);
        rvRegistration.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvRegistration.setLayoutManager(manager);
        sealAdapter = new SealAdapter(R.layout.item_seal, registrationList);
        sealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), SealDetailsActivity.class));
            }
        });
        rvRegistration.setAdapter(sealAdapter);
    }

    /**
     * 获取登记列表
     */
    private void getRegistrationList() {
        RegistrationListJsonBean registrationListJsonBean = new RegistrationListJsonBean();
        registrationListJsonBean.setUid(GlobalInfo.getUserId());
        if (type > -1) {
            registrationListJsonBean.setType(type + "");
        }
        registrationListJsonBean.setPageNo(page + "");
        registrationListJsonBean.setPageSize("10");
        // Pre-increment, so this request owns the new counter value that onSuccess compares
        // against.
        final int seq = ++requestSeq;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("api/user/registrationList")
                .bodyType(3, RegistrationListBean.class)
                .paramsJson(new Gson().toJson(registrationListJsonBean))
                .build()
                .postJson(new OnResultListener<RegistrationListBean>() {
                    @Override
                    public void onSuccess(RegistrationListBean msg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        if ("0".equals(msg.getResult())) {

                            // An empty first page shows the empty view and clears the rows. The
                            // rlNull checks skip view updates if the response arrives after the
                            // views were unbound.
                            if (page == 1 && msg.getDataList().size() == 0) {
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    registrationList.clear();
                                    sealAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.GONE);
                                }
                                // Page 1 replaces the list, and later pages append to it.
                                if (page == 1) {
                                    registrationList.clear();
                                }
                                for (int i = 0; i < msg.getDataList().size(); i++) {
                                    registrationList.add(msg.getDataList().get(i));
                                }
                                sealAdapter.notifyDataSetChanged();
                                // totalPage is an int here. With totalPage 3, pages 1 and 2
                                // advance page to 2 and then 3. Page 3 matches, so load-more stops
                                // and page stays at 3.
                                if (page == msg.getTotalPage()) {
                                    isUpdate = false;
                                } else {
                                    isUpdate = true;
                                    page++;
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(msg.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Does nothing once the last page has loaded. The indicator closes without waiting for the
        // response.
        if (isUpdate) {
            getRegistrationList();
        }
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets paging so the response replaces the list. The refresh indicator closes before the
        // data arrives.
        page = 1;
        isUpdate = true;
        getRegistrationList();
        refreshlayout.finishRefresh();
    }

    /**
     * Visibility hooks are left empty, because onResume does the loading.
     */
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
