/*
 * Shows a friend's bargain order and lets the current user cut its price once. initView reads the
 * order id and calls getState. getState posts the user id and order id as JSON and passes a
 * successful BargainingStateBean to show. Tapping tv_help calls help, which posts the same body to
 * a second endpoint; on success it redraws with the returned bean and disables the button. Both
 * requests treat a result of "0" as success. oid is the only state the calls share.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.BargainingStateBean;

/**
 * 帮好友砍价: a friend's bargain (the "oid" extra, from a scanned bargain QR code): its goods and
 * progress, and 帮TA砍一刀, which cuts the price once for this user.
 */
public class BargainingHelpActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_info0)
    TextView tvInfo0;
    @BindView(R.id.pb_bargain)
    ProgressBar pbBargain;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_help)
    TextView tvHelp;

    /**
     * Stays empty if the intent has no "oid" extra; both requests are still sent with that value.
     */
    private String oid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargaining_help;
    }

    @Override
    protected void initView() {
        titleText.setText("帮好友砍价");
        if (getIntent().getStringExtra("oid") != null) {
            oid = getIntent().getStringExtra("oid");
        }
        // Runs after oid is set, because the request body copies oid when it is built.
        getState();
    }

    @OnClick({R.id.ll_back, R.id.tv_help, R.id.tv_mine})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_help) {
            help();
        } else if (id == R.id.tv_mine) {
            // Opens BargainActivity, then asks ViewManager to finish an activity.
            startActivity(new Intent(mContext, BargainActivity.class));
            ViewManager.getInstance().finishActivity();
        }
    }

    private void show(BargainingStateBean bean) {
        tvGoods.setText(bean.getName());
        tvGoodsPrice.setText("原价：￥" + bean.getPrice());
        Glide.with(mContext)
                .load(bean.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into(ivGoods);
        // The ratio is a fraction string: "0.375" gives 37.5, which Math.round turns into 38, the
        // progress. A null or unparsable ratio throws inside the try and leaves progress at 0.
        int percent = 0;
        try {
            percent = (int) Math.round(Double.parseDouble(bean.getBargainedRatio()) * 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pbBargain.setProgress(percent);
        tvInfo0.setText("已砍" + bean.getBargainedPrice() + "元，还差" + bean.getRemainPrice() + "元");
        tvInfo.setText(bean.getPrompt());
        // Any state other than "1", null included, disables the button and relabels it. Nothing
        // here enables it again.
        if (!"1".equals(bean.getState())) {
            tvHelp.setEnabled(false);
            tvHelp.setText("砍价已结束");
        }
    }

    /**
     * 好友的砍价进度
     */
    private void getState() {
        // The body carries the current user's id and the friend's order id, the same shape help
        // sends.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(oid);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/getStoreHelpBargainOrderState")
                .bodyType(3, BargainingStateBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BargainingStateBean>() {
                    @Override
                    public void onSuccess(BargainingStateBean result) {
                        // On any result other than "0", only the server's note is toasted and the
                        // views keep their layout defaults.
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }
                        show(result);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // onFailure only toasts the message, so the screen stays as laid out.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * 帮忙砍一刀
     */
    private void help() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(oid);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeHelpBargainOrder")
                .bodyType(3, BargainingStateBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BargainingStateBean>() {
                    @Override
                    public void onSuccess(BargainingStateBean result) {
                        // The note is toasted before the result check, so the user sees the
                        // server's message whether the cut worked or not.
                        ToastUtils.showShortToast(result.getResultNote());
                        if (!"0".equals(result.getResult())) {
                            return;
                        }
                        // The help response is also a BargainingStateBean, so the progress redraws
                        // with the amounts after this cut. The two lines after it run once show is
                        // done and replace any "ended" label that show set.
                        show(result);
                        tvHelp.setEnabled(false);
                        tvHelp.setText("已帮TA砍价");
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
}
