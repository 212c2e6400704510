/*
 * Builds the online mall home screen from server data: an image carousel, a second banner pager, a
 * five-column category grid, group-buy and bargain grids, flash-sale time slots shown as tabs over
 * a pager, and a paged list of hot goods. initView binds each RecyclerView adapter to a list field
 * and then sends every request. Each success callback empties and refills its list in place, then
 * notifies the adapter. Pull-to-refresh resets paging and repeats all requests. Load-more fetches
 * only the next goods page, gated by isUpdate and isLoading.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.adapter.ViewPagerAdatper;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.common.widget.WrapContentHeightViewPager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.BargainAdapter;
import com.mall.lxkj.main.adapter.ClassOnlineAdapter;
import com.mall.lxkj.main.adapter.GroupsAdapter;
import com.mall.lxkj.main.adapter.OnlineGoodsAdapter;
import com.mall.lxkj.main.entity.BannerBean;
import com.mall.lxkj.main.entity.BannerJsonBean;
import com.mall.lxkj.main.entity.BannerListBean;
import com.mall.lxkj.main.entity.BargainListBean;
import com.mall.lxkj.main.entity.BargainingStateBean;
import com.mall.lxkj.main.entity.ClassOnlineListBean;
import com.mall.lxkj.main.entity.GoMainEvent;
import com.mall.lxkj.main.entity.GoodsListBean;
import com.mall.lxkj.main.entity.GroupsListBean;
import com.mall.lxkj.main.entity.TimesSeckillListBean;
import com.mall.lxkj.main.ui.fragment.SeckillFragment;
import com.mall.lxkj.main.ui.fragment.ShopBannerFragment2;
import com.mall.lxkj.main.ui.fragment.VideoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 线上商城首页
 */
