/*
 * Shows a paged list of coupons for one merchant, lets the user pick one, and returns its id and
 * amount to the caller with result code 2. initView reads the merchant id, the order total and the
 * already-used coupon ids from the intent, wires the adapter and asks for the first page.
 * getCouponList posts a JSON request and replaces or appends rows in couponList, which the adapter
 * shares. The fields page, isUpdate and isLoading govern paging together: pull-to-refresh restarts
 * at page 1, and load-more fetches the next page only while more pages remain and no request is
 * outstanding.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.mall.lxkj.main.adapter.CouponAdapter;
import com.mall.lxkj.main.entity.CouponListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表选择
 */
public class CouponSActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    /**
     * Shared with couponAdapter, so changes reach the screen only after notifyDataSetChanged.
     */
    private List<CouponListBean.DataListBean> couponList = new ArrayList<>();
    private CouponAdapter couponAdapter;
    /**
     * Next page to request; it advances only after a successful page that is not the last one.
     */
    private int page = 1;//页码 默认从1开始
    /**
     * Set to false once the last page has loaded, which stops further load-more requests.
     */
    private Boolean isUpdate = true;
    /**
     * True while a request is outstanding, so load-more does not send a duplicate.
     */
    private boolean isLoading = false;

    private String sid = "";//商家ID
    private Double money = 0d;//总价
    /**
     * Replaced by the "yC" extra in initView and may become null if the extra is absent, which the
     * click handler checks.
     */
    private ArrayList<String> usedIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle;
    }

    @Override
    protected void initView() {
        titleText.setText("可用优惠券");
        // Will be null if the "sid" extra is missing, and is sent in the request as it is.
        sid = getIntent().getStringExtra("sid");
        // Defaults to 0 when the extra is missing, so any coupon whose limit is above 0 is then
        // rejected.
        money = getIntent().getDoubleExtra("money", 0d);
        usedIds = getIntent().getStringArrayListExtra("yC");
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvRecycle.setLayoutManager(manager);
        couponAdapter = new CouponAdapter(R.layout.item_coupon, couponList);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Rejects coupons whose minimum spend is above the total. For example, money 80
                // with limit "100" shows the toast, while money 100 passes because the test is
                // strict. A non-numeric limit makes parseDouble throw.
                if (money < Double.parseDouble(couponList.get(i).getAmountLimit())) {
                    ToastUtils.showLongToast("不满足使用条件！");
                    return;
                }
                // A coupon whose id the caller already applied cannot be chosen twice.
                if (usedIds != null && usedIds.contains(couponList.get(i).getId())) {
                    ToastUtils.showLongToast("该优惠券被已使用，请重新选择其他优惠券。");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("cid", couponList.get(i).getId());
                intent.putExtra("cprice",couponList.get(i).getMoney());
                // The caller receives "cid" and "cprice" only under result code 2.
                setResult(2, intent);
                ViewManager.getInstance().finishActivity();
            }
        });
        rvRecycle.setAdapter(couponAdapter);

        // This is the only automatic fetch; later fetches come from refresh or load-more.
        getCouponList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取优惠券列表接口
     */
    private void getCouponList() {
        isLoading = true;
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setSid(sid);
        uidJsonBean.setState("1");
        // The request carries the user id, the merchant id, a fixed state "1", the current page
        // and a page size of 10.
        uidJsonBean.setPageNo(page + "");
        uidJsonBean.setPageSize("10");
        new HttpClient.Builder().baseUrl("http://203.0.113.10")
                .url("apiService/member/couponList")
                .bodyType(3, CouponListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<CouponListBean>() {
                    @Override
                    public void onSuccess(CouponListBean bean) {
                        isLoading = false;
                        // Only a result of "0" updates the list; any other result shows resultNote
                        // and leaves the paging state unchanged.
                        if ("0".equals(bean.getResult())) {
                            // An empty first page shows the placeholder, and the old rows are
                            // cleared only while rlNull is still bound.
                            if (page == 1 && bean.getDataList().size() == 0) {
                                //没有数据
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    couponList.clear();
                                    couponAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            if (rlNull != null)
                                rlNull.setVisibility(View.GONE);
                            // Page 1 replaces the list, while later pages append to it.
                            if (page == 1) couponList.clear();
                            for (int i = 0; i < bean.getDataList().size(); i++) {
                                couponList.add(bean.getDataList().get(i));
                            }
                            couponAdapter.notifyDataSetChanged();

                            //是否加载数据,防止重复加载
                            if (page == Integer.parseInt(bean.getTotalPage())) {
                                isUpdate = false;
                            } else {
                                isUpdate = true;
                                page++;
                            }
                        } else
                            ToastUtils.showShortToast(bean.getResultNote());
                    }

                    @Override
                    public void onFailure(String message) {
                        // The flag is cleared on failure so that a later load-more can retry.
                        isLoading = false;
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On error the flag is cleared, but nothing is shown to the user.
                        isLoading = false;
                    }
                });
    }

    /**
     * 头部刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so that a successful response clears the list before filling it.
        page = 1;
        isUpdate = true;
        getCouponList();
        // The refresh indicator is closed at once and does not wait for the response.
        refreshLayout.finishRefresh();
    }

    /**
     * 底部加载
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The request is skipped after the last page or while one is in flight; the footer is
        // closed either way.
        if (isUpdate && !isLoading) getCouponList();
        refreshLayout.finishLoadmore();
    }

    /**
     * 返回
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Closes without setting a result, so the caller gets no coupon.
        ViewManager.getInstance().finishActivity();
    }
}
