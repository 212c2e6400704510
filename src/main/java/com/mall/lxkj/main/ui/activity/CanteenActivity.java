/*
 * Shows a two-tab food screen (tabs 外卖 and 堂食) under a carousel and a second banner pager, and
 * rebuilds it all on pull-to-refresh. initView reads the saved city and coordinates, sets up the
 * carousel and the tab strip, then calls autoRefresh. That runs onRefresh, which installs a fresh
 * MyPagerAdapter and calls getBannerList. getBannerList posts the city with type "2", refills
 * bannerList and bannerImages, updates the carousel, and then setGoodsData builds the vpBanner
 * pages from the same list. Picking a city in LocationActivity comes back through
 * onActivityResult, which repeats the adapter reset and banner fetch with the new city, lat and
 * lon.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.mall.lxkj.common.adapter.ViewPagerAdatper;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.BannerBean;
import com.mall.lxkj.main.entity.BannerJsonBean;
import com.mall.lxkj.main.entity.BannerListBean;
import com.mall.lxkj.main.entity.GoMainEvent;
import com.mall.lxkj.main.ui.fragment.Canteen2Fragment;
import com.mall.lxkj.main.ui.fragment.CanteenFragment;
import com.mall.lxkj.main.ui.fragment.ShopBannerFragment2;
import com.mall.lxkj.main.ui.fragment.VideoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 堂食
 */
