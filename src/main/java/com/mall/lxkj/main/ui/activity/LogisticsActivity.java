/*
 * Shows shipment tracking for one product. The product name, image, carrier and tracking number
 * come from the launching Intent's extras, and the trace events come from a JSON POST to the
 * logistics-info service. initView fills the header, wires the refresh layout and the list, then
 * starts the first request. The response callback replaces the contents of logisticsLists, which
 * the adapter holds as the same instance, and then notifies the adapter. Pulling to refresh
 * repeats the same request.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.LogisticsAdapter;
import com.mall.lxkj.main.entity.LogisticsListBean;
import com.mall.lxkj.main.entity.LogisticsListJsonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity implements OnRefreshLoadmoreListener{
    @BindView(R2.id.iv_product)
    ImageView ivProduct;

    @BindView(R2.id.rv_logistics)
    RecyclerView rvLogistics;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    @BindView(R2.id.tv_product)
    TextView tvProduct;
    @BindView(R2.id.tv_logisticsNo)
    TextView tvLogisticsNo;
    @BindView(R2.id.tv_logisticsName)
    TextView tvLogisticsName;
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_count)
    TextView tvCount;

    private LogisticsAdapter logisticsAdapter;
    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll, not reassigned. If it were reassigned, the adapter would keep drawing the old list.
     */
    private List<LogisticsListBean.InfoBean.TracesListBean> logisticsLists = new ArrayList<>();

    /**
     * initView replaces these defaults with the Intent extras. getStringExtra returns null for a
     * missing key, so any of these fields can be null after initView.
     */
    private String logisticsnum="";
    private String logistics ="";
    private String goodsname ="";
    private String goodsimage ="";
    private String logisticscompany ="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        // Sets the screen title to "Logistics information".
        titleText.setText("物流信息");

        goodsname = getIntent().getStringExtra("goodsname");
        goodsimage = getIntent().getStringExtra("goodsimage");
        logisticscompany = getIntent().getStringExtra("logisticscompany");
        logisticsnum = getIntent().getStringExtra("logisticsnum");
        logistics = getIntent().getStringExtra("logistics");

        // The same placeholder image is shown while the product image loads and if loading fails.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0);
        Glide.with(this).load(goodsimage).apply(options).into(ivProduct);

        tvLogisticsName.setText(logisticscompany);
        // Shows a "Tracking number:" label followed by the logistics extra. The service request
        // below sends both logistics and logisticsnum.
        tvLogisticsNo.setText("物流单号:"+logistics);
        tvProduct.setText(goodsname);

        srlRecycle.setOnRefreshLoadmoreListener(this);
        // Only pull-to-refresh is active. With load-more disabled, the user's gesture does not
        // reach onLoadmore.
        srlRecycle.setEnableLoadmore(false);
        rvLogistics.setNestedScrollingEnabled(false);
        LinearLayoutManager morelyl = new LinearLayoutManager(this);
        rvLogistics.setLayoutManager(morelyl);
        logisticsAdapter = new LogisticsAdapter(R.layout.item_logistics,logisticsLists);
        rvLogistics.setAdapter(logisticsAdapter);

        // The list starts empty and is filled when this first request succeeds.
        getLogisticsList();

    }
    @OnClick({R2.id.ll_back})
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }

    /**
     * Builds the request body from two extras: logisticsnum goes into the code field and logistics
     * into the number field. The response is parsed into LogisticsListBean.
     */
    private void getLogisticsList() {
        LogisticsListJsonBean jsonBean =new LogisticsListJsonBean();
        jsonBean.setLogisticsCode(logisticsnum);
        jsonBean.setLogisticsNo(logistics);

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/common/logisticsInfo")
                .bodyType(3, LogisticsListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<LogisticsListBean>() {
                    @Override
                    public void onSuccess(LogisticsListBean result) {
                        // Any result other than "0" is treated as a server-side failure. Its note
                        // is shown as a toast, and the list already on screen is left unchanged.
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }

                        // Clearing and refilling keeps the adapter's list reference.
                        // notifyDataSetChanged redraws every row because the whole trace list may
                        // differ.
                        logisticsLists.clear();
                        logisticsLists.addAll(result.getInfo().getTraces());
                        logisticsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int errorType, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getLogisticsList();
        // The request runs asynchronously, so the indicator closes at once rather than when the
        // response arrives. The rows change later, in onSuccess.
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getLogisticsList();
        // As with load-more, the refresh animation ends before the new traces arrive.
        refreshlayout.finishRefresh();
    }

}
