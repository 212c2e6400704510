/*
 * Shows a bargaining order that is still in progress, built entirely from a BargainingStateBean
 * passed in the starting Intent under "bean" plus a goods id under "gid". initView fills in the
 * goods name, original price and image. It writes how much has been bargained and how much is
 * still missing, splits a bar between two weighted views by the bargained ratio, and starts a
 * countdown to the bean's end time. onViewClicked routes four views: back, a QR screen, a web
 * share, and a pay button that opens payment or the goods page depending on the money field.
 * Clicks rely on the bean and gid that initView stored.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.utils.DoubleTool;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.BargainingStateBean;
import com.mall.lxkj.myapplication.UmengShare;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BargainingIngActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_info0)
    TextView tvInfo0;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.calendarView)
    CountdownView countdownView;

    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Goods id from the Intent, forwarded on the QR, share and goods-detail paths; getStringExtra
     * leaves it null when the extra is absent.
     */
    private String gid = "";
    /**
     * The default instance is replaced in initView by the Intent's bean, and every display and
     * click path reads from that replacement.
     */
    private BargainingStateBean bean = new BargainingStateBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargaining_ing;
    }

    @Override
    protected void initView() {
        titleText.setText("");
        gid = getIntent().getStringExtra("gid");
        // The caller must put a BargainingStateBean under "bean"; without it this field becomes
        // null and the getters below throw.
        bean = (BargainingStateBean) getIntent().getSerializableExtra("bean");
        // The label changes only when getMoney parses above zero, which is the same test
        // onViewClicked uses, so the label and the pay action agree; a non-numeric money string
        // makes parseDouble throw here.
        if (Double.parseDouble(bean.getMoney()) > 0) {
            tvPay.setText("以" + bean.getRemainPrice() + "元购买");
        }

        tvGoods.setText(bean.getName());
        tvGoodsPrice.setText("原价：￥" + bean.getPrice());
        Glide.with(mContext)
                .load(bean.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0)
                )
                .into(ivGoods);

        // Percentage still missing, shown in the progress text; a ratio of 0.35 displays as 65.0,
        // since the double is printed as is.
        double basisBargainedRatio = DoubleTool.mul(DoubleTool.sub(1, Double.parseDouble(bean.getBargainedRatio())), Double.parseDouble("100"));
        // Unbargained fraction, used as v's weight: a ratio of 0.35 gives 0.65 here while v2 gets
        // 0.35, so the two views split their row 65:35.
        double bargainedPriceRatio = DoubleTool.sub(1, Double.parseDouble(bean.getBargainedRatio()));
        tvInfo0.setText("已砍" + bean.getBargainedPrice() + "元，仅差" + basisBargainedRatio + "%免费拿");
        tvInfo.setText(bean.getPrompt());

        // Width 0 with a weight lets a horizontal LinearLayout parent hand out width by weight
        // alone; the double reaches Float through its string form, so 0.65 becomes 0.65f.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Float.valueOf(bargainedPriceRatio + ""));
        v.setLayoutParams(params);
        // v2's weight is the bargained ratio parsed straight from the bean's string.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Float.valueOf(bean.getBargainedRatio()));
        v2.setLayoutParams(params1);


        //算距离结束有多久
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting now and parsing it back with the same pattern drops milliseconds:
        // 12:00:00.750 becomes 12:00:00.000, so the difference below counts whole seconds; both
        // sides use the device's default time zone.
        Date date = new Date();
        Log.i("md", "时间time为： " + date.toLocaleString());
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currTime = sDateFormat.format(date);
        Log.i("md", "时间sim为： " + currTime);

        try {
            // getEndTime must start with text matching yyyy-MM-dd HH:mm:ss; otherwise
            // ParseException skips the countdown setup entirely.
            Date current = formatter.parse(bean.getEndTime());
            Date currentTime = formatter.parse(currTime);

            // Milliseconds left: an end time two hours ahead gives 7,200,000, and an end time
            // already passed gives a negative value.
            long diff = current.getTime() - currentTime.getTime();
            countdownView.start(diff);
            for (int i = 0; i < 1000; i++) {
                countdownView.updateShow(i);
            }

            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * The binding class sends clicks on all four listed ids here, and the branch is chosen by view
     * id.
     */
    @OnClick({R.id.ll_back, R.id.tv_sao, R.id.tv_friend, R.id.tv_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_sao) {
            // The QR screen receives the bean's id as "oid", together with gid, name and image.
            startActivity(new Intent(mContext, BargainingQrcodeActivity.class)
                    .putExtra("oid", bean.getId())
                    .putExtra("gid", gid)
                    .putExtra("name", bean.getName())
                    .putExtra("img", bean.getImage())
            );
        } else if (id == R.id.tv_friend) {//分享
            // The link carries the order id, the goods id and the signed-in user's id as query
            // parameters, and the goods image and name go along as share image and description.
            String sharUrl = "http://shop.example/kanjia?oid=" + bean.getId() + "&gid=" + gid + "&uid=" + GlobalInfo.getUserId();
            UmengShare.shareWeb2(this, bean.getImage(), sharUrl, "帮我砍一刀", bean.getName());
        } else if (id == R.id.tv_pay) {
            // Positive money opens PayActivity with the remaining price as the order amount and
            // then calls the same ViewManager finishActivity the back button uses; otherwise the
            // goods detail page opens and nothing is finished.
            if (Double.parseDouble(bean.getMoney()) > 0) {
                startActivity(new Intent(mContext, PayActivity.class)
                        .putExtra("typeGoods", 2)
                        .putExtra("typePay", 5)
                        .putExtra("orderMoney", bean.getRemainPrice() + "")
                        .putExtra("oid", bean.getId())
                );
                ViewManager.getInstance().finishActivity();
            } else {
                startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                        .putExtra("gid", gid));
            }
        }
    }
}