public class OnlineActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    /**
     * Carousel fed by bannerImages; a click position is used as an index into bannerList to choose
     * the redirect.
     */
    @BindView(R.id.banner_canteen)
    com.youth.banner.Banner bannerCanteen;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.tv_more_group)
    TextView tvMoreGroup;
    @BindView(R.id.stl_seckill)
    TabLayout stlSeckill;
    @BindView(R.id.rv_bargaining)
    RecyclerView rvBargaining;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.vp_seckill)
    WrapContentHeightViewPager vpSeckill;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;
    /**
     * Second banner pager, rebuilt by setGoodsData after each banner response: one fragment per
     * video banner plus one fragment holding all the other banners.
     */
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;

    //轮播图
    private List<BannerListBean.DataListBean> bannerList = new ArrayList<>();
    /**
     * Kept parallel to bannerList, filled in the same loop and order, so carousel position i and
     * bannerList index i name the same banner.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Set from shared preferences in initView before any request is built; every list request
     * sends it.
     */
    private String city = "";
    //分类
    private ClassOnlineAdapter classOnlineAdapter;
    //拼团
    private GroupsAdapter groupsAdapter;
    /**
     * Owned by groupsAdapter, which holds this same list, so callbacks clear and addAll rather
     * than reassign.
     */
    private List<GroupsListBean.DataListBean> groupsList = new ArrayList<>();
    //限时秒杀
    private List<TimesSeckillListBean.DataListBean> timesSeckillsList = new ArrayList<>();
    //猜你喜欢
    private OnlineGoodsAdapter onlineGoodsAdapter;
    /**
     * Grows page by page; it is cleared only when a page-1 response arrives.
     */
    private List<GoodsListBean.DataListBean> goodsList = new ArrayList<>();
    /**
     * Requests the current page of hot goods (hot "1", 10 per page) for the user and city;
     * isLoading is raised before sending so onLoadmore won't start a second overlapping request.
     */
    private void getGoods() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCity(city);
        bean.setHot("1");
        bean.setPageNo(page + "");
        bean.setPageSize("10");
        isLoading = true;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeGoodsList")
                .bodyType(3, GoodsListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<GoodsListBean>() {
                    @Override
                    public void onSuccess(GoodsListBean bean) {
                        // Every callback lowers isLoading first, whatever the outcome, so a later
                        // load-more is allowed again.
                        isLoading = false;
                        if ("0".equals(bean.getResult())) {
                            if (bean.getResult() != null) {
                                // Page 1 means first load or refresh, so old items go; an empty
                                // first page shows rlNull and returns before page++, leaving page
                                // at 1.
                                if (page == 1) {
                                    goodsList.clear();
                                    if (bean.getDataList().size()==0){
                                        onlineGoodsAdapter.notifyDataSetChanged();
                                        rlNull.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                    rlNull.setVisibility(View.GONE);
                                }else {
                                    // Later pages hide the empty view even when they bring no
                                    // items, since earlier items are still listed.
                                    rlNull.setVisibility(View.GONE);
                                }
                                for (int i = 0; i < bean.getDataList().size(); i++) {
                                    goodsList.add(bean.getDataList().get(i));
                                }
                                onlineGoodsAdapter.notifyDataSetChanged();
                                // Advanced only after a successful append, e.g. page 1 loaded →
                                // next request asks for 2.
                                page++;
                                //判断是否可以加载更多
                                if (Integer.parseInt(bean.getTotalPage()) < page) {
                                    isUpdate=false;
                                }
                            }
                        } else {
                            // On a non-"0" result the server's note is shown; list, page and
                            // isUpdate stay as they were.
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading = false;
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // No message here; only the loading flag is cleared.
                        isLoading = false;
                    }
                });
    }


    //砍价
    private BargainAdapter bargainAdapter;
    /**
     * Positions in this list are what getState reads to pick the bargain item.
     */
    private List<BargainListBean.DataListBean> bargainList = new ArrayList<>();

    //轮播图viewpager
    private ViewPagerAdatper viewPagerAdatper;

    /**
     * Number of the next goods page to request; starts at 1 and is reset to 1 by onRefresh.
     */
    private int page=1;
    /**
     * Goes false once the last goods page has loaded; only onRefresh sets it back to true.
     */
    private Boolean isUpdate=true;
    /**
     * True from sending a goods request until any of its callbacks runs.
     */
    private boolean isLoading = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_online;
    }

    @Override
    protected void initView() {
        // This activity handles both pull-to-refresh and load-more.
        srlHome.setOnRefreshLoadmoreListener(this);

        // Must run before the requests below, which copy city into their bodies.
        city = SPUtils.getInstance().getString("city");
        // Loads the "image4" value from the "vip" preferences; the same placeholder shows while
        // loading and on error.
        if (SPUtils.getInstance("vip") != null) {
            Glide.with(mContext).load(SPUtils.getInstance("vip").getString("image4")).apply(new RequestOptions()
                    .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                    .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
            ).into(ivVip);
        }

        // Nested scrolling is turned off so this grid does not take scroll gestures for itself.
        rvGroup.setNestedScrollingEnabled(false);

        //轮播图配置
        bannerCanteen.setImageLoader(new GlideImageLoader0());
        bannerCanteen.setIndicatorGravity(6);
        // The list is empty at this point; getBannerList later pushes the images through update.
        bannerCanteen.setImages(bannerImages);
        //设置轮播间隔时间
        bannerCanteen.setDelayTime(4000);
        //轮播图监听
        bannerCanteen.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Routes by redirect type string; e.g. type "4" opens goods details with
                // redirectId as gid. A type outside "1"–"9" does nothing.
                switch (bannerList.get(position).getCarouselRedirectType()) {
                    // Types "1" and "2" both open the web view route with an empty title and the
                    // banner URL.
                    case "1": //跳转网页
                        ARouter.getInstance()
                                .build("/main/webview")
                                .withString("title", "")
                                .withString("url", bannerList.get(position).getUrl())
                                .navigation();
                        break;
                    case "2": //跳转网页
                        ARouter.getInstance()
                                .build("/main/webview")
                                .withString("title", "")
                                .withString("url", bannerList.get(position).getUrl())
                                .navigation();
                        break;
                    // Types "3" and "7" both open the shop details screen with type "1" and
                    // redirectId as sid.
                    case "3": //跳转店铺页面
                        startActivity(new Intent(mContext, FoodShopDetailsActivity.class)
                                .putExtra("type","1")
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    case "4": //跳转商品详情页
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("gid", bannerList.get(position).getRedirectId()));
                        break;
                    case "5": //跳转文章详情页
                        ARouter.getInstance().build("/main/infodetails").withString("infoId", bannerList.get(position).getRedirectId()).navigation();
                        break;
                    // Category banners pass redirectId as cid to the offline VIP list screen.
                    case "6": //跳转店铺分类
                        startActivity(new Intent(mContext, VipOfflineActivity.class)
                                .putExtra("cid", bannerList.get(position).getRedirectId()));
                        break;
                    case "7": //跳转店铺商城
                        startActivity(new Intent(mContext, FoodShopDetailsActivity.class)
                                .putExtra("type","1")
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    case "8": //跳转商家页面
                        startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    // Video banners pass the video URL, not a redirect id.
                    case "9": //跳转视频页面
                        startActivity(new Intent(mContext, VideoActivity.class).putExtra("videoUrl", bannerList.get(position).getVideo()));
                        break;
                }
            }
        });
        // Started before any banner data exists; getBannerList later swaps the images in.
        bannerCanteen.start();

        //分类
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        rvClass.setLayoutManager(layoutManager);
        // classList is declared further down, but field initializers run before initView, so it is
        // already a non-null empty list here.
        classOnlineAdapter = new ClassOnlineAdapter(R.layout.item_class_canteen, classList);
        classOnlineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the category name and its grid position as "a"; classId is left empty.
                startActivity(new Intent(mContext, Class2Activity.class)
                        .putExtra("className", classList.get(position).getName())
                        .putExtra("classId", "")
                        .putExtra("a", position));
            }
        });
        rvClass.setAdapter(classOnlineAdapter);

        //拼团
        GridLayoutManager groupLayoutManager = new GridLayoutManager(mContext, 3);
        rvGroup.setLayoutManager(groupLayoutManager);
        groupsAdapter = new GroupsAdapter(R.layout.item_group, groupsList);
        groupsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, GroupDetailsActivity.class)
                        .putExtra("gid", groupsList.get(position).getId()));
            }
        });
        rvGroup.setAdapter(groupsAdapter);

        //砍价
        GridLayoutManager bargainLayoutManager = new GridLayoutManager(mContext, 2);
        rvBargaining.setLayoutManager(bargainLayoutManager);
        bargainAdapter = new BargainAdapter(R.layout.item_bargain, bargainList);
        bargainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No direct navigation: the server is asked for this item's bargain state first,
                // and getState picks the screen.
                getState(position);
            }
        });
        rvBargaining.setAdapter(bargainAdapter);

        //猜你喜欢
        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(mContext);
        rvHot.setLayoutManager(hotLayoutManager);
        onlineGoodsAdapter = new OnlineGoodsAdapter(R.layout.item_shop_online, goodsList);
        onlineGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                .putExtra("gid", goodsList.get(position).getId()));
            }
        });
        // The tv_pay button opens the same goods details as tapping the whole row.
        onlineGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_pay) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                    .putExtra("gid", goodsList.get(position).getId()));
                }
            }
        });
        rvHot.setAdapter(onlineGoodsAdapter);

        // Each request fills only its own list in its own callback, so the sections do not depend
        // on one another's results.
        getBannerList();
        getOnlineClass();
        getGroup();
        getTimesSeckill();
        getBargain();

        // Runs with page 1 and isUpdate true, their initial values.
        getGoods();

    }

    @OnClick({R.id.iv_back, R.id.ll_home_search, R.id.tv_more_group, R.id.tv_more_seckill,
            R.id.tv_more_bar, R.id.tv_msg, R.id.iv_cart, R.id.iv_vip})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // Back closes the current activity through ViewManager.
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.ll_home_search) {
            startActivity(new Intent(mContext, MallActivity.class));
        } else if (id == R.id.tv_more_group) {
            startActivity(new Intent(mContext, GroupActivity.class));
        } else if (id == R.id.tv_more_seckill) {
            startActivity(new Intent(mContext, SeckillActivity.class));
        } else if (id == R.id.tv_more_bar) {
            startActivity(new Intent(mContext, BargainActivity.class));
        } else if (id == R.id.tv_msg) {
            // Posted sticky so a subscriber that registers after this activity closes still
            // receives it.
            EventBus.getDefault().postSticky(new GoMainEvent(4));
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_cart) {
            startActivity(new Intent(mContext, CartOnlineActivity.class));
        } else if (id == R.id.iv_vip) {
            // Opens the VIP screen with int extra type 0.
            startActivity(new Intent(mContext, VipActivity.class)
            .putExtra("type", 0));
        }
    }

    /**
     * 修改tab的样式
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // Selected tabs get red time text and white state text on a red rounded background;
        // unselected tabs get black and gray text with no background. It needs the custom view set
        // by getTabView.
        if (!isSelect) {  //未选中
            ((TextView) tab.getCustomView().findViewById(R.id.tv_times)).setTextColor(Color.parseColor("#000000"));
            TextView textView = tab.getCustomView().findViewById(R.id.tv_state);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setBackground(null);
        } else {
            ((TextView) tab.getCustomView().findViewById(R.id.tv_times)).setTextColor(Color.parseColor("#F55555"));
            TextView textView = tab.getCustomView().findViewById(R.id.tv_state);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackground(getResources().getDrawable(R.drawable.bg_round_9_red));
        }
    }

    /**
     * Builds a tab showing the slot as "begin~end" (e.g. "10:00~12:00") and its status label from
     * checktime2.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_seckill, null);
        TextView tv_times = view.findViewById(R.id.tv_times);
        tv_times.setText(timesSeckillsList.get(position).getBeginTime() + "~" + timesSeckillsList.get(position).getEndTime());
        TextView tv_state = view.findViewById(R.id.tv_state);
        tv_state.setText(checktime2(timesSeckillsList.get(position).getBeginTime(), timesSeckillsList.get(position).getEndTime()));
        return view;
    }

    /**
     * True when the current clock time lies in [begin, end) for HH:mm strings; e.g. 10:00–12:00
     * gives true at 11:59 and false at 12:00. A parse failure returns false.
     */
    public static boolean checktime(String mTime, String mTime1) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");//这里可以自己选择要比较的时间格式
        boolean aa = false;
        try {
            Date d1 = format.parse(mTime);
            Date d2 = format.parse(mTime1);
            // Formatting now and parsing it back drops the date, so all three values hold only a
            // clock time on the same base day and compare directly.
            Date now = format.parse(format.format(new Date()));
            long f1 = d1.getTime();
            long f2 = d2.getTime();
            long nn = now.getTime();//得到当前时间的毫秒值
            if (nn >= f1 && nn < f2) {
                aa = true;
            }
        } catch (Exception e) {
        }

        return aa;
    }

    /**
     * Same HH:mm comparison as checktime but returns a label: "即将开始" before begin, "抢购中" in
     * [begin, end), "已结束" from end on. A parse failure returns an empty string.
     */
    public static String checktime2(String mTime, String mTime1) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");//这里可以自己选择要比较的时间格式
        String aa = "";
        try {
            Date d1 = format.parse(mTime);
            Date d2 = format.parse(mTime1);
            Date now = format.parse(format.format(new Date()));
            long f1 = d1.getTime();
            long f2 = d2.getTime();
            long nn = now.getTime();//得到当前时间的毫秒值
            // Example with 10:00–12:00: at 09:30 the first branch is taken; at 12:00 the last.
            if (nn < f1) {
                return "即将开始";
            } else if (nn >= f1 && nn < f2) {
                return "抢购中";
            } else if (nn >= f2) {
                return "已结束";
            }
        } catch (Exception e) {
        }

        return aa;
    }

    /**
     * 限时秒杀viewpager内容
     */
    private class PageAdapter extends FragmentStatePagerAdapter {

        /**
         * Pager adapter with one SeckillFragment per time slot; getCount reads timesSeckillsList
         * directly, so it follows the list's current size.
         */
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return timesSeckillsList.size(); //返回tab数量
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The slot id becomes the tab text through setupWithViewPager, but getTabView's custom
            // views then cover it.
            return timesSeckillsList.get(position).getId();
        }

        @Override
        public Fragment getItem(int position) {
            SeckillFragment seckillFragment = new SeckillFragment();
            // The pager shows the fragment returned by getInstance, given the city and this slot's
            // id.
            return seckillFragment.getInstance(city, timesSeckillsList.get(position).getId());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only delegates to the superclass.
            super.destroyItem(container, position, object);
        }
    }

    //获取砍价状态
    private void getState(int position) {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setGid(bargainList.get(position).getId());
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeBargainStateDetail")
                .bodyType(3, BargainingStateBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BargainingStateBean>() {
                    @Override
                    public void onSuccess(BargainingStateBean bean) {
                        if ("0".equals(bean.getResult())) {
                            //跳转不同的页面
                            switch (bean.getState()) {
                                case "0": //砍价详情页
                                    startActivity(new Intent(mContext, BargainDetailsActivity.class)
                                            .putExtra("gid", bargainList.get(position).getId()));
                                    break;
                                case "1": //正在砍价页
                                    startActivity(new Intent(mContext, BargainingIngActivity.class)
                                            .putExtra("gid", bargainList.get(position).getId()).putExtra("bean", bean));
                                    break;
                                case "2": //砍价成功页
                                    startActivity(new Intent(mContext, BargainingOkActivity.class)
                                            .putExtra("gid", bargainList.get(position).getId()).putExtra("bean", bean));
                                    break;
                                case "3": //砍价失败页
                                    startActivity(new Intent(mContext, BargainingNoActivity.class)
                                            .putExtra("gid", bargainList.get(position).getId()).putExtra("bean", bean));
                                    break;
                                case "4": //已领取
                                    ToastUtils.showShortToast("砍价成功，已领取！");
                                    break;
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }

    /**
     * 轮播图内容
     */
    private void getBannerList() {
        BannerJsonBean bannerJsonBean = new BannerJsonBean();
        bannerJsonBean.setCity(city);
        // Requests type "3" carousel entries for the current city.
        bannerJsonBean.setType("3");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/carouselList")
                .bodyType(3, BannerListBean.class)
                .paramsJson(new Gson().toJson(bannerJsonBean))
                .build()
                .postJson(new OnResultListener<BannerListBean>() {
                    @Override
                    public void onSuccess(BannerListBean bean) {
                        if ("0".equals(bean.getResult())) {
                            // A separate list is handed to update, while bannerImages is refilled
                            // in step with bannerList.
                            List<String> images=new ArrayList<>();
                            bannerList.clear();
                            bannerImages.clear();
                            for (int i = 0; i < bean.getDataList().size(); i++) {
                                bannerList.add(bean.getDataList().get(i));
                                bannerImages.add(bean.getDataList().get(i).getImage());
                                images.add(bean.getDataList().get(i).getImage());
                            }
                            // The carousel is updated before setGoodsData rebuilds the second
                            // banner pager from the same bannerList.
                            bannerCanteen.update(images);
                            setGoodsData();

                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {

                    }
                });
    }

    //分类
    private List<ClassOnlineListBean.DataListBean> classList = new ArrayList<>();

    /**
     * Loads the category grid for the city and replaces classList in place.
     */
    private void getOnlineClass() {
        BannerJsonBean bean = new BannerJsonBean();
        bean.setCity(city);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeGoodsCategoryList")
                .bodyType(3, ClassOnlineListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<ClassOnlineListBean>() {
                    @Override
                    public void onSuccess(ClassOnlineListBean bean) {
                        if ("0".equals(bean.getResult())) {
                            classList.clear();
                            classList.addAll(bean.getDataList());
                            classOnlineAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });

    }

    //拼团
    private void getGroup() {
        // Loads the first 6 group-buy items for the city.
        UidJsonBean bean = new UidJsonBean();
        bean.setCity(city);
        bean.setPageNo("1");
        bean.setPageSize("6");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeGroupGoodsList")
                .bodyType(3, GroupsListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<GroupsListBean>() {
                    @Override
                    public void onSuccess(GroupsListBean bean) {
                        if ("0".equals(bean.getResult())) {
                            groupsList.clear();
                            groupsList.addAll(bean.getDataList());
                            groupsAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }

    //限时秒杀
    private void getTimesSeckill() {
        // Loads the flash-sale time slots for the city, with an empty time id and the first 6
        // entries.
        UidJsonBean bean = new UidJsonBean();
        bean.setCity(city);
        bean.setTimeId("");
        bean.setPageNo("1");
        bean.setPageSize("6");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeSeckillTimeList")
                .bodyType(3, TimesSeckillListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<TimesSeckillListBean>() {
                    @Override
                    public void onSuccess(TimesSeckillListBean bean) {
                        if ("0".equals(bean.getResult())) {
                            timesSeckillsList.clear();
                            timesSeckillsList.addAll(bean.getDataList());

                            // With no slots, the pager and tabs are not rebuilt.
                            if (timesSeckillsList.size() > 0) {

                                // A new adapter is made on every successful response, so a refresh
                                // rebuilds all slot pages.
                                vpSeckill.setAdapter(new PageAdapter(getSupportFragmentManager()));//给ViewPager设置适配器
                                // Old listeners are removed first so repeated refreshes don't
                                // stack listeners that restyle each tab more than once.
                                stlSeckill.clearOnTabSelectedListeners();
                                // Tabs are created from the adapter's page titles; the custom
                                // views set below cover them.
                                stlSeckill.setupWithViewPager(vpSeckill, false);//给TabLayout设置关联ViewPager
                                for (int i = 0; i < stlSeckill.getTabCount(); i++) {
                                    TabLayout.Tab tab = stlSeckill.getTabAt(i);
                                    if (tab != null) {
                                        // Each tab gets the layout whose tv_times and tv_state
                                        // views updateTabTextView styles.
                                        tab.setCustomView(getTabView(i));
                                    }
                                }
                                // Added after the custom views exist, because updateTabTextView
                                // looks up views inside them.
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

                                //根据时间段选择对应的tab
                                for (int i = 0; i < timesSeckillsList.size(); i++) {
                                    // The first slot containing the current time is styled and
                                    // shown. The direct style call also covers the case where that
                                    // index is already current and no selection change fires. If
                                    // no slot matches, no tab gets the selected style here.
                                    if (checktime(timesSeckillsList.get(i).getBeginTime(), timesSeckillsList.get(i).getEndTime())) {
                                        updateTabTextView(stlSeckill.getTabAt(i), true);
                                        vpSeckill.setCurrentItem(i);
                                        break;
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }

    //砍价
    private void getBargain() {
        // Loads the first 6 bargain items for the city.
        UidJsonBean bean = new UidJsonBean();
        bean.setCity(city);
        bean.setPageNo("1");
        bean.setPageSize("6");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeBargainGoodsList")
                .bodyType(3, BargainListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BargainListBean>() {
                    @Override
                    public void onSuccess(BargainListBean bean) {
                        if ("0".equals(bean.getResult())) {
                            bargainList.clear();
                            bargainList.addAll(bean.getDataList());
                            bargainAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Asks for the next page only while more pages remain and no goods request is in flight;
        // the indicator is closed right away either way.
        if (isUpdate && !isLoading) {
            getGoods();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page and isUpdate are reset before getGoods so it requests page 1, and its callback
        // clears the old goods.
        page = 1;
        isUpdate=true;
        getBannerList();
        getOnlineClass();
        getGroup();
        getTimesSeckill();
        getBargain();
        getGoods();
        // The refresh indicator closes at once, without waiting for the requests.
        refreshLayout.finishRefresh();
    }

    /**
     * Each type "9" banner becomes its own VideoFragment, in list order; all other banners are
     * copied into one ShopBannerFragment2 added last. Example: types [1, 9, 4] give [video, image
     * fragment with 2 banners]. With no banners, the pager still gets one image fragment with an
     * empty list.
     */
    private void setGoodsData() {
        List<Fragment> list = new ArrayList<>();
        List<BannerBean> bannerBeanList = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            if (bannerList.get(i).getCarouselRedirectType().equals("9")) {
                // The second argument is the same video URL with a fixed query suffix appended.
                list.add(VideoFragment.newInstance(bannerList.get(i).getVideo(),bannerList.get(i).getVideo()+"?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast"));
            } else {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setCarouselRedirectType(bannerList.get(i).getCarouselRedirectType());
                bannerBean.setImage(bannerList.get(i).getImage());
                bannerBean.setVideo(bannerList.get(i).getVideo());
                bannerBean.setUrl(bannerList.get(i).getUrl());
                bannerBean.setRedirectId(bannerList.get(i).getRedirectId());
                bannerBeanList.add(bannerBean);
            }
        }
        list.add(ShopBannerFragment2.newInstance(bannerBeanList));

        // A fresh adapter replaces the previous one on each banner response.
        viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), list);
        vpBanner.setAdapter(viewPagerAdatper);
    }

}
