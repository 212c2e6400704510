/*
 * Lists the user's membership cards page by page and lets each card start a renewal. Every resume
 * triggers a refresh, which resets to page 1 and posts a JSON request; the response listener
 * replaces or extends vipList and notifies the adapter, or shows the empty layout. Load-more
 * advances the page and repeats the request until a page comes back empty. Taps on a card's child
 * views send online cards to the pay route and offline cards to VipOfflineActivity, and the call
 * row opens the dialer with the recharge number.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.MyVipAdapter;
import com.mall.lxkj.main.entity.MyVIpListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyVipActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.srl_registration)
    SmartRefreshLayout srlRegistration;
    @BindView(R2.id.rv_registration)
    RecyclerView rvRegistration;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;

    private MyVipAdapter vipAdapter;
    /**
     * Backs vipAdapter directly, so every change here is followed by notifyDataSetChanged.
     */
    private List<MyVIpListBean.DataListBean> vipList = new ArrayList<>();

    /**
     * 1-based page number sent as pageNo; onRefresh resets it to 1 and onLoadmore increments it.
     */
    private int page = 1;
    /**
     * Becomes false once a page returns no items, which blocks further load-more until the next
     * refresh.
     */
    private Boolean isUpdate = true;

    private int type = -1;

    public static MyVipActivity getInstance(int type) {
        MyVipActivity Me = new MyVipActivity();
        Me.type = type;
        return Me;
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh ends up in onRefresh, so the list is reloaded from the first page each time
        // the screen comes back to the front.
        srlRegistration.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myvip;
    }

    @Override
    protected void initView() {
        titleText.setText("我的卡包");

        srlRegistration.setOnRefreshLoadmoreListener(this);
        rvRegistration.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvRegistration.setLayoutManager(layoutManager);
        vipAdapter = new MyVipAdapter(R.layout.item_myvip, vipList);
        vipAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // vipType "1" marks an online card: its onlineVipType, one of "1" to "4", is
                // passed unchanged as pType to the pay route. vipType "2" opens the offline screen
                // with the card's category id as "cid". Any other value, at either level, does
                // nothing.
                switch (vipList.get(position).getVipType()) {
                    case "1":
                        switch (vipList.get(position).getOnlineVipType()) {
                            case "1":
                                ARouter.getInstance().build("/online/pay")
                                        .withString("pType", "1")
                                        .withString("title", "会员续费")
                                        .navigation();
                                break;
                            case "2":
                                ARouter.getInstance().build("/online/pay")
                                        .withString("pType", "2")
                                        .withString("title", "会员续费")
                                        .navigation();
                                break;
                            case "3":
                                ARouter.getInstance().build("/online/pay")
                                        .withString("pType", "3")
                                        .withString("title", "会员续费")
                                        .navigation();
                                break;
                            case "4":
                                ARouter.getInstance().build("/online/pay")
                                        .withString("pType", "4")
                                        .withString("title", "会员续费")
                                        .navigation();
                                break;
                        }
                        break;
                    case "2":
                        startActivity(new Intent(mContext, VipOfflineActivity.class)
                                .putExtra("cid", vipList.get(position).getOfflineVipCategoryId()));
                        break;
                }


            }
        });
        rvRegistration.setAdapter(vipAdapter);
    }

    /**
     * 获取会员卡信息
     */
    private void getVipList() {
        //获取会员列表
        UidJsonBean uidJsonBean = new UidJsonBean();
        // pageNo and pageSize are sent as strings, and each request asks for at most 10 cards.
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setPageNo(page + "");
        uidJsonBean.setPageSize("10");
        //调用
        HttpClient builder = new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/myVipList")
                .bodyType(3, MyVIpListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build();

        builder.postJson(new OnResultListener<MyVIpListBean>() {
            @Override
            public void onSuccess(MyVIpListBean data) {
                // A result of "0" is treated as success; anything else shows resultNote as a
                // toast.
                if ("0".equals(data.getResult())) {
                    // An empty first page means the user has no cards: the empty layout is shown
                    // and any earlier rows are dropped. This clearing happens only while rlNull is
                    // still bound.
                    if (page == 1 && data.getDataList().size() == 0) {
                        if (rlNull != null) {
                            rlNull.setVisibility(View.VISIBLE);
                            vipList.clear();
                            vipAdapter.notifyDataSetChanged();
                        }
                        return;
                    }

                    if (rlNull != null) {
                        rlNull.setVisibility(View.GONE);
                    }

                    // Page 1 replaces the list and later pages append. Example: a refresh loads 10
                    // rows, then load-more with page 2 adds 3 more for 13 in total.
                    if (page == 1) {
                        vipList.clear();
                    }
                    // An empty later page stops load-more, but page keeps its incremented value
                    // until the next refresh resets it.
                    if (data.getDataList().size() == 0) {
                        isUpdate = false;
                    }
                    vipList.addAll(data.getDataList());
                    vipAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onFailure(String failureInfo) {
                ToastUtils.showShortToast(failureInfo);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showShortToast(error);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate) {
            page++;
            getVipList();
        }

        // Called whether or not a request was started, so the footer closes at once and the rows
        // appear later when the response arrives.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isUpdate = true;

        getVipList();

        // The refresh header likewise closes right after the request is posted, not when the
        // response comes back.
        refreshLayout.finishRefresh();
    }

    @OnClick({R2.id.ll_back, R2.id.rl_call})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_call) {
            // The number is read from GlobalInfo at the moment of the tap.
            callPhone(GlobalInfo.getRechargePhone());
        }
    }

    @Override
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call,
        // so no call permission is needed here.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
