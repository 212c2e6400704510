/*
 * Shows flash-sale time slots as tabs above a pager, where each page is a Seckill2Fragment built
 * from the stored city and a slot id. initView reads the city, turns load-more off and calls
 * getTimesSeckill. On success the slot list is replaced, a new PageAdapter and custom tab views
 * are installed, and a listener restyles tabs as they are selected. The first slot whose HH:mm
 * window contains the current time is then highlighted and shown. checktime and checktime2 compare
 * times by hour and minute only.
 */
package com.mall.lxkj.main.ui.activity;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.widget.WrapContentHeightViewPager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.TimesSeckillListBean;
import com.mall.lxkj.main.ui.fragment.Seckill2Fragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SeckillActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.stl_seckill)
    TabLayout stlSeckill;
    @BindView(R2.id.vp_seckill)
    WrapContentHeightViewPager vpSeckill;
    @BindView(R2.id.srl_home)
    SmartRefreshLayout srlHome;

    /**
     * Read from the default preferences under "city" and sent both in the slot request and to
     * every page fragment.
     */
    private String city = "";
    /**
     * Shared by PageAdapter, getTabView and the selection loop, so it must be filled before the
     * adapter is set.
     */
    private List<TimesSeckillListBean.DataListBean> timesSeckillsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seckill;
    }

    @Override
    protected void initView() {
        titleText.setText("秒杀专区");
        city = SPUtils.getInstance().getString("city");
        // Only pull-to-refresh can repeat the request.
        srlHome.setEnableLoadmore(false);
        srlHome.setOnRefreshLoadmoreListener(this);
        getTimesSeckill();
    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    /**
     * Needs a tab whose custom view came from getTabView, because both text views are looked up
     * inside it. Selected tabs get red time text and white status text on a red rounded
     * background; unselected tabs go back to black and grey with no background.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelcet) {
        if (!isSelcet) {
            TextView timesText1 = tab.getCustomView().findViewById(R.id.tv_times);
            timesText1.setTextColor(Color.parseColor("#000000"));
            TextView state1 = tab.getCustomView().findViewById(R.id.tv_state);
            state1.setTextColor(Color.parseColor("#666666"));
            state1.setBackground(null);
        } else {
            TextView timesText = tab.getCustomView().findViewById(R.id.tv_times);
            timesText.setTextColor(Color.parseColor("#F55555"));
            TextView state = tab.getCustomView().findViewById(R.id.tv_state);
            state.setTextColor(Color.parseColor("#ffffff"));
            state.setBackground(getResources().getDrawable(R.drawable.bg_round_9_red));
        }
    }

    /**
     * 获取自定义的tab
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_seckill, null);
        TextView timesText = view.findViewById(R.id.tv_times);
        // The status label from checktime2 is worked out once, when the tab is built.
        timesText.setText(timesSeckillsList.get(position).getBeginTime() + "~" + timesSeckillsList.get(position).getEndTime());
        TextView state = view.findViewById(R.id.tv_state);
        state.setText(checktime2(timesSeckillsList.get(position).getBeginTime(), timesSeckillsList.get(position).getEndTime()));
        return view;
    }

    /**
     * Returns true when begin <= now < end, comparing hour and minute; a parse failure returns
     * false. Example: with "10:00"~"12:00", 11:30 is true and 12:00 is false because the end is
     * excluded. A window such as "22:00"~"02:00" is never true, since no time is both at least
     * 22:00 and before 02:00.
     */
    public static boolean checktime(String begin, String end){
        boolean flag = false;
        //设置时间格式
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
        //设置起始时间
        Date beginTime;
        //结束时间
        Date endTime;
        //当前时间  获取系统当前时间  通过格式化之后也转换成一个时间类型的
        Date nowTime;
        try {
            //将beginTime,endTime,nowTime三个时间转换成时间类型
            beginTime=sdf.parse(begin);
            endTime=sdf.parse(end);
            // Now is formatted and parsed again with the same format, so it has the same date part
            // as begin and end and only hour and minute differ.
            nowTime=sdf.parse(sdf.format(new Date()));
            //在起始时间和结束时间之间  就是true  不在就是false
            if(nowTime.getTime()>=beginTime.getTime()&&nowTime.getTime()<endTime.getTime()){
                flag = true;
            }else {
                flag =  false;
            }
            return flag;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Same comparison as checktime, but it returns a status label: before begin, from begin up to
     * end, or at or after end. Example with "10:00"~"12:00": 09:59 gives the first label and 12:00
     * the third. A parse failure gives an empty string.
     */
    public static String checktime2(String begin,String end){
        //设置时间格式
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
        //设置起始时间
        Date beginTime;
        //结束时间
        Date endTime;
        //当前时间  获取系统当前时间  通过格式化之后也转换成一个时间类型的
        Date nowTime;
        try {
            //将beginTime,endTime,nowTime三个时间转换成时间类型
            beginTime=sdf.parse(begin);
            endTime=sdf.parse(end);
            nowTime=sdf.parse(sdf.format(new Date()));
            if(nowTime.getTime()<beginTime.getTime()){
                return "即将开始";
            }else if (nowTime.getTime()>=beginTime.getTime()&&nowTime.getTime()<endTime.getTime()){
                return "抢购中";
            }else if (nowTime.getTime() >= endTime.getTime()){
                return "已结束";
            }else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    private class PageAdapter extends FragmentStatePagerAdapter {

        /**
         * This state-keeping pager adapter makes each page fragment on demand through getItem.
         */
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return timesSeckillsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The slot id is the page title, but the custom tab views set after setup cover it.
            return timesSeckillsList.get(position).getId();
        }

        @Override
        public Fragment getItem(int position) {
            return new Seckill2Fragment().getInstance(city, timesSeckillsList.get(position).getId());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    private void getTimesSeckill() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setCity(city);
        // Asks for the first page of at most six slots with no slot filter.
        uidJsonBean.setTimeId("");
        uidJsonBean.setPageNo("1");
        uidJsonBean.setPageSize("6");
        HttpClient build = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeSeckillTimeList")
                .bodyType(3, TimesSeckillListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build();

        build.postJson(new OnResultListener<TimesSeckillListBean>() {
            @Override
            public void onSuccess(TimesSeckillListBean result) {
                if ("0".equals(result.getResult())) {
                    timesSeckillsList.clear();
                    timesSeckillsList.addAll(result.getDataList());
                    // With no slots, no adapter or tabs are set up.
                    if (timesSeckillsList.size() > 0) {
                        vpSeckill.setAdapter(new PageAdapter(getSupportFragmentManager()));
                        // Custom views must be applied after this call, because setting up with
                        // the pager rebuilds the tabs from the adapter.
                        stlSeckill.setupWithViewPager(vpSeckill, false);
                        for (int i = 0; i < stlSeckill.getTabCount(); i++) {
                            TabLayout.Tab tab = stlSeckill.getTabAt(i);
                            if (tab != null) {
                                tab.setCustomView(getTabView(i));
                            }
                        }

                        stlSeckill.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                updateTabTextView(tab, true);
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                                updateTabTextView(tab, false);
                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {
                            }
                        });

                        // Only the first slot whose window holds the current time is highlighted;
                        // if none does, the tabs keep the unselected styling.
                        for (int i = 0; i < timesSeckillsList.size(); i++) {
                            if (checktime(timesSeckillsList.get(i).getBeginTime(), timesSeckillsList.get(i).getEndTime())) {
                                // Styling is applied directly because setCurrentItem(0) on a tab
                                // that is already selected does not fire onTabSelected.
                                updateTabTextView(stlSeckill.getTabAt(i), true);
                                vpSeckill.setCurrentItem(i);
                                break;
                            }
                        }
                    }
                } else {
                    ToastUtils.showShortToast(result.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }

            // Error replies show no message.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more is turned off in initView; either way the whole slot list is fetched again and
        // the indicator closes without waiting for the reply.
        getTimesSeckill();
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh fetches the slot list again and rebuilds the pager and tabs when it succeeds.
        getTimesSeckill();
        refreshlayout.finishRefresh();
    }
}
