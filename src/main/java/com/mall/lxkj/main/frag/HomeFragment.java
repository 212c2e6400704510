/*
 * Drives the home screen of a storefront: on view setup it reads the current city from saved
 * preferences, wires a banner, a notice marquee, three lists and two pagers, then sends four POST
 * requests whose callbacks refill shared lists and refresh the adapters in place. Pull-to-refresh
 * and each city pick repeat the same four requests, and every request body reads the shared city
 * field at the moment it is built. Taps on banner slides, the ad image, notices and list rows open
 * detail screens, with banner and ad taps choosing the screen by a redirect-type code string. A
 * camera-permission check opens a QR scanner, and its result, like a sticky EventBus event, can
 * trigger a bargain-state lookup that picks the next screen. A one-shot location client supplies
 * the located city to the city picker.
 */
package com.mall.lxkj.main.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mall.lxkj.common.adapter.ViewPagerAdatper;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.bean.KjEvent;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.common.widget.WrapContentHeightViewPager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.HomeGoodsAdapter;
import com.mall.lxkj.main.adapter.HomeInfoAdapter;
import com.mall.lxkj.main.adapter.HomeShopAdapter;
import com.mall.lxkj.main.entity.BannerBean;
import com.mall.lxkj.main.entity.BannerJsonBean;
import com.mall.lxkj.main.entity.BargainingStateBean;
import com.mall.lxkj.main.entity.CanZhuo_Code_Bean;
import com.mall.lxkj.main.entity.GoodsListBean;
import com.mall.lxkj.main.entity.HomeBean;
import com.mall.lxkj.main.entity.InfoListBean;
import com.mall.lxkj.main.entity.ShopListBean;
import com.mall.lxkj.main.ui.activity.BargainActivity;
import com.mall.lxkj.main.ui.activity.BargainingHelpActivity;
import com.mall.lxkj.main.ui.activity.BargainingIngActivity;
import com.mall.lxkj.main.ui.activity.BargainingNoActivity;
import com.mall.lxkj.main.ui.activity.BargainingOkActivity;
import com.mall.lxkj.main.ui.activity.FoodActivity;
import com.mall.lxkj.main.ui.activity.FoodShopDetailsActivity;
import com.mall.lxkj.main.ui.activity.FoodsGoodsDetailsActivity;
import com.mall.lxkj.main.ui.activity.GoodsDetailsActivity;
import com.mall.lxkj.main.ui.activity.GroupActivity;
import com.mall.lxkj.main.ui.activity.InfoActivity;
import com.mall.lxkj.main.ui.activity.MainActivity;
import com.mall.lxkj.main.ui.activity.MallActivity;
import com.mall.lxkj.main.ui.activity.SearchCruxActivity;
import com.mall.lxkj.main.ui.activity.SeckillActivity;
import com.mall.lxkj.main.ui.activity.ShopDetailsActivity;
import com.mall.lxkj.main.ui.activity.VideoActivity;
import com.mall.lxkj.main.ui.activity.VipOfflineActivity;
import com.mall.lxkj.main.ui.activity.lingquan_Activity;
import com.mall.lxkj.main.ui.fragment.ClassHomeFragment;
import com.mall.lxkj.main.ui.fragment.ShopBannerFragment2;
import com.mall.lxkj.main.ui.fragment.VideoFragment;
import com.mall.lxkj.main.utils.PcdUtils;
import com.mall.lxkj.main.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own refresh and load-more listener; load-more is switched off in initView,
 * so only onRefresh does real work.
 */
