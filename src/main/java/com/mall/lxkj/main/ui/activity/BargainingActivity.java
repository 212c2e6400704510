/*
 * Shows the goods just put up for bargaining, taken from the intent extras, and fetches the
 * bargain's state from the server as soon as the screen opens. The fetched state, kept in bean,
 * drives the progress bar and text and also picks the follow-up screen. The invite and QR-code
 * actions need only the extras. Going on to the progress view starts the screen that matches the
 * state and finishes this one.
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
import com.mall.lxkj.myapplication.UmengShare;

/**
 * 砍价发起成功: shown right after a bargain is started (extras gid, oid, name, price, img). It
 * shows the first cut and leads on to inviting friends, the face-to-face QR code and the
 * progress screen.
 */
public class BargainingActivity extends BaseActivity {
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

    /**
     * These extras pass through nonNull, so they are "" rather than null when missing. They are
     * reused in the share link and in the extras of the screens started from here.
     */
    private String gid = "";
    private String oid = "";
    private String name = "";
    private String img = "";
    /**
     * Null until the state request succeeds with result "0". While it is null, the look button
     * refetches instead of navigating.
     */
    private BargainingStateBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargaining;
    }

    @Override
    protected void initView() {
        titleText.setText("发起砍价");
        gid = nonNull(getIntent().getStringExtra("gid"));
        oid = nonNull(getIntent().getStringExtra("oid"));
        name = nonNull(getIntent().getStringExtra("name"));
        img = nonNull(getIntent().getStringExtra("img"));

        tvGoods.setText(name);
        // The price extra is only displayed and is not kept.
        tvGoodsPrice.setText("原价：￥" + nonNull(getIntent().getStringExtra("price")));
        Glide.with(mContext)
                .load(img)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into(ivGoods);

        // The state is fetched as soon as the views are set, so the progress appears without a
        // tap.
        getState();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @OnClick({R.id.ll_back, R.id.tv_friend, R.id.tv_sao, R.id.tv_look})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_friend) {
            // The shared page gets oid, gid and the current user id as query parameters, with the
            // goods image and name as the share's picture and description.
            String sharUrl = "http://shop.example/kanjia?oid=" + oid + "&gid=" + gid + "&uid=" + GlobalInfo.getUserId();
            UmengShare.shareWeb2(this, img, sharUrl, "帮我砍一刀", name);
        } else if (id == R.id.tv_sao) {
            startActivity(new Intent(mContext, BargainingQrcodeActivity.class)
                    .putExtra("oid", oid)
                    .putExtra("gid", gid)
                    .putExtra("name", name)
                    .putExtra("img", img));
        } else if (id == R.id.tv_look) {
            // Before the state arrives, a tap only requests it again; the user must tap once more
            // after it loads.
            if (bean == null) {
                getState();
                return;
            }
            Class<?> next;
            // State "2" opens the success screen, "3" the failure screen, and any other value,
            // null included, the in-progress screen.
            if ("2".equals(bean.getState())) {
                next = BargainingOkActivity.class;
            } else if ("3".equals(bean.getState())) {
                next = BargainingNoActivity.class;
            } else {
                next = BargainingIngActivity.class;
            }
            startActivity(new Intent(mContext, next)
                    .putExtra("gid", gid)
                    .putExtra("bean", bean));
            // This screen is finished after the next one starts, so going back skips it.
            ViewManager.getInstance().finishActivity();
        }
    }

    /**
     * 砍价状态
     */
    private void getState() {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        // The state is looked up by the bargain order id together with the user id.
        jsonBean.setOid(oid);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeBargainStateDetail")
                .bodyType(3, BargainingStateBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BargainingStateBean>() {
                    @Override
                    public void onSuccess(BargainingStateBean result) {
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }
                        // bean is stored only on success and before the views are filled, so the
                        // look button can use it at once.
                        bean = result;
                        int percent = percent(result.getBargainedRatio());
                        pbBargain.setProgress(percent);
                        // The bargained, remaining and percent figures all come from the same
                        // reply, so the text matches the bar.
                        tvInfo0.setText("已砍" + result.getBargainedPrice() + "元，还差" + result.getRemainPrice() + "元（已完成" + percent + "%）");
                        tvInfo.setText(result.getPrompt());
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

    /**
     * Turns a fraction string into a whole percentage, rounding half up: "0.356" becomes 36 and
     * "0.5" becomes 50. A null or non-numeric ratio makes parsing throw; the exception is caught
     * and 0 is returned.
     */
    private static int percent(String ratio) {
        try {
            return (int) Math.round(Double.parseDouble(ratio) * 100);
        } catch (Exception e) {
            return 0;
        }
    }
}
