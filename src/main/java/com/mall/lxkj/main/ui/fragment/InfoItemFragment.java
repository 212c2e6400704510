/*
 * Lists information entries for one sub-category and city in a vertical list, loading ten per page
 * from a POST JSON endpoint. Tapping an entry routes to a details path with its id, and tapping
 * the call icon opens the dialer with its phone number. initView reads classId and city from the
 * Bundle, sets up the list and makes the first request. After that, onRefresh restarts at page 1
 * and onLoadmore fetches the next page while isUpdate is true, and each successful response
 * updates infoList in place along with page and isUpdate.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.HomeInfoAdapter;
import com.mall.lxkj.main.entity.InfoListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class InfoItemFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {
    @BindView(R2.id.srl_registration)
    SmartRefreshLayout srlRegistration;
    @BindView(R2.id.rv_registration)
    RecyclerView rvRegistration;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;

    private HomeInfoAdapter homeInfoAdapter;

    private List<InfoListBean.DataListBean> infoList = new ArrayList<>();

    private int page = 1;
    /**
     * Boxed Boolean; it starts as true and is only ever assigned true or false, so the unboxing in
     * onLoadmore never meets null.
     */
    private Boolean isUpdate = true;
    private String classId = "";
    /**
     * Sent together with classId in every request.
     */
    private String city = "";

    public static InfoItemFragment getInstance(String classId, String city) {
        InfoItemFragment fragment = new InfoItemFragment();
        fragment.classId = classId;
        fragment.city = city;
        Bundle args = new Bundle();
        args.putString("classId", classId);
        args.putString("city", city);
        fragment.setArguments(args);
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
        if (getArguments() != null) {
            // A missing key falls back to an empty string, not to the value the factory put in the
            // field.
            classId = getArguments().getString("classId", "");
            city = getArguments().getString("city", "");
        }
        // The load-more gesture is off while pull-to-refresh stays on, so the list normally shows
        // the first page, reloaded by refresh.
        srlRegistration.setEnableLoadmore(false);
        srlRegistration.setOnRefreshLoadmoreListener(this);

        rvRegistration.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvRegistration.setLayoutManager(manager);

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        // This replaces the manager set just above, so the last call decides the layout.
        rvRegistration.setLayoutManager(manager1);

        homeInfoAdapter = new HomeInfoAdapter(R.layout.item_info, infoList);
        homeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes infoList directly, since that is the list the adapter
                // displays.
                ARouter.getInstance().build("/main/infodetails")
                        .withString("infoId", infoList.get(i).getId())
                        .navigation();
            }
        });
        homeInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only clicks on the call icon are handled; any other child click is ignored.
                if (view.getId() == R.id.iv_call) {
                    callPhone(infoList.get(i).getPhone());
                }
            }
        });
        rvRegistration.setAdapter(homeInfoAdapter);


        getInfo();

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
     * call. A phone of 12345 gives tel:12345, and a null phone becomes the text tel:null through
     * string concatenation.
     */
    public void callPhone(String phone){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private void getInfo() {
        UidJsonBean paramsBean = new UidJsonBean();
        paramsBean.setSubCategoryId(classId);
        paramsBean.setCity(city);
        paramsBean.setPageNo(page + "");
        paramsBean.setPageSize("10");

        String jsonString = new Gson().toJson(paramsBean);

        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/informationList")
                .bodyType(3, InfoListBean.class)
                .paramsJson(jsonString)
                .build();

        httpClient.postJson(new OnResultListener<InfoListBean>() {
            @Override
            public void onSuccess(InfoListBean beanResult) {
                if (!"0".equals(beanResult.getResult())) {
                    ToastUtils.showShortToast(beanResult.getResultNote());
                    return;
                }
                // A null dataList leaves the list, page and isUpdate as they were.
                if (beanResult.getDataList() != null) {
                    if (page == 1 && beanResult.getDataList().size() == 0) {
                        // Unlike the goods fragment, rlNull is used without a null check here; the
                        // old items are cleared when page 1 comes back empty.
                        infoList.clear();
                        homeInfoAdapter.notifyDataSetChanged();
                        rlNull.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        rlNull.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        infoList.clear();
                    }
                    for (int i = 0; i < beanResult.getDataList().size(); i++) {
                        infoList.add(beanResult.getDataList().get(i));
                    }
                    homeInfoAdapter.notifyDataSetChanged();
                    // page is advanced before the comparison, so it now names the next page. With
                    // totalPage 2, loading page 2 makes page 3, and 2 < 3 stops further loads.
                    // Here totalPage is numeric, unlike the goods response.
                    page++;
                    if (beanResult.getTotalPage() < page) {
                        isUpdate = false;
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showShortToast(error);
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // finishLoadmore runs whether or not a request was sent, ending the indicator before any
        // response.
        if (isUpdate)
            getInfo();
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting page before getInfo makes the response replace the list instead of appending
        // to it.
        page = 1;
        isUpdate = true;
        getInfo();
        refreshlayout.finishRefresh();
    }
}