public class CanteenActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R2.id.tv_city)
    TextView tvCity;
    @BindView(R2.id.iv_vip)
    ImageView ivVip;
    @BindView(R2.id.banner_canteen)
    Banner bannerCanteen;
    @BindView(R2.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R2.id.stl_canteen)
    SegmentTabLayout stlCanteen;
    @BindView(R2.id.vp_canteen)
    ViewPager vpCanteen;
    @BindView(R2.id.srl_home)
    SmartRefreshLayout srlHome;

    /**
     * Recreated on every refresh and city change, so the pages it builds read the current lat and
     * lon.
     */
    private MyPagerAdapter mAdapter;
    private String city = "";
    /**
     * Banner entries from the last successful fetch. The carousel click handler and setGoodsData
     * both index into this list, so its order must match bannerImages.
     */
    private List<BannerListBean.DataListBean> bannerList = new ArrayList<>();
    /**
     * Image URLs at the same index as their bannerList entry. This list object is handed to the
     * carousel in initView.
     */
    private List<String> bannerImages = new ArrayList<>();

    /**
     * Tab labels. Their count sets both the pager's page count and its offscreen limit; index 0 is
     * the takeout page and index 1 the dine-in page.
     */
    private String[] mTitles = {"外卖", "堂食"};
    private int position0 = 0;
    private String address = "";
    /**
     * Holds "0.00" only until initView reads the "location" store. Coordinates stay strings and
     * are passed unchanged to the pager fragments and the cart screen.
     */
    private String lat = "0.00";
    private String lon = "0.00";
    /**
     * Taken from the intent extra "tag". A value of 1 makes the first refresh open the second tab,
     * after which it is reset to 0.
     */
    private int tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_canteen;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is absent, which keeps the first tab.
        tag = getIntent().getIntExtra("tag", 0);
        stlCanteen.setTabData(mTitles);
        city = SPUtils.getInstance().getString("city");
        lat = SPUtils.getInstance("location").getString("lat");
        // Longitude is read under the key "log" in the "location" store.
        lon = SPUtils.getInstance("location").getString("log");
        tvCity.setText(city);
        if (SPUtils.getInstance("vip") != null) {
            Glide.with(mContext).load(SPUtils.getInstance("vip").getString("image5"))
                    .apply(new RequestOptions()
                            .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0).error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                    .into(ivVip);
        }

        // Load-more is switched off on the next line, and onLoadmore only closes it; refresh is
        // the only gesture that reloads.
        srlHome.setOnRefreshLoadmoreListener(this);
        srlHome.setEnableLoadmore(false);

        // 轮播图
        bannerCanteen.setImageLoader(new GlideImageLoader0());
        bannerCanteen.setIndicatorGravity(BannerConfig.CENTER);
        // bannerImages is later cleared and refilled in place, but the carousel is redrawn through
        // update(images) in getBannerList.
        bannerCanteen.setImages(bannerImages);
        // Auto-advance interval in milliseconds.
        bannerCanteen.setDelayTime(4000);
        bannerCanteen.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes bannerList; it matches the shown image because both
                // lists are filled in one loop. Example: an entry of type "7" with redirect id
                // "15" opens FoodShopDetailsActivity with type "2" and sid "15". Types with no
                // case do nothing.
                switch (bannerList.get(position).getCarouselRedirectType()) {
                    case "0":
                        //领券中心
                        startActivity(new Intent(mContext, lingquan_Activity.class));
                        break;
                    case "1":
                        // Types "1" and "2" both open the web view route with the entry's url and
                        // an empty title.
                        ARouter.getInstance().build("/main/webview")
                                .withString("title", "")
                                .withString("url", bannerList.get(position).getUrl())
                                .navigation();
                        break;
                    case "2":
                        ARouter.getInstance().build("/main/webview")
                                .withString("title", "")
                                .withString("url", bannerList.get(position).getUrl())
                                .navigation();
                        break;
                    case "3": // 美食商品
                        startActivity(new Intent(mContext, FoodsGoodsDetailsActivity.class)
                                .putExtra("typeG", "2")
                                .putExtra("gid", bannerList.get(position).getRedirectId()));
                        break;
                    case "4": // 超市商品
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("gid", bannerList.get(position).getRedirectId()));
                        break;
                    case "5":
                        ARouter.getInstance().build("/main/infodetails")
                                .withString("infoId", bannerList.get(position).getRedirectId())
                                .navigation();
                        break;
                    case "6": // 大会员商家
                        startActivity(new Intent(mContext, VipOfflineActivity.class)
                                .putExtra("cid", bannerList.get(position).getRedirectId()));
                        break;
                    case "8":// 超市商家
                        startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    case "7":// 美食商家
                        startActivity(new Intent(mContext, FoodShopDetailsActivity.class)
                                .putExtra("type", "2")
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    // Type "9" is the same value setGoodsData turns into a VideoFragment page.
                    case "9":
                        startActivity(new Intent(mContext, VideoActivity.class)
                                .putExtra("videoUrl", bannerList.get(position).getVideo()));
                        break;
                }
            }
        });
        bannerCanteen.start();

        // Carries tab taps to the content pager; the reverse direction, pager swipes to tabs, is
        // set in onRefresh.
        stlCanteen.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                position0 = position;
                vpCanteen.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // autoRefresh triggers onRefresh, which does the first adapter setup and banner load.
        // Without it the content pager stays empty until a city is picked.
        srlHome.autoRefresh();
    }

    @OnClick({R2.id.iv_back, R2.id.tv_city, R2.id.tv_msg, R2.id.ll_home_search, R2.id.iv_vip, R2.id.iv_cart})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_city) {
            // Uses request code 0; onActivityResult acts only on request 0 with result code 2.
            startActivityForResult(new Intent(mContext, LocationActivity.class), 0);
        } else if (id == R.id.ll_home_search) {
            String inOut = "";
            // Search scope follows the tab: tab 0 sends inOut "2" and tab 1 sends "1", the same
            // codes getItem gives the two pager fragments.
            if (stlCanteen.getCurrentTab() == 0) {
                inOut = "2";
            } else if (stlCanteen.getCurrentTab() == 1) {
                inOut = "1";
            }
            startActivity(new Intent(mContext, FoodActivity.class)
                    .putExtra("inOut", inOut)
                    .putExtra("name", ""));

        } else if (id == R.id.tv_msg) {
            // A sticky post is kept by EventBus and delivered to subscribers that register later,
            // so it still arrives after this activity finishes.
            EventBus.getDefault().postSticky(new GoMainEvent(4));
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_vip) {
            startActivity(new Intent(mContext, VipActivity.class)
                    .putExtra("type", 0));
        } else if (id == R.id.iv_cart) {
            // Passes the current city and coordinates, which may come from a location pick rather
            // than the stored values.
            startActivity(new Intent(mContext, CartFoodsActivity.class)
                    .putExtra("city", city)
                    .putExtra("lat", lat)
                    .putExtra("lon", lon));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves city, coordinates and pages unchanged.
        if (requestCode == 0 && resultCode == 2) {
            city = data.getStringExtra("city");
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");

            tvCity.setText(city);
            // A new adapter makes the pager drop its pages and create new fragments with the
            // updated lat and lon. Keeping the old adapter would keep the old coordinates.
            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            vpCanteen.setAdapter(mAdapter);
            // With a limit of 2 (the tab count), both pages stay alive while swiping.
            vpCanteen.setOffscreenPageLimit(mTitles.length);
            vpCanteen.setCurrentItem(0);
            getBannerList();
        }
    }

    /**
     * 获取广告，类型 2
     */
    private void getBannerList() {
        // The request body is the city plus type "2", serialized by Gson.
        BannerJsonBean jsonBean = new BannerJsonBean();
        jsonBean.setCity(city);
        jsonBean.setType("2");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/carouselList")
                .bodyType(3, BannerListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BannerListBean>() {
                    @Override
                    public void onSuccess(BannerListBean data) {
                        // A result of "0" means success; any other result shows resultNote as a
                        // toast.
                        if ("0".equals(data.getResult())) {
                            List<String> images = new ArrayList<>();
                            // Both lists are cleared before the refill so repeated refreshes don't
                            // stack duplicate entries.
                            bannerList.clear();
                            bannerImages.clear();
                            for (int i = 0; i < data.getDataList().size(); i++) {
                                bannerList.add(data.getDataList().get(i));
                                bannerImages.add(data.getDataList().get(i).getImage());
                                images.add(data.getDataList().get(i).getImage());
                            }
                            bannerCanteen.update(images);
                            // Runs only after a successful fetch, because it reads the freshly
                            // filled bannerList.
                            setGoodsData();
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
     * Builds the vpBanner pages: one VideoFragment for each type "9" entry in list order, then a
     * single ShopBannerFragment2 holding all other entries. Example: types [1, 9, 3, 9] give three
     * pages, namely the video of the second entry, the video of the fourth, then one image page
     * with the first and third entries.
     */
    private void setGoodsData() {
        ArrayList<Fragment> mFragments = new ArrayList<>();
        List<BannerBean> imageList = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            if (bannerList.get(i).getCarouselRedirectType().equals("9")) {
                // The second argument is the same video URL with a snapshot query appended, giving
                // a still image for the page.
                mFragments.add(VideoFragment.newInstance(bannerList.get(i).getVideo(), bannerList.get(i).getVideo() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast"));
            } else {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setCarouselRedirectType(bannerList.get(i).getCarouselRedirectType());
                bannerBean.setImage(bannerList.get(i).getImage());
                bannerBean.setVideo(bannerList.get(i).getVideo());
                bannerBean.setUrl(bannerList.get(i).getUrl());
                bannerBean.setRedirectId(bannerList.get(i).getRedirectId());
                imageList.add(bannerBean);
            }
        }
        // The image page is added even when imageList is empty, so there is always at least one
        // page.
        mFragments.add(ShopBannerFragment2.newInstance(imageList));
        // Each call installs a new adapter, replacing the pages from the previous fetch.
        viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), mFragments);
        vpBanner.setAdapter(viewPagerAdatper);
    }

    private ViewPagerAdatper viewPagerAdatper;

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more is disabled, so this only closes any load-more state at once.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpCanteen.setAdapter(mAdapter);
        vpCanteen.setOffscreenPageLimit(mTitles.length);
        // Keeps the segment tabs in step with swipes. onPageScrolled fires on every scroll step,
        // so the log runs many times for each swipe.
        vpCanteen.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                Log.e("CanteenTag", "vp========" + i);
            }

            @Override
            public void onPageSelected(int i) {
                stlCanteen.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With tag 1 the pager moves to page 0 and then page 1, and tag is cleared, so later
        // refreshes open on page 0.
        vpCanteen.setCurrentItem(0);
        if (1 == tag) {
            vpCanteen.setCurrentItem(1);
            tag = 0;
        }

        getBannerList();
        // The refresh indicator is closed right away, not when the banner request answers.
        refreshLayout.finishRefresh();
    }

    /**
     * Creates the pager fragments from lat and lon as they are when a page is built; the activity
     * replaces the adapter whenever those values change.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 2, so only positions 0 and 1 are requested.
            Fragment fragment = null;
            if (position == 0) {
                fragment = new CanteenFragment();
                // The takeout page gets code "2", the same value the search sends for tab 0.
                fragment = CanteenFragment.getInstance("2", lat, lon);
            } else if (position == 1) {
                fragment = new Canteen2Fragment();
                // The dine-in page gets code "1".
                fragment = Canteen2Fragment.getInstance("1", lat, lon);
            }
            return fragment;
        }

        /**
         * Pages are removed from the fragment manager when the pager drops them, which only
         * happens when a new adapter is set.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
