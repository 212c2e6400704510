/*
 * Shows a monthly sign-in calendar and lets the user sign in for today. initView builds a 42-cell,
 * seven-column grid of SignDateModel cells around a reference date, then getProfitList fetches the
 * month's sign-in records and marks matching cells with a coin amount and a signed status. The
 * adapter holds the same models list, so each change to that list is shown by
 * notifyDataSetChanged. The sign button checks daystate, and a successful addColock sets it and
 * reloads the records, so later taps only show a toast.
 */
package com.mall.lxkj.mine.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.DateUtil;
import com.mall.lxkj.common.utils.SignDateModel;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.adapter.DateAdapter;
import com.mall.lxkj.mine.entity.QiandaoListBean;
import com.mall.lxkj.mine.entity.QiandaoListJsonBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@Route(path = "/mine/qiandao")
public class QiandaoActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rv_date)
    RecyclerView rvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yiqiandao)
    TextView tvYiqiandao;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    /**
     * Renders models directly, so edits to that list appear after notifyDataSetChanged.
     */
    private DateAdapter dateAdapter;
    /**
     * Filled with 42 cells by initView and changed in place by getProfitList.
     */
    private List<SignDateModel> models;
    /**
     * Index of the offset-0 cell and also the count of cells before it; getProfitList starts its
     * search here.
     */
    private int current;
    private String daystate = "";//当日是否签到，"1" 表示已签到
    /**
     * Records from the latest signList response, cleared and refilled on each success.
     */
    private List<QiandaoListBean.DataListBean> dateList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiandao;
    }


    @Override
    protected void initView() {
        // The capacity is only a starting size; the list grows to 42 cells below.
        models = new ArrayList<>(35);
        titleText.setText("每日签到");
        titleText.setVisibility(View.GONE);
        tvRight.setText("签到规则");
        // The tip starts with the point ratio from GlobalInfo, followed by fixed rule text.
        tvTip.setText(GlobalInfo.getPointProp() + "金币可以兑换佣金1元。\n连续打卡并完成任务奖励金币递增。\n间断重新开始。\n当前金币的额度展示，和兑换比例说明。");


        // Seven columns lay the 42 cells out as six rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        rvDate.setLayoutManager(gridLayoutManager);
        dateAdapter = new DateAdapter(R.layout.item_date, models);
        rvDate.setAdapter(dateAdapter);

        Date date = DateUtil.getSupportBeginDayofMonth(new Date());
        current = DateUtil.getCurrentDayOfWeek0(date) - 1;

        // Fills indexes 0 to current with dates counting down to the reference date: with current
        // = 3, offsets 3, 2, 1 and 0 go to indexes 0 to 3.
        for (int i = 0; i < current + 1; i++) {
            SignDateModel signDateModel = new SignDateModel();
            signDateModel.setContent(String.valueOf(DateUtil.getDateForLastDay0(current - i, date).getDate()));
            // Date.getDay returns 0 for Sunday and 6 for Saturday, so weekend cells get status 2.
            if (DateUtil.getDateForLastDay0(current - i, date).getDay() == 0 || DateUtil.getDateForLastDay0(current - i, date).getDay() == 6) {
                signDateModel.setStatus(2);
            }

            // The offset-0 cell gets status 3, overriding any weekend status.
            if (current - i == 0) {
                signDateModel.setStatus(3);
            }

            models.add(i, signDateModel);
        }

        // 日历共 6 行 7 列，剩余格子用后续日期补齐
        int d = 42 - current - 1;
        // With current = 3, d = 38 and indexes 4 to 41 take the next 38 days, so the grid always
        // totals 42 cells.
        for (int i = 1; i < d + 1; i++) {
            SignDateModel signDateModel = new SignDateModel();
            signDateModel.setContent(String.valueOf(DateUtil.getDateForNextDay0(i, date).getDate()));
            if (DateUtil.getDateForNextDay0(i, date).getDay() == 0 || DateUtil.getDateForNextDay0(i, date).getDay() == 6) {
                signDateModel.setStatus(2);
            }
            models.add(current+i, signDateModel);
        }


        // One refresh after every cell has been added.
        dateAdapter.notifyDataSetChanged();

        // Must follow the grid build, because its response is matched against models.
        getProfitList();

    }

    /**
     * Handles back, the rules link and the sign button by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_right, R.id.tv_qiandao})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_right) {
            // Opens the rules page through the ARouter webview route, passing the title and page
            // address as extras.
            ARouter.getInstance().build("/main/webview").withString("title", "签到规则").withString("url", "http://203.0.113.10/display/agreement?id=11").navigation();
        } else if (id == R.id.tv_qiandao) {
            // Skips the request when today is already recorded as signed.
            if("1".equals(daystate)){
                ToastUtils.showShortToast("今日已签到!");
            }else{
                addColock();
            }
        }
    }

    /**
     * Requests records for the current month, formatted as yyyy-MM, for the stored user id and
     * merges them into the grid cells.
     */
    private void getProfitList() {

        Date date = new Date();
        DateFormat df = new SimpleDateFormat("yyyy-MM");
        String ss = df.format(date);
        QiandaoListJsonBean jsonBean = new QiandaoListJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setDate(ss);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("api/signList")
                .bodyType(3, QiandaoListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<QiandaoListBean>() {
                    @Override
                    public void onSuccess(QiandaoListBean data) {
                        // Any result other than "0" counts as an error: its note is shown and the
                        // grid stays unchanged.
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                            return;
                        }

                        // A null or empty state keeps the previous daystate, so a "1" set by
                        // addColock is not reset.
                        if (data.getState() != null && !data.getState().equals("")) {
                            daystate = data.getState();
                        }

                        dateList.clear();
                        dateList.addAll(data.getDataList());


                        // Each record's day of month is taken from its yyyy-MM-dd date.
                        for (int i = 0; i < dateList.size(); i++) {
                            String sDate = dateList.get(i).getDate();

                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = df.parse(sDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            GregorianCalendar ca = new GregorianCalendar();
                            ca.setTime(date);
                            int day = ca.get(GregorianCalendar.DATE);

                            // Scans from index current over as many cells as the record's month
                            // has days, capped at the list size; for example, current = 3 and a
                            // 30-day month scan indexes 3 to 32. Cells before current are never
                            // matched.
                            for (int j = current; j < current + ca.getActualMaximum(GregorianCalendar.DAY_OF_MONTH) && j < models.size(); j++) {
                                // Cells match on display text, so day 5 matches any cell in the
                                // window whose content is "5", and each match gets the record's
                                // point value.
                                if (models.get(j).getContent().equals("" + day)) {
                                    models.get(j).setCoin(dateList.get(i).getPoint());
                                    // Only a sign value of "1" marks the cell signed; other values
                                    // keep its earlier status.
                                    if (dateList.get(i).getSign().equals("1")) {
                                        models.get(j).setStatus(1);
                                    }
                                }
                            }
                        }


                        // One refresh after all records are merged.
                        dateAdapter.notifyDataSetChanged();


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
     * Posts the stored user id to sign in for today.
     */
    private void addColock() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("api/addSign")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                            return;
                        }
                        ToastUtils.showShortToast("签到成功！");
                        // Marks today as signed locally before reloading, so taps during the
                        // reload get the toast.
                        daystate = "1";
                        // Reloads the records so the newly signed cell shows status 1 and its
                        // coins.
                        getProfitList();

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
