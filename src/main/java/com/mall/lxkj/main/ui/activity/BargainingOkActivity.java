/*
 * Shows a bargaining order from the Intent's "bean" extra with its goods name, original price and
 * image, runs a countdown to the bean's end time, and lets the user claim the goods. initView does
 * all the display work once. onViewClicked either closes through ViewManager or calls getGoods,
 * which posts the user id and the bean's order id as JSON. Only a result of "0" shows a success
 * toast and closes the screen; any other outcome only shows the message it carries.
 */
package com.mall.lxkj.main.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BargainingOkActivity extends BaseActivity {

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
    @BindView(R.id.v)
    View v;
    @BindView(R.id.calendarView)
    CountdownView countdownView;

    /**
     * Read from the Intent but not used by any method here.
     */
    private String gid = "";
    private BargainingStateBean bean = new BargainingStateBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargaining_ok;
    }

    @Override
    protected void initView() {
        titleText.setText("");
        gid = getIntent().getStringExtra("gid");
        // A BargainingStateBean must be present under "bean", or the getters below throw on null.
        bean = (BargainingStateBean) getIntent().getSerializableExtra("bean");

        tvGoods.setText(bean.getName());
        tvGoodsPrice.setText("原价：￥" + bean.getPrice());
        Glide.with(mContext)
                .load(bean.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0)
                )
                .into(ivGoods);


        //算距离结束有多久
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The current time goes through format and parse with the same pattern, which drops its
        // milliseconds: 08:30:15.900 becomes 08:30:15.000, so the difference stays in whole
        // seconds. Both formatters use the device's default time zone.
        Date date = new Date();
        Log.i("md", "时间time为： " + date.toLocaleString());
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currTime = sDateFormat.format(date);
        Log.i("md", "时间sim为： " + currTime);

        try {
            // An end time that does not start in yyyy-MM-dd HH:mm:ss form throws ParseException,
            // and then no countdown is set up.
            Date current = formatter.parse(bean.getEndTime());
            Date currentTime = formatter.parse(currTime);

            // An end time 90 seconds ahead gives 90,000; an end time already past gives a negative
            // value.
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

    @OnClick({R.id.ll_back, R.id.tv_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_pay) {
            getGoods();
        }
    }

    /**
     * Each tap sends a new request, and the only guard against repeats is the binding's click
     * debounce.
     */
    private void getGoods() {
        UidJsonBean json = new UidJsonBean();
        json.setUid(GlobalInfo.getUserId());
        json.setOid(bean.getId());

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/getStoreBargainOrderGoods")
                .bodyType(3, BargainingStateBean.class)
                .paramsJson(new Gson().toJson(json))
                .build()
                .postJson(new OnResultListener<BargainingStateBean>() {
                    @Override
                    public void onSuccess(BargainingStateBean res) {
                        // Comparing from the "0" literal keeps a null result from throwing; a null
                        // result falls to the failure toast.
                        if ("0".equals(res.getResult())) {

                            ToastUtils.showShortToast("领取成功！");
                            ViewManager.getInstance().finishActivity();
                        } else {
                            // Non-success results keep the screen open and show the server's note.
                            ToastUtils.showShortToast(res.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String erroMsg) {
                        // onFailure and onError both just show the message, and the error code is
                        // ignored.
                        ToastUtils.showShortToast(erroMsg);
                    }

                    @Override
                    public void onError(int code, String erroMsg) {
                        ToastUtils.showShortToast(erroMsg);
                    }
                });
    }
}