public class HomeFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    /**
     * ButterKnife fills these fields from the R2 ids; they stay null until binding has run, and
     * binding must come before initView because initView uses them straight away.
     */
    @BindView(R2.id.tv_city)
    TextView tvCity;
    @BindView(R2.id.iv_ad)
    ImageView ivAd;
    @BindView(R2.id.banner_home)
    Banner bannerHome;
    @BindView(R2.id.vp_class)
    WrapContentHeightViewPager vpClass;
    /**
     * Despite its name, this list shows the recommended goods grid that getGoods fills.
     */
    @BindView(R2.id.rv_shop)
    RecyclerView rvShop;
    /**
     * Shows the recommended shop list that getShop fills; rows open the shop screen with type "2".
     */
    @BindView(R2.id.rv_food)
    RecyclerView rvFood;
    @BindView(R2.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R2.id.srl_home)
    SmartRefreshLayout srlHome;
    @BindView(R2.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R2.id.iv_image1)
    ImageView ivImage1;
    @BindView(R2.id.iv_image2)
    ImageView ivImage2;
    @BindView(R2.id.iv_image3)
    ImageView ivImage3;
    /**
     * Holds the pages built by setGoodsData: one video page per video carousel item, followed by a
     * single page for all the other items.
     */
    @BindView(R2.id.vp_banner)
    ViewPager vpBanner;

    private static final String TAG = "HomeFragment";
    /**
     * Replaced by a new instance on every successful home response, so no reference to an older
     * instance stays valid.
     */
    private MyPagerAdapter mAdapter;
    private HomeShopAdapter homeShopAdapter;
    private HomeGoodsAdapter homeGoodsAdapter;
    private HomeInfoAdapter homeInfoAdapter;
    private ViewPagerAdatper viewPagerAdatper;

    private boolean isOne = true;
    /**
     * Set only by the location listener and handed to the city picker together with the located
     * city name.
     */
    private String adCode = "";
    /**
     * Shared input for every request body, for the class pages and for InfoActivity. Preferences,
     * the district picker, the city picker and the location listener all write to it.
     */
    private String city = "";

    /**
     * Index-aligned with the titles given to the marquee, so a marquee click position selects the
     * matching notice here.
     */
    private List<HomeBean.AnnouncementListBean> tipList = new ArrayList<>();
    /**
     * Kept in the same order as the banner images, because a banner click position is used
     * directly as an index into this list.
     */
    private List<HomeBean.CarouselListBean> bannerList = new ArrayList<>();
    /**
     * The same list object given to the Banner in initView; getHome clears and refills it in place
     * rather than replacing it.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Refilled in place from each home response, and the same list object is passed to every
     * ClassHomeFragment the pager creates.
     */
    private List<HomeBean.ProductTypeListBean> classList = new ArrayList<>();
    private List<GoodsListBean.DataListBean> goodsList = new ArrayList<>();
    private List<ShopListBean.DataListBean> shopsList = new ArrayList<>();
    private List<InfoListBean.DataListBean> infoList = new ArrayList<>();
    private List list2 = new ArrayList<BannerBean>();
    private List<String> list = new ArrayList<String>();

    /**
     * Starts as an empty bean and is replaced by each successful home response; the ad click
     * handler reads whatever it holds at click time.
     */
    private HomeBean.AdvertisingSpaceBean adBean = new HomeBean.AdvertisingSpaceBean();

    /**
     * Mirrored into the "vip" preferences file under keys "image4" and "image5" each time the home
     * data loads.
     */
    private String image4 = "";
    private String image5 = "";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frag_home;
    }

    /**
     * No work is tied to visibility changes; all loading happens in initView and onRefresh.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Registers for events, resolves the city, configures each widget and adapter, and only then
     * starts the four requests, because their callbacks notify the adapters created here.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        // A sticky KjEvent posted before this call is delivered at registration. This registration
        // is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        srlHome.setOnRefreshLoadmoreListener(this);
        // With load-more off, onLoadmore only closes the footer; all lists load just their first
        // page.
        srlHome.setEnableLoadmore(false);

        // Example: if the default preferences hold no "city", the "district" from the "location"
        // preferences is used and written back under "city", so later launches read it directly.
        city = SPUtils.getInstance().getString("city");
        if (city == null || city.isEmpty()) {
            city = SPUtils.getInstance("location").getString("district");
            SPUtils.getInstance().put("city", city);
        }
        tvCity.setText(city);

        // Slides change every 4000 ms; the image list is filled later by getHome.
        bannerHome.setImageLoader(new GlideImageLoader0());
        bannerHome.setIndicatorGravity(BannerConfig.CENTER);
        bannerHome.setImages(bannerImages);
        bannerHome.setDelayTime(4000);
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Dispatches on the slide's redirect-type string: "1" and "2" both open the web
                // view with the slide URL, "9" plays the slide video, and the other listed codes
                // open a detail screen with the redirect id. Values not listed do nothing.
                switch (bannerList.get(position).getCarouselRedirectType()) {
                    case "0":
                        startActivity(new Intent(getActivity(), lingquan_Activity.class));
                        break;
                    case "1":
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
                    case "3":
                        startActivity(new Intent(getActivity(), FoodsGoodsDetailsActivity.class)
                                .putExtra("typeG", "2")
                                .putExtra("gid", bannerList.get(position).getRedirectId()));
                        break;
                    case "4":
                        startActivity(new Intent(getActivity(), GoodsDetailsActivity.class)
                                .putExtra("gid", bannerList.get(position).getRedirectId()));
                        break;
                    case "5":
                        ARouter.getInstance().build("/main/infodetails")
                                .withString("infoId", bannerList.get(position).getRedirectId())
                                .navigation();
                        break;
                    case "6":
                        startActivity(new Intent(getActivity(), VipOfflineActivity.class)
                                .putExtra("cid", bannerList.get(position).getRedirectId()));
                        break;
                    case "8":
                        startActivity(new Intent(getActivity(), ShopDetailsActivity.class)
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    case "7":
                        startActivity(new Intent(getActivity(), FoodShopDetailsActivity.class)
                                .putExtra("type", "2")
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    case "9":
                        startActivity(new Intent(getActivity(), VideoActivity.class)
                                .putExtra("videoUrl", bannerList.get(position).getVideo()));
                        break;
                }
            }
        });
        // Started only after the loader, images and click listener are set.
        bannerHome.start();

        //商品列表
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        rvShop.setLayoutManager(manager);
        // The adapter shares goodsList by reference; getGoods clears and refills that same list,
        // so the list must never be replaced with a new object.
        homeGoodsAdapter = new HomeGoodsAdapter(R.layout.item_shop, goodsList);
        homeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), GoodsDetailsActivity.class)
                        .putExtra("gid", goodsList.get(position).getId()));
            }
        });
        rvShop.setAdapter(homeGoodsAdapter);

        //门店列表
        LinearLayoutManager manager1 = new LinearLayoutManager(mActivity);
        rvFood.setLayoutManager(manager1);
        homeShopAdapter = new HomeShopAdapter(R.layout.item_hotel, shopsList);
        homeShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "2" is the same value the banner's "7" branch sends for this screen.
                startActivity(new Intent(getActivity(), FoodShopDetailsActivity.class)
                        .putExtra("type", "2")
                        .putExtra("sid", shopsList.get(position).getId()));
            }
        });
        rvFood.setAdapter(homeShopAdapter);

        //商圈列表
        LinearLayoutManager manager2 = new LinearLayoutManager(mActivity);
        rvInfo.setLayoutManager(manager2);
        homeInfoAdapter = new HomeInfoAdapter(R.layout.item_info, infoList);
        homeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/main/infodetails")
                        .withString("infoId", infoList.get(position).getId())
                        .navigation();
            }
        });
        // Only taps on the call icon inside a row dial the row's phone number; other child taps
        // are ignored.
        homeInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_call) {
                    Utils.callPhone(infoList.get(position).getPhone());
                }
            }
        });
        rvInfo.setAdapter(homeInfoAdapter);

        // These must run after the adapters above exist, since each success callback calls
        // notifyDataSetChanged on one of them.
        getHome();
        getGoods();
        getShop();
        getInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MainActivity activity = (MainActivity) getActivity();
        if (!hidden) {
            activity.setStatusBar(getResources().getColor(R.color.app_color));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KjEvent event) {
        if (event.getOid() != null) {
            getState(event.getOid());
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getHome();
        getGoods();
        getShop();
        getInfo();
        // The refresh indicator is closed right after the four requests are issued, without
        // waiting for any of their callbacks.
        refreshLayout.finishRefresh();
    }

    @OnClick({R2.id.tv_city, R2.id.iv_ad,
            R2.id.ll_home_search, R2.id.tv_saoyisao,
            R2.id.rl_bargaining, R2.id.rl_seckill, R2.id.rl_group,
            R2.id.tv_shop_more, R2.id.tv_food_more, R2.id.tv_info_more})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.tv_city) {
            // Only the district from the picker is kept, stored under "city" and shown;
            // autoRefresh then runs onRefresh, which sends the new city.
            PcdUtils.getin().showPickerView(getActivity(), new PcdUtils.GetAddress() {
                @Override
                public void getAdd(String province, String city, String district) {
                    HomeFragment.this.city = district;
                    SPUtils.getInstance().put("city", HomeFragment.this.city);
                    tvCity.setText(HomeFragment.this.city);
                    srlHome.autoRefresh();
                }
            });

        } else if (id == R.id.iv_ad) {
            // Uses the same code mapping as banner clicks, except that "0" and "9" are not handled
            // here, so those codes do nothing on the ad.
            switch (adBean.getAdvertisingSpaceRedirectType()) {
                case "1":
                    ARouter.getInstance().build("/main/webview")
                            .withString("title", "")
                            .withString("url", adBean.getUrl())
                            .navigation();
                    break;
                case "2":
                    ARouter.getInstance().build("/main/webview")
                            .withString("title", "")
                            .withString("url", adBean.getUrl())
                            .navigation();
                    break;
                case "3":
                    startActivity(new Intent(getActivity(), FoodsGoodsDetailsActivity.class)
                            .putExtra("typeG", "2")
                            .putExtra("gid", adBean.getRedirectId()));
                    break;
                case "4":
                    startActivity(new Intent(getActivity(), GoodsDetailsActivity.class)
                            .putExtra("gid", adBean.getRedirectId()));
                    break;
                case "5":
                    ARouter.getInstance().build("/main/infodetails")
                            .withString("infoId", adBean.getRedirectId())
                            .navigation();
                    break;
                case "6":
                    startActivity(new Intent(getActivity(), VipOfflineActivity.class)
                            .putExtra("cid", adBean.getRedirectId()));
                    break;
                case "8":
                    startActivity(new Intent(getActivity(), ShopDetailsActivity.class)
                            .putExtra("sid", adBean.getRedirectId()));
                    break;
                case "7":
                    startActivity(new Intent(getActivity(), FoodShopDetailsActivity.class)
                            .putExtra("type", "2")
                            .putExtra("sid", adBean.getRedirectId()));
                    break;
            }

        } else if (id == R.id.ll_home_search) {
            startActivity(new Intent(getActivity(), SearchCruxActivity.class));

        } else if (id == R.id.tv_saoyisao) {
            // Opens the scanner only after the camera permission is granted.
            getPermission(getActivity());

        } else if (id == R.id.rl_bargaining) {
            startActivity(new Intent(getActivity(), BargainActivity.class));

        } else if (id == R.id.rl_seckill) {
            startActivity(new Intent(getActivity(), SeckillActivity.class));

        } else if (id == R.id.rl_group) {
            startActivity(new Intent(getActivity(), GroupActivity.class));

        } else if (id == R.id.tv_shop_more) {
            startActivity(new Intent(getActivity(), MallActivity.class));

        } else if (id == R.id.tv_food_more) {
            startActivity(new Intent(getActivity(), FoodActivity.class));

        } else if (id == R.id.tv_info_more) {
            // Passes the current city so the full list matches the home section.
            startActivity(new Intent(getActivity(), InfoActivity.class).putExtra("city", city));
        }
    }

    /**
     * Posts the city and, on success, refreshes the ad, the three images, the marquee, the banner,
     * the video pager and the category pager from a single response.
     */
    private void getHome() {
        BannerJsonBean bean = new BannerJsonBean();
        bean.setCity(city);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/homeData")
                .bodyType(3, HomeBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<HomeBean>() {
                    @Override
                    public void onSuccess(HomeBean bean) {

                        // A result of "0" means success; any other value shows the server note and
                        // leaves every view as it was.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        adBean = bean.getAdvertisingSpace();
                        // The ad is visible only when showHide is "1", but its image is loaded in
                        // either case.
                        if (!adBean.getShowHide().equals("1")) {
                            ivAd.setVisibility(View.GONE);
                        } else {
                            ivAd.setVisibility(View.VISIBLE);
                        }
                        Glide.with(getActivity())
                                .load(adBean.getImage())
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0))
                                .into(ivAd);

                        // Each of the three images uses the same rounded-corner transform and the
                        // same placeholder for loading and error.
                        Glide.with(getActivity())
                                .load(bean.getImage1())
                                .apply(RequestOptions
                                        .bitmapTransform(new GlideRoundTransform2(getActivity().getApplicationContext(), 5))
                                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                                .into(ivImage1);
                        Glide.with(getActivity())
                                .load(bean.getImage2())
                                .apply(RequestOptions
                                        .bitmapTransform(new GlideRoundTransform2(getActivity().getApplicationContext(), 5))
                                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                                .into(ivImage3);
                        Glide.with(getActivity())
                                .load(bean.getImage3())
                                .apply(RequestOptions
                                        .bitmapTransform(new GlideRoundTransform2(getActivity().getApplicationContext(), 5))
                                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                                .into(ivImage2);

                        // These two images are not shown here; they are only saved to the "vip"
                        // preferences for other screens.
                        image4 = bean.getImage4();
                        image5 = bean.getImage5();
                        SPUtils.getInstance("vip").put("image4", image4);
                        SPUtils.getInstance("vip").put("image5", image5);

                        // tipList is refilled first so the titles list below and the click handler
                        // index the same notices.
                        tipList.clear();
                        tipList.addAll(bean.getAnnouncementList());
                        List list = new ArrayList<>();
                        for (int i = 0; i < tipList.size(); i++) {
                            list.add(tipList.get(i).getTitle());
                        }
                        marqueeView.startWithList(list, R.anim.anim_bottom_in, R.anim.anim_top_out);
                        // The listener reads tipList at click time, so it always uses the latest
                        // notices.
                        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, TextView textView) {
                                ARouter.getInstance().build("/main/webview")
                                        .withString("title", tipList.get(position).getTitle())
                                        .withString("url", tipList.get(position).getUrl())
                                        .navigation();
                            }
                        });

                        // One loop fills bannerList and bannerImages in the same order, plus a
                        // separate list1 that is handed to update, keeping click positions aligned
                        // with images.
                        List list1 = new ArrayList<>();
                        bannerList.clear();
                        bannerImages.clear();
                        for (int i = 0; i < bean.getCarouselList().size(); i++) {
                            bannerList.add(bean.getCarouselList().get(i));
                            bannerImages.add(bean.getCarouselList().get(i).getImage());
                            list1.add(bean.getCarouselList().get(i).getImage());
                        }
                        bannerHome.update(list1);

                        // Must run after bannerList has been refilled above, because setGoodsData
                        // builds its pages from it.
                        setGoodsData();

                        classList.clear();
                        classList.addAll(bean.getProductTypeList());
                        // A new adapter on the child fragment manager is created for each
                        // response, so the class pages rebuild with the new classList and city.
                        mAdapter = new MyPagerAdapter(getChildFragmentManager());
                        vpClass.setAdapter(mAdapter);
                        // Keeps up to two pages on each side alive; the adapter only ever reports
                        // two pages.
                        vpClass.setOffscreenPageLimit(2);
                        vpClass.setCurrentItem(0);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    /**
     * Splits bannerList into pages. Example: carousel types ["9","1","9","4"] give
     * [VideoFragment(first), VideoFragment(third), ShopBannerFragment2([second, fourth])], which
     * is three pages.
     */
    private void setGoodsData() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        ArrayList<BannerBean> beanArrayList = new ArrayList<>();

        for (int i = 0; i < bannerList.size(); i++) {
            if (bannerList.get(i).getCarouselRedirectType().equals("9")) {
                // The second argument is the same video URL with a snapshot query string appended.
                fragmentArrayList.add(VideoFragment.newInstance(bannerList.get(i).getVideo(),bannerList.get(i).getVideo()+"?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast"));
            }else {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setCarouselRedirectType(bannerList.get(i).getCarouselRedirectType());
                bannerBean.setImage(bannerList.get(i).getImage());
                bannerBean.setVideo(bannerList.get(i).getVideo());
                bannerBean.setUrl(bannerList.get(i).getUrl());
                bannerBean.setRedirectId(bannerList.get(i).getRedirectId());
                beanArrayList.add(bannerBean);
            }
        }


        // Always appended, so the pager has at least one page even when the carousel is empty or
        // holds only videos.
        fragmentArrayList.add(ShopBannerFragment2.newInstance(beanArrayList));

        // The new adapter replaces the old one, dropping the earlier pages.
        viewPagerAdatper = new ViewPagerAdatper(getChildFragmentManager(), fragmentArrayList);
        vpBanner.setAdapter(viewPagerAdatper);
    }


    /**
     * Requests page 1 with 6 recommended goods for the current user and city; the success callback
     * replaces goodsList in place.
     */
    private void getGoods() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCity(city);
        bean.setRecommend("1");
        bean.setPageNo("1");
        bean.setPageSize("6");

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeGoodsList")
                .bodyType(3, GoodsListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<GoodsListBean>() {
                    @Override
                    public void onSuccess(GoodsListBean bean) {

                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        // Clear-then-add keeps the adapter's list reference valid.
                        goodsList.clear();
                        goodsList.addAll(bean.getDataList());
                        homeGoodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    /**
     * Same paging as getGoods, plus the coordinates saved in the "location" preferences under the
     * keys "lat" and "log".
     */
    private void getShop() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCity(city);
        if (SPUtils.getInstance("location") != null) {
            bean.setLat(SPUtils.getInstance("location").getString("lat"));
            bean.setLng(SPUtils.getInstance("location").getString("log"));
        }
        bean.setRecommend("1");
        bean.setPageNo("1");
        bean.setPageSize("6");

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopList")
                .bodyType(3, ShopListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<ShopListBean>() {
                    @Override
                    public void onSuccess(ShopListBean bean) {

                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        shopsList.clear();
                        shopsList.addAll(bean.getDataList());
                        homeShopAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    /**
     * Unlike the goods and shop requests, this one sends no recommend flag: page 1, size 6, for
     * the current user and city.
     */
    private void getInfo() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCity(city);
        bean.setPageNo("1");
        bean.setPageSize("6");

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/informationList")
                .bodyType(3, InfoListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<InfoListBean>() {
                    @Override
                    public void onSuccess(InfoListBean bean) {

                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        infoList.clear();
                        infoList.addAll(bean.getDataList());
                        homeInfoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    /**
     * Shows a city picker with five fixed hot cities; a pick updates the city, saves it under
     * "city", shows it and triggers a refresh.
     */
    private void setCity() {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        CityPicker.from(getActivity())
                .enableAnimation(true)
                .setAnimationStyle(R.style.CustomAnim)
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        city = data.getName();
                        SPUtils.getInstance().put("city", city);
                        tvCity.setText(city);
                        srlHome.autoRefresh();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Called on both pick and cancel so the keyboard state is handled
                        // whichever way the picker closes.
                        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0); //切换软键盘
                    }

                    @Override
                    public void onCancel() {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0); //切换软键盘
                    }

                    @Override
                    public void onLocate() {
                        // Location starts one second after the picker asks for it; the result
                        // reaches the picker through mLocationListener.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startLocaion();
                            }
                        }, 1000);
                    }
                })
                .show();
    }

    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;

    /**
     * Creates a new client on each call, with the application context, set for a single
     * high-accuracy fix that includes the address and rejects mock locations.
     */
    public void startLocaion() {
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        // The listener is attached before startLocation so the single result is not missed.
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        // 高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 返回地址
        mLocationOption.setNeedAddress(true);
        // 只定位一次
        mLocationOption.setOnceLocation(true);
        // 禁止模拟定位
        mLocationOption.setMockEnable(false);

        // The options must be applied before startLocation, because the client reads them when it
        // starts.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Handles the single fix from startLocaion; a null location does nothing.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of 0 means success; any other code is only logged, and the city is
                // left unchanged.
                if (aMapLocation.getErrorCode() == 0) {
                    Log.i(TAG, "当前定位结果来源-----" + aMapLocation.getLocationType());
                    Log.i(TAG, "纬度 ----------------" + aMapLocation.getLatitude());
                    Log.i(TAG, "经度-----------------" + aMapLocation.getLongitude());
                    Log.i(TAG, "精度信息-------------" + aMapLocation.getAccuracy());
                    Log.i(TAG, "地址-----------------" + aMapLocation.getAddress());
                    Log.i(TAG, "国家信息-------------" + aMapLocation.getCountry());
                    Log.i(TAG, "省信息---------------" + aMapLocation.getProvince());
                    Log.i(TAG, "城市信息-------------" + aMapLocation.getCity());
                    Log.i(TAG, "城区信息-------------" + aMapLocation.getDistrict());
                    Log.i(TAG, "街道信息-------------" + aMapLocation.getStreet());
                    Log.i(TAG, "街道门牌号信息-------" + aMapLocation.getStreetNum());
                    Log.i(TAG, "城市编码-------------" + aMapLocation.getCityCode());
                    Log.i(TAG, "地区编码-------------" + aMapLocation.getAdCode());
                    Log.i(TAG, "当前定位点的信息-----" + aMapLocation.getAoiName());

                    city = aMapLocation.getCity();
                    adCode = aMapLocation.getAdCode();
                    // Drops a trailing "市" character, for example "杭州市" becomes "杭州", so the name
                    // matches the picker's city names.
                    if (city.substring(city.length() - 1).equals("市")) {
                        city = city.substring(0, city.length() - 1);
                    }
                    // Saved under "city" in the "location" preferences, not the default
                    // preferences that initView reads. The city label and the lists are not
                    // refreshed here.
                    SPUtils.getInstance("location").put("city", city);

                    // Hands the located city, its province and adCode to the open picker.
                    CityPicker.from(getActivity())
                            .locateComplete(new LocatedCity(city, aMapLocation.getProvince(), adCode), 132);
                } else {
                    // 定位失败
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Requests CAMERA at runtime; granted goes to the scanner, denied only shows a toast.
     */
    private void getPermission(Activity activity) {
        AndPermission.with(activity)
                .runtime()
                .permission("android.permission.CAMERA")
                .onGranted(permissions -> {
                    jumpScanPage();
                })
                .onDenied(permissions -> {
                    ToastUtils.showShortToast("未获得相机权限，无法扫码");
                })
                .start();
    }

    /**
     * Configures the scanner's bottom bar, beep, vibration, album and flashlight options, then
     * starts it with request code 1, which onActivityResult matches.
     */
    private void jumpScanPage() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(true);
        config.setPlayBeep(true);
        config.setShake(true);
        config.setShowAlbum(true);
        config.setShowFlashLight(true);
        intent.putExtra(com.yzq.zxinglibrary.common.Constant.INTENT_ZXING_CONFIG, config);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 1 are handled, and an absent result intent is ignored.
        if (requestCode == 1) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Log.d("saoyisao", "content--------" + content);

                // 格式: "xdj" + 分隔符 + 两位类型 + ... , 第10位起为数据
                if (content == null || content.length() < 10 || !content.substring(0, 3).equals("xdj")) {
                    Toast.makeText(getActivity(), "不支持的扫码类型", Toast.LENGTH_LONG).show();
                    return;
                }

                // Any type other than "kj" or "dc" falls through without a message.
                switch (content.substring(4, 6)){
                    case "kj":
                        getState(content.substring(10));
                        break;
                    case "dc":
                        CanZhuo_Code_Bean code_bean;
                        // Malformed JSON is caught and treated as null; Gson also returns null for
                        // an empty payload, which a code of exactly ten characters produces.
                        try {
                            code_bean = new Gson().fromJson(content.substring(10),CanZhuo_Code_Bean.class);
                        } catch (JsonParseException e) {
                            code_bean = null;
                        }
                        if (code_bean == null) {
                            Toast.makeText(getActivity(), "不支持的扫码类型", Toast.LENGTH_LONG).show();
                            break;
                        }
                        // Type "1" is sent here, unlike the "2" used from lists and banners, and
                        // the parsed bean goes along as the "table" extra.
                        startActivity(new Intent(getActivity(),FoodShopDetailsActivity.class)
                        .putExtra("type","1")
                        .putExtra("sid",code_bean.getsId())
                        .putExtra("table",code_bean));
                        break;
                }

            }
        }
    }

    /**
     * Looks up a bargain order by id and opens a screen according to who owns it and what state it
     * is in.
     */
    private void getState(String oid) {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(oid);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeBargainStateDetail")
                .bodyType(3, BargainingStateBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BargainingStateBean>() {
                    @Override
                    public void onSuccess(BargainingStateBean bean) {
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        // If the order's member is not the logged-in user, the helper screen opens
                        // with only the order id, whatever the state.
                        if (!bean.getMember().getId().equals(GlobalInfo.getUserId())) {
                            startActivity(new Intent(getActivity(), BargainingHelpActivity.class)
                                    .putExtra("oid", oid));
                        } else {
                            // For the owner, states "1", "2" and "3" open the in-progress,
                            // succeeded and failed screens with the full bean, "4" only shows a
                            // toast, and any other state does nothing.
                            switch (bean.getState()) {
                                case "1":
                                    startActivity(new Intent(getActivity(), BargainingIngActivity.class)
                                            .putExtra("gid", bean.getMember().getId())
                                            .putExtra("bean", bean));
                                    break;
                                case "2":
                                    startActivity(new Intent(getActivity(), BargainingOkActivity.class)
                                            .putExtra("gid", bean.getMember().getId())
                                            .putExtra("bean", bean));
                                    break;
                                case "3":
                                    startActivity(new Intent(getActivity(), BargainingNoActivity.class)
                                            .putExtra("gid", bean.getMember().getId())
                                            .putExtra("bean", bean));
                                    break;
                                case "4":
                                    ToastUtils.showShortToast("砍价成功，已领取！");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    /**
     * A state-saving pager adapter for the category pages, built from classList and city when each
     * page is created.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Each page gets its index plus the whole classList and the current city.
            return ClassHomeFragment.getInstance(i, classList, city);
        }

        @Override
        public int getCount() {
            // Fixed at two pages regardless of how many categories the response holds.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from classList by position, so it needs at least as many entries as
            // getCount reports.
            return classList.get(position).getName();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only delegates; the state adapter removes the page's fragment and keeps its saved
            // state.
            super.destroyItem(container, position, object);
        }
    }

}
