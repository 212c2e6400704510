/*
 * Lists the user's own entries for one infoState, ten per page, in a pull-to-refresh RecyclerView.
 * initView fetches nothing; each onResume calls autoRefresh, which runs onRefresh and then getInfo
 * for page 1, and load-more calls getInfo for the next page while isUpdate holds. Tapping a row
 * opens the detail route with its id. Tapping a row's child view either calls downInfo, which
 * refreshes the list on success, or opens xinxifabu_Activity, depending on the entry's infoState.
 * upInfo posts a relist request and on success opens PayActivity for the returned order.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.MyInfoAdapter;
import com.mall.lxkj.main.entity.AddOrderShopBean;
import com.mall.lxkj.main.entity.MyInfoListBean;
import com.mall.lxkj.main.ui.activity.PayActivity;
import com.mall.lxkj.main.ui.activity.xinxifabu_Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyInfoItemFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {


    @BindView(R2.id.srl_registration)
    SmartRefreshLayout srlRegistration;
    @BindView(R2.id.rv_registration)
    RecyclerView rvInfo;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;

    private MyInfoAdapter homeInfoAdapter;
    /**
     * The adapter draws from this list; the callbacks clear it or append to it in place.
     */
    private List<MyInfoListBean.DataListBean> infoList = new ArrayList<>();
    /**
     * Next page to request; getInfo's callback moves it on after each page it accepts.
     */
    private int page = 1;
    /**
     * Cleared once the last page has been added; onLoadmore fetches only while it is true.
     */
    private Boolean isUpdate = true;
    /**
     * Sent as infoState in every request; it defaults to 1 when no argument gives a value.
     */
    private int type = 1;

    /**
     * Puts type into the arguments Bundle so that initView can read it back when the fragment is
     * recreated.
     */
    public static MyInfoItemFragment getInstance(int type) {
        MyInfoItemFragment sf = new MyInfoItemFragment();
        sf.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads page 1 each time the fragment resumes; this is also the first load, since
        // initView fetches nothing.
        srlRegistration.autoRefresh();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_registration_item;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        // Load-more is switched on explicitly for this list.
        srlRegistration.setEnableLoadmore(true);
        srlRegistration.setOnRefreshLoadmoreListener(this);

        rvInfo.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvInfo.setLayoutManager(manager);
        homeInfoAdapter = new MyInfoAdapter(R.layout.item_myinfo, infoList);
        homeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Opens the /main/infodetails route, passing the tapped entry's id as infoId.
                ARouter.getInstance().build("/main/infodetails")
                        .withString("infoId", infoList.get(i).getId())
                        .navigation();
            }
        });
        homeInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // State "1" takes the entry down, state "2" opens xinxifabu_Activity with the
                // entry's id, and any other state does nothing.
                if (infoList.get(i).getInfoState().equals("1")) {
                    downInfo(infoList.get(i).getId());
                } else if (infoList.get(i).getInfoState().equals("2")) {
                    startActivity(new Intent(getActivity(), xinxifabu_Activity.class)
                            .putExtra("infoId", infoList.get(i).getId())
                    );
                }
            }
        });

        rvInfo.setAdapter(homeInfoAdapter);
    }

    //重新上架
    private void upInfo(int position) {
        // Sends the entry at position, with the fragment's type as infoState; position must index
        // into infoList.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setInfoState(type + "");
        bean.setInfoId(infoList.get(position).getId());

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/upInformation")
                .bodyType(3, AddOrderShopBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<AddOrderShopBean>() {
                    @Override
                    public void onSuccess(AddOrderShopBean bean) {
                        // On result "0" the amount and order id from the response go to
                        // PayActivity; the amount is passed as a string.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        //去支付
                        startActivity(new Intent(mActivity, PayActivity.class)
                                .putExtra("typeGoods", 0)
                                .putExtra("typePay", 6)
                                .putExtra("orderMoney", "" + bean.getPayAmount())
                                .putExtra("oid", bean.getOid())
                        );
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtils.showShortToast(s);
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });
    }

    //下架
    private void downInfo(String id) {
        // Asks the server to take down the entry with the given id, sending the fragment's type as
        // infoState.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setInfoState(type + "");
        bean.setInfoId(id);


        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/downInformation")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        // autoRefresh runs onRefresh, so the list reloads from page 1 and shows
                        // the entry's new state.
                        srlRegistration.autoRefresh();
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtils.showShortToast(s);
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });
    }

    private void getInfo() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setInfoState(type + "");
        bean.setPageNo(page + "");
        bean.setPageSize("10");
        // Records which page this request asks for, so the callback can tell whether paging has
        // moved on since.
        final int requestPage = page;

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/myInformationList")
                .bodyType(3, MyInfoListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<MyInfoListBean>() {
                    @Override
                    public void onSuccess(MyInfoListBean bean) {
                        // Drops stale responses. Example: two load-mores both ask for page 2; the
                        // first response moves page to 3, so the second sees 2 != 3 and is
                        // ignored, and page 2 is not appended twice. A refresh that resets page to
                        // 1 likewise drops an older response for page 3.
                        if (requestPage != page) {
                            return;
                        }
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // A null list leaves the rows, the empty view and page unchanged.
                        if (bean.getDataList() != null) {
                            // An empty first page shows the empty view and clears any stale rows.
                            if (page == 1 && bean.getDataList().size() == 0) {
                                rlNull.setVisibility(View.VISIBLE);
                                infoList.clear();
                                homeInfoAdapter.notifyDataSetChanged();

                                return;
                            }
                            rlNull.setVisibility(View.GONE);
                            // Page 1 replaces the rows; later pages are appended.
                            if (page == 1) {
                                infoList.clear();
                            }

                            for (int i = 0; i < bean.getDataList().size(); i++) {
                                infoList.add(bean.getDataList().get(i));
                            }
                            homeInfoAdapter.notifyDataSetChanged();

                            // page moves on before the check, so it names the next page to load.
                            // Example with totalPage "2": after page 1, page is 2 and 2 < 2 fails;
                            // after page 2, page is 3 and 2 < 3 holds, so isUpdate turns false.
                            // totalPage must parse as an int.
                            page++;
                            int maxPage = Integer.parseInt(bean.getTotalPage());
                            if (maxPage < page) {
                                isUpdate = false;
                            }

                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtils.showShortToast(s);
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout layout) {
        // There is no in-flight flag here; duplicate requests are instead filtered by the
        // requestPage check in the callback.
        if (isUpdate) {
            getInfo();
        }

        // The footer closes at once, before the response has arrived.
        layout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Refresh resets paging and always fetches page 1.
        page = 1;
        isUpdate = true;
        getInfo();

        layout.finishRefresh();
    }
}
