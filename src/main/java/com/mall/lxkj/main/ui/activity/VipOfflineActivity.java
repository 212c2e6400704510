/*
 * Shows one offline membership card fetched from the server by its id, with its plans, merchants,
 * description and a button that opens the card. initView reads cid, builds the merchant list over
 * mallList and calls getDetails. The reply fills descriptionUrl, vipMonthList and mallList, which
 * the click handlers read later, so taps before the reply arrives see empty values. The card can
 * be opened only after at least one plan has arrived, and the plans go to the pay screen as JSON
 * together with cid. A merchant tap opens OfflineDetailsActivity with that merchant.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.mall.lxkj.main.adapter.OfflineVipAdapter;
import com.mall.lxkj.main.entity.OfflineVipDetailsBean;
import com.mall.lxkj.main.entity.OfflineVipListBean;
import com.mall.lxkj.main.entity.VipMonthListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下会员卡: one offline VIP card (the "cid" extra): its plans, the merchants that honour it
 * (a tap opens OfflineDetailsActivity) and 立即开卡, which opens /offline/pay with the plans.
 */
public class VipOfflineActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    /**
     * Stays an empty string, never null, when the extra is missing, so it can go into the request
     * and the pay route unchanged.
     */
    private String cid = "";
    /**
     * Empty until the details reply arrives, so the web screen gets an empty URL if the tip is
     * tapped earlier.
     */
    private String descriptionUrl = "";
    private OfflineVipAdapter offlineVipAdapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<OfflineVipListBean.MallListBean> mallList = new ArrayList<>();
    /**
     * An empty list means the card cannot be opened; the opening click checks this.
     */
    private List<VipMonthListBean> vipMonthList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_offline;
    }

    @Override
    protected void initView() {
        titleText.setText("线下会员");
        if (getIntent().getStringExtra("cid") != null) {
            cid = getIntent().getStringExtra("cid");
        }

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        offlineVipAdapter = new OfflineVipAdapter(R.layout.item_offline_vip, mallList);
        offlineVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped merchant goes in the "details" extra, looked up by position in the
                // shared mallList.
                startActivity(new Intent(mContext, OfflineDetailsActivity.class)
                        .putExtra("details", mallList.get(position)));
            }
        });
        rvList.setAdapter(offlineVipAdapter);

        getDetails();
    }

    @OnClick({R.id.ll_back, R.id.tv_tip, R.id.tv_opening})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_tip) {
            // Opens the routed web screen with the card name currently shown as its title and the
            // description URL as its page.
            ARouter.getInstance()
                    .build("/main/webview")
                    .withString("title", tvName.getText().toString())
                    .withString("url", descriptionUrl)
                    .navigation();
        } else if (id == R.id.tv_opening) {
            // This path is taken before the reply, or when the card has no plans: a toast says the
            // card is not open yet and nothing else happens.
            if (vipMonthList.isEmpty()) {
                ToastUtils.showShortToast("该会员卡暂未开放");
                return;
            }
            // The plans go as one Gson JSON string instead of a list extra, and cid goes with
            // them.
            ARouter.getInstance()
                    .build("/offline/pay")
                    .withString("vipMonthListS", new Gson().toJson(vipMonthList))
                    .withString("cid", cid)
                    .navigation();
        }
    }

    /**
     * 会员卡详情
     */
    private void getDetails() {
        // The request body is the JSON of the current user id and this card's id.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCid(cid);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/offlineVipCategoryDetail")
                .bodyType(3, OfflineVipDetailsBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<OfflineVipDetailsBean>() {
                    @Override
                    public void onSuccess(OfflineVipDetailsBean bean) {
                        // Any result other than the string "0" counts as a failure: the server's
                        // note is shown and all earlier values stay as they were.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // A null description URL is stored as empty so the tip click never passes
                        // null.
                        descriptionUrl = bean.getDescriptionUrl() == null ? "" : bean.getDescriptionUrl();
                        tvName.setText(bean.getName());
                        Glide.with(mContext)
                                .load(bean.getImage())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.ic_placeholder0)
                                        .error(R.mipmap.ic_placeholder0))
                                .into(ivImage);

                        // Clearing before refilling stops a repeated call from duplicating plans;
                        // a null list leaves the plans empty.
                        vipMonthList.clear();
                        if (bean.getVipMonthList() != null) {
                            vipMonthList.addAll(bean.getVipMonthList());
                        }
                        // Puts all plans on one line, separated by two spaces. For example, plans
                        // of 99 for 1 month and 268 for 3 months give "￥99/1个月  ￥268/3个月". No
                        // plans give empty text.
                        StringBuilder prices = new StringBuilder();
                        for (VipMonthListBean month : vipMonthList) {
                            if (prices.length() > 0) {
                                prices.append("  ");
                            }
                            prices.append("￥").append(month.getPrice()).append("/").append(month.getMonth()).append("个月");
                        }
                        tvPrice.setText(prices.toString());

                        // Refilled in place, the same way as the plans, because the adapter reads
                        // this list directly.
                        mallList.clear();
                        if (bean.getMallList() != null) {
                            mallList.addAll(bean.getMallList());
                        }
                        // The list was changed behind the adapter, so it must be told to redraw.
                        offlineVipAdapter.notifyDataSetChanged();
                        // The empty view shows only when the card lists no merchants.
                        rlNull.setVisibility(mallList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Only this failure path shows a message; a failed result shows the
                        // server's note instead.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }
}
