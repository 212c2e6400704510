/*
 * Lets the user pick a dining table of one shop (the sid extra) for a date and a two-hour time
 * slot, and hands the choice back as an activity result. initView builds the slot labels, sets up
 * a three-column grid over lists, then loads the shop's table guidelines and the table list.
 * Changing the date in the picker or the slot in the popup updates day or timep and calls getTable
 * again, which refills lists in place. When type is 1 the date and slot controls are hidden and
 * the time range comes from the sT and eT extras instead.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.mall.lxkj.main.adapter.TableAdapter;
import com.mall.lxkj.main.entity.FoodShopDetailsBean;
import com.mall.lxkj.main.entity.TableListBean;
import com.mall.lxkj.main.entity.TimesListBean;
import com.mall.lxkj.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 餐桌选择
 */
public class TableActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rv_cart)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    private TableAdapter tableAdapter;//餐桌适配器
    /**
     * Backing list held by tableAdapter; getTable clears and refills this same instance, so
     * reassigning it would leave the adapter showing the old list.
     */
    private List<TableListBean.DataListBean> lists = new ArrayList<>();//餐桌列表
    /**
     * Shop id from the sid extra, sent with both the shop detail and the table list requests.
     */
    private String sid = "";
    /**
     * Selected date as yyyy-MM-dd; starts as today and is replaced whenever a date is confirmed in
     * the picker.
     */
    private String day = "";
    /**
     * Slot labels as HH:mm pairs with no date in them, filled once in initView and reused for
     * whichever day is picked.
     */
    private List<TimesListBean> times = new ArrayList<>();//时间点数据
    /**
     * Index into times of the chosen slot; stays 0, the first slot, until the popup changes it.
     */
    private int timep = 0;//选择的时间角标
    /**
     * Any value other than 1, including the default 0 when the extra is missing, uses the
     * on-screen date and slot filters.
     */
    private int type = 0;//1:从团购下单进入
    /**
     * Built on the first date click and kept, so later clicks only show it again.
     */
    private TimePickerView timePickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table;
    }

    @Override
    protected void initView() {
        titleText.setText("餐桌选择");
        sid = getIntent().getStringExtra("sid");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {//从团购下单进入
            tvDays.setVisibility(View.GONE);
            tvTimes.setVisibility(View.GONE);
        }

        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hsf = new SimpleDateFormat("HH:mm");
        day = simpleDateFormat.format(date);
        tvDays.setText("筛选日期：" + day);
        //获取时间点
        try {
            //当天零点
            long longtime = simpleDateFormat.parse(simpleDateFormat.format(date)).getTime();
            long longFear = longtime + 24 * 60 * 60 * 1000;//+1天
            // Each pass records one two-hour slot and advances longtime; from midnight the twelve
            // passes give 00:00–02:00, 02:00–04:00 up to 22:00–00:00, after which longtime equals
            // longFear, so on such a day the loop ends by its count rather than by the break.
            for (int i = 0; i < 12; i++) {
                TimesListBean timesListBean = new TimesListBean();
                timesListBean.setBeginTime(hsf.format(new Date(longtime)));
                longtime += 2 * 60 * 60 * 1000;//加2小时
                timesListBean.setEndTime(hsf.format(new Date(longtime)));
                times.add(timesListBean);
                //如果没到24点就一直往后添加
                if (longtime > longFear) {
                    break;
                }
            }
            // Shows the first slot as the default filter, matching timep = 0; with the slots above
            // this reads 00:00——02:00.
            tvTimes.setText("筛选：" + times.get(0).getBeginTime() + "——" + times.get(0).getEndTime());
        } catch (Exception er) {

        }

        // Three tables per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvRecycle.setLayoutManager(gridLayoutManager);
        tableAdapter = new TableAdapter(R.layout.item_table, lists);
        tableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An enable value of "0" marks a table that is already taken, so it can't be
                // chosen; any other value is accepted.
                if (lists.get(position).getEnable().equals("0")) {
                    ToastUtils.showLongToast("这个桌子已被抢占");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("tid", lists.get(position).getId());
                intent.putExtra("tname", lists.get(position).getNumber());
                intent.putExtra("minConsume", lists.get(position).getMinConsume());
                // Result code 2 carries the table id, its number as tname and its minimum spend
                // for the launching screen to read, then the screen closes through ViewManager.
                setResult(2, intent);
                ViewManager.getInstance().finishActivity();
            }
        });
        rvRecycle.setAdapter(tableAdapter);

        // The two requests run independently and may complete in either order; getTable relies on
        // day and times having been set above.
        getShopDetails();
        getTable();
    }

    @OnClick({R.id.ll_back, R.id.tv_days, R.id.tv_times})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.tv_days://筛选日期
                setTime();
                break;
            case R.id.tv_times:
                // Keeps the slot filter behind a chosen date; after initView day already holds
                // today's date.
                if (day.equals("")) {
                    ToastUtils.showShortToast("请先筛选日期");
                    return;
                }
                // The popup lists times; picking one stores its index in timep, reloads the tables
                // for that slot and closes the popup, which this code reads back from the tag of
                // tvTimes, so Utils.showPopupWindow is expected to have stored it there.
                Utils.showPopupWindow(mContext, tvTimes, times, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        TimesListBean str = (TimesListBean) parent.getItemAtPosition(position);
                        timep = position;
                        tvTimes.setText("筛选时间：" + str);
                        getTable();
                        PopupWindow popupWindow = (PopupWindow) tvTimes.getTag();
                        popupWindow.dismiss();
                    }
                }, null);
                break;
        }
    }

    /**
     * 时间筛选
     */
    private void setTime() {
        // Only the first call builds the picker; its listener writes day and reloads the table
        // list each time a date is confirmed.
        if (timePickerView == null) {
            //时间选择器
            // 控制时间范围
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            endDate.set(2050, 1, 1);
            // Only the year, month and day columns are enabled, matching the yyyy-MM-dd text
            // written into day.
            timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    day = simpleDateFormat.format(date);
                    tvDays.setText("筛选日期：" + day);
                    getTable();
                }
            })
                    .setTitleText("筛选日期")// 标题文字
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setRangDate(startDate, endDate)// 起始终止年月日设定
                    .setDividerColor(getResources().getColor(R.color.app_color))//设置分割线的颜色
                    .setSubmitColor(getResources().getColor(R.color.app_color))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.gray_66))//取消按钮文字颜色
                    .setTextColorCenter(getResources().getColor(R.color.app_color))//设置选中项的颜色
                    .setContentTextSize(20)
                    .build();
        }
        timePickerView.show();
    }

    /**
     * 获得店铺详情
     */
    private void getShopDetails() {
        // Requests the shop detail with isView "0"; a result of "0" puts the table guidelines into
        // tvTip, any other result shows its note as a toast, and onError does nothing, so such
        // errors leave the tip empty.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setSid(sid);
        bean.setIsView("0");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopDetail")
                .bodyType(3, FoodShopDetailsBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<FoodShopDetailsBean>() {
                    @Override
                    public void onSuccess(FoodShopDetailsBean data) {
                        if ("0".equals(data.getResult())) {
                            tvTip.setText("须知：" + data.getTableGuidelines());
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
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
     * 获得餐桌列表
     */
    private void getTable() {
        // Builds the time range and posts it with the user and shop ids. In normal mode both ends
        // are day plus a slot time, e.g. timep 2 gives begin "<day> 04:00" and end "<day> 06:00";
        // in type 1 mode they are taken unchanged from the sT and eT extras.
        String startTime = "";
        String endTime = "";
        if (type == 1) {//从团购下单进入---时间由启动方传入
            startTime = getIntent().getStringExtra("sT");
            endTime = getIntent().getStringExtra("eT");
        } else {
            startTime = day + " " + times.get(timep).getBeginTime();
            endTime = day + " " + times.get(timep).getEndTime();
        }
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setSid(sid);
        bean.setBeginTime(startTime);
        bean.setEndTime(endTime);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopDiningTableList")
                .bodyType(3, TableListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<TableListBean>() {
                    @Override
                    public void onSuccess(TableListBean data) {
                        if ("0".equals(data.getResult())) {
                            // A null list leaves the current tables on screen; an empty list
                            // clears them and shows rlNull; otherwise the new tables replace the
                            // old ones in the list the adapter holds.
                            if (data.getDataList() != null) {
                                if (data.getDataList().size() == 0) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    lists.clear();
                                    tableAdapter.notifyDataSetChanged();
                                } else {
                                    rlNull.setVisibility(View.GONE);
                                    lists.clear();
                                    lists.addAll(data.getDataList());
                                    tableAdapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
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
