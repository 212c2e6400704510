/*
 * Runs the market screen, which has a banner carousel, a ViewPager of video and banner pages, a
 * five-column category grid and a paged shop list with five sort toggles. initView reads the city
 * and coordinates from SPUtils, wires the widgets and sends the banner, category and shop
 * requests. The sort, coupon, category and page fields are shared state that getShop turns into
 * its request body. Taps change that state, then call autoRefresh, so onRefresh resets paging and
 * calls getShop again. The shopRequest counter makes getShop drop any response that a newer
 * request has replaced.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.ClassCanteenAdapter;
import com.mall.lxkj.main.adapter.HomeShopAdapter;
import com.mall.lxkj.main.entity.BannerBean;
import com.mall.lxkj.main.entity.BannerJsonBean;
import com.mall.lxkj.main.entity.BannerListBean;
import com.mall.lxkj.main.entity.CanteenClassListBean;
import com.mall.lxkj.main.entity.GoMainEvent;
import com.mall.lxkj.main.entity.ShopListBean;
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
 * Implements OnRefreshLoadmoreListener so that srlHome sends its pull-to-refresh and load-more
 * gestures to onRefresh and onLoadmore below.
 */
public class MarketActivity extends BaseActivity implements OnRefreshLoadmoreListener {


    @BindView(R2.id.banner_canteen)
    Banner bannerCanteen;
    @BindView(R2.id.tv_city)
    TextView tvCity;
    @BindView(R2.id.rv_class)
    RecyclerView rvClass;
    @BindView(R2.id.tv_sort1)
    TextView tvSort1;
    @BindView(R2.id.iv_sort1)
    ImageView ivSort1;
    @BindView(R2.id.tv_sort2)
    TextView tvSort2;
    @BindView(R2.id.iv_sort2)
    ImageView ivSort2;
    @BindView(R2.id.tv_sort3)
    TextView tvSort3;
    @BindView(R2.id.iv_sort3)
    ImageView ivSort3;
    @BindView(R2.id.tv_sort4)
    TextView tvSort4;
    @BindView(R2.id.iv_sort4)
    ImageView ivSort4;
    @BindView(R2.id.tv_sort5)
    TextView tvSort5;
    @BindView(R2.id.iv_sort5)
    ImageView ivSort5;
    @BindView(R2.id.rv_hotel)
    RecyclerView rvHotel;
    @BindView(R2.id.srl_home)
    SmartRefreshLayout srlHome;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.iv_vip)
    ImageView ivVip;
    @BindView(R2.id.vp_banner)
    ViewPager vpBanner;

    /**
     * Current city, sent with banner and shop requests; initView fills it and a LocationActivity
     * result replaces it.
     */
    private String city = "";
    /**
     * Holds the banner items in server order, so a carousel click position indexes straight into
     * this list.
     */
    private List<BannerListBean.DataListBean> bannerList = new ArrayList<>();
    private List<String> bannerImages = new ArrayList<>();
    private ClassCanteenAdapter classCanteenAdapter;
    private List<CanteenClassListBean.DataListBean> classList = new ArrayList<>();
    private List<ShopListBean.DataListBean> shopsList = new ArrayList<>();
    private HomeShopAdapter homeShopAdapter;
    /**
     * Next page to request, starting at 1; it advances only after a successful response adds its
     * items.
     */
    private int page = 1;
    /**
     * Becomes false once the last page has loaded, which stops onLoadmore from sending more
     * requests until onRefresh resets it.
     */
    private Boolean isUpdate = true;
    /**
     * Counts getShop calls; each response compares its own stamp with this value to find out
     * whether it is still the latest.
     */
    private int shopRequest = 0;
    private String name = "";
    /**
     * "0" means not toggled; sort taps flip it between "1" and "2". setUI shows "1" as the top
     * arrow and "0" or "2" as the bottom arrow.
     */
    private String order = "0";//排序类型
    /**
     * Selects the sort column: "3" is sort1, "1" is sort3, "4" is sort4, "2" is sort5 and "0" goes
     * with the coupon filter of sort2.
     */
    private String orderBy = "0";
    /**
     * "1" only while sort2 is selected; every other sort tap sets it back to "0".
     */
    private String coupon = "0";
    private String inOut = "1";
    /**
     * Empty means no category filter; getShop leaves the field out of the body in that case.
     */
    private String goodsCategoryId = "";
    private String address = "";
    private String lat = "0.00";
    private String lon = "0.00";
    private ViewPagerAdatper viewPagerAdatper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market;
    }

    @Override
    protected void initView() {
        // The city comes from the default preference store and the coordinates from the "location"
        // store, with longitude under the key "log"; these replace the "0.00" defaults.
        city = SPUtils.getInstance().getString("city");
        lat = SPUtils.getInstance("location").getString("lat");
        lon = SPUtils.getInstance("location").getString("log");

        tvCity.setText(city);
        srlHome.setOnRefreshLoadmoreListener(this);
        // Loads the URL stored under "image5" in the "vip" store into ivVip, with the same
        // placeholder shown while loading and on error.
        if (SPUtils.getInstance("vip") != null) {
            Glide.with(mContext).load(SPUtils.getInstance("vip").getString("image5"))
                    .apply(new RequestOptions().placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0).error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)).into(ivVip);
        }

        //轮播
        bannerCanteen.setImageLoader(new GlideImageLoader0());
        bannerCanteen.setIndicatorGravity(BannerConfig.CENTER);
        // The banner is bound to bannerImages here while it is still empty; getBannerList later
        // fills it and calls update.
        bannerCanteen.setImages(bannerImages);
        bannerCanteen.setDelayTime(4000);
        // Dispatches on the redirect type of the clicked banner item; position lines up with
        // bannerList because both lists are filled in the same loop. Types "1" and "2" both open
        // the web view with the item URL, and types outside "0" to "9" do nothing.
        bannerCanteen.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                switch (bannerList.get(position).getCarouselRedirectType()) {
                    case "0":
                        startActivity(new Intent(mContext, lingquan_Activity.class));
                        break;
                    case "1"://外部链接
                        ARouter.getInstance().build("/main/webview").withString("title", "").withString("url", bannerList.get(position).getUrl()).navigation();
                        break;
                    case "2":
                        ARouter.getInstance().build("/main/webview").withString("title", "").withString("url", bannerList.get(position).getUrl()).navigation();
                        break;
                    case "3":
                        // Type "3" opens the food goods detail with typeG "2", while type "4"
                        // opens the general goods detail with no typeG.
                        startActivity(new Intent(mContext, FoodsGoodsDetailsActivity.class).putExtra("typeG", "2")
                                .putExtra("gid", bannerList.get(position).getRedirectId()));
                        break;
                    case "4":
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("gid", bannerList.get(position).getRedirectId()));
                        break;
                    case "5"://资讯
                        ARouter.getInstance().build("/main/infodetails").withString("infoId", bannerList.get(position).getRedirectId()).navigation();
                        break;
                    case "6":
                        startActivity(new Intent(mContext, VipOfflineActivity.class).putExtra("cid", bannerList.get(position).getRedirectId()));
                        break;
                    case "7":
                        // Banner type "7" opens the shop detail with type "2"; a shop list tap
                        // opens the same screen with type "3".
                        startActivity(new Intent(mContext, FoodShopDetailsActivity.class).putExtra("type", "2")
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    case "8":
                        startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    case "9":
                        startActivity(new Intent(mContext, VideoActivity.class)
                                .putExtra("videoUrl", bannerList.get(position).getVideo()));
                        break;
                }
            }
        });
        bannerCanteen.start();

        //分类
        GridLayoutManager classManager = new GridLayoutManager(mContext, 5);
        rvClass.setLayoutManager(classManager);
        classCanteenAdapter = new ClassCanteenAdapter(R.layout.item_class_canteen, classList);
        classCanteenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected category clears the filter and tapping another selects it.
                // For example "" becomes "7", and tapping "7" again brings back "". autoRefresh
                // then reloads from page 1 through onRefresh.
                if (!goodsCategoryId.equals(classList.get(position).getId())) {
                    goodsCategoryId = classList.get(position).getId();
                } else {
                    goodsCategoryId = "";
                }
                srlHome.autoRefresh();
            }
        });
        rvClass.setAdapter(classCanteenAdapter);

        // 商家列表
        LinearLayoutManager hotelManager = new LinearLayoutManager(mContext);
        rvHotel.setLayoutManager(hotelManager);
        homeShopAdapter = new HomeShopAdapter(R.layout.item_hotel, shopsList);
        homeShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, FoodShopDetailsActivity.class).putExtra("type", "3")
                        .putExtra("sid", shopsList.get(position).getId()));
            }
        });
        rvHotel.setAdapter(homeShopAdapter);

        // The three requests run independently and may complete in any order; the banner request
        // uses the city read above.
        getBannerList();
        getClassT();
        getShop();

    }

    @OnClick({R2.id.iv_back, R2.id.tv_city, R2.id.tv_msg, R2.id.ll_home_search, R2.id.iv_vip, R2.id.ll_sort1, R2.id.ll_sort2, R2.id.ll_sort3,
            R2.id.ll_sort4, R2.id.ll_sort5, R2.id.iv_cart})
    public void onViewClicked(View view) {
        // Compares against R ids because the @OnClick annotation needs the constant R2 ids that
        // ButterKnife uses in library modules.
        int id = view.getId();
        if (id == R.id.iv_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_city) {
            // Request code 0 is the only one onActivityResult handles.
            startActivityForResult(new Intent(mContext, LocationActivity.class), 0);
        } else if (id == R.id.ll_home_search) {
            startActivity(new Intent(mContext, FoodMActivity.class).putExtra("name", ""));
        } else if (id == R.id.tv_msg) {
            // Posted as a sticky event so that a subscriber which registers after this activity
            // finishes still receives it.
            EventBus.getDefault().postSticky(new GoMainEvent(4));
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_vip) {
            startActivity(new Intent(mContext, VipActivity.class).putExtra("type",0));
        } else if (id == R.id.ll_sort1) {
            // Sort1, sort3, sort4 and sort5 share one order toggle: "0" or "2" becomes "1", and
            // "1" becomes "2". The direction carries over between columns. With order at "1" after
            // one sort3 tap, tapping sort1 gives "2", so sort1 starts with the bottom arrow.
            coupon = "0";
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            orderBy = "3";
            setUI();
        } else if (id == R.id.ll_sort2) {
            // The coupon filter clears both the direction and the sort column.
            coupon = "1";
            order = "0";
            orderBy = "0";
            setUI();
        } else if (id == R.id.ll_sort3) {
            coupon = "0";
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            orderBy = "1";
            setUI();
        } else if (id == R.id.ll_sort4) {
            coupon = "0";
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            orderBy = "4";
            setUI();
        } else if (id == R.id.ll_sort5) {
            coupon = "0";
            if (order.equals("0") || order.equals("2")) {
                order = "1";
            } else if (order.equals("1")) {
                order = "2";
            }
            orderBy = "2";
            setUI();
        } else if (id == R.id.iv_cart) {
            // Hands the current city and coordinates to the cart, including any chosen in
            // LocationActivity.
            startActivity(new Intent(mContext, CartFoodsActivity.class)
                    .putExtra("city", city).putExtra("lat", lat).putExtra("lon", lon));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when the location picker returns result code 2; any other result keeps the
        // current location. Only the shop list reloads for the new city, not the banners or
        // categories.
        if (requestCode == 0 && resultCode == 2) {
            city = data.getStringExtra("city");
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
            tvCity.setText(city);
            srlHome.autoRefresh();
        }
    }

    /**
     * Resets all five sort headers, then highlights only the active one. The coupon check comes
     * first because sort2 sets orderBy to "0", which no other branch matches. The refresh it
     * starts is asynchronous, so restyling after it does not delay the request.
     */
    private void setUI() {
        setUIMore();
        srlHome.autoRefresh();
        if (coupon.equals("1")) {
            tvSort2.setTextColor(getResources().getColor(R.color.app_color));
            ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_ok));
        } else if (orderBy.equals("1")) {
            tvSort3.setTextColor(getResources().getColor(R.color.app_color));
            // Same arrow rule as the other columns: order "1" shows the top arrow and "0" or "2"
            // the bottom.
            if (order.equals("0") || order.equals("2")) {
                ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
            } else if (order.equals("1")) {
                ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
            }
        } else if (orderBy.equals("2")) {
            tvSort5.setTextColor(getResources().getColor(R.color.app_color));
            if (order.equals("0") || order.equals("2")) {
                ivSort5.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
            } else if (order.equals("1")) {
                ivSort5.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
            }
        } else if (orderBy.equals("3")) {
            tvSort1.setTextColor(getResources().getColor(R.color.app_color));
            if (order.equals("0") || order.equals("2")) {
                ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
            } else if (order.equals("1")) {
                ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
            }
        } else if (orderBy.equals("4")) {
            tvSort4.setTextColor(getResources().getColor(R.color.app_color));
            if (order.equals("0") || order.equals("2")) {
                ivSort4.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
            } else if (order.equals("1")) {
                ivSort4.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
            }
        }
    }

    /**
     * Puts every sort header back to gray text and the neutral icon so that only one stays
     * highlighted.
     */
    private void setUIMore() {
        tvSort1.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        tvSort2.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        tvSort3.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        tvSort4.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort4.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        tvSort5.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort5.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
    }

    /**
     * Requests the categories with product type "2" and replaces classList on success. Unlike the
     * other loaders it is public, and onError shows nothing.
     */
    public void getClassT() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setProductType("2");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopGoodsCategoryList")
                .bodyType(3, CanteenClassListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<CanteenClassListBean>() {
                    @Override
                    public void onSuccess(CanteenClassListBean canteenClassListBean) {
                        // A result of "0" means success; any other result only shows the server
                        // note, and the grid keeps its old items.
                        if ("0".equals(canteenClassListBean.getResult())) {
                            classList.clear();
                            classList.addAll(canteenClassListBean.getDataList());
                            classCanteenAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(canteenClassListBean.getResultNote());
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
     * Requests the carousel for the current city with type "2".
     */
    private void getBannerList() {
        BannerJsonBean bannerJsonBean = new BannerJsonBean();
        bannerJsonBean.setCity(city);
        bannerJsonBean.setType("2");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/carouselList")
                .bodyType(3, BannerListBean.class)
                .paramsJson(new Gson().toJson(bannerJsonBean))
                .build()
                .postJson(new OnResultListener<BannerListBean>() {
                    @Override
                    public void onSuccess(BannerListBean bannerListBean) {
                        if ("0".equals(bannerListBean.getResult())) {
                            // imageUrls is a new list passed to update, while bannerImages, the
                            // list bound in initView, gets the same URLs. Both are filled in step
                            // with bannerList.
                            List<String> imageUrls = new ArrayList<>();
                            bannerList.clear();
                            bannerImages.clear();
                            for (int i = 0; i < bannerListBean.getDataList().size(); i++) {
                                bannerList.add(bannerListBean.getDataList().get(i));
                                bannerImages.add(bannerListBean.getDataList().get(i).getImage());
                                imageUrls.add(bannerListBean.getDataList().get(i).getImage());
                            }
                            bannerCanteen.update(imageUrls);
                            // The ViewPager is rebuilt only after a successful banner response, so
                            // it stays empty if this request fails.
                            setGoodsData();
                        } else {
                            ToastUtils.showShortToast(bannerListBean.getResultNote());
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
     * Builds the shop query from the shared sort, filter, location and page fields, with product
     * type "2".
     */
    private void getShop() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setCity(city);
        uidJsonBean.setOrderBy(orderBy);
        uidJsonBean.setOrder(order);
        if (!coupon.equals("")) {
            uidJsonBean.setCoupon(coupon);
        }
        uidJsonBean.setLat(lat);
        uidJsonBean.setLng(lon);
        uidJsonBean.setProductType("2");
        uidJsonBean.setPageNo("" + page);
        // Ten shops per page; page numbers are sent as strings.
        uidJsonBean.setPageSize("10");
        if (!goodsCategoryId.equals("")) {
            uidJsonBean.setGoodsCategoryId(goodsCategoryId);
        }
        // Pre-increment, so the first request is stamped 1 and each later one gets a larger stamp.
        final int request = ++shopRequest;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopList")
                .bodyType(3, ShopListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<ShopListBean>() {
                    @Override
                    public void onSuccess(ShopListBean shopListBean) {
                        // Drops responses that a newer request has replaced. If a load-more is
                        // stamped 3 and a refresh then sends 4, the late reply to 3 is ignored, so
                        // it can neither append stale shops nor advance page.
                        if (request != shopRequest) {
                            return;
                        }
                        if ("0".equals(shopListBean.getResult())) {
                            if (shopListBean.getDataList() != null) {
                                // Only an empty first page shows the empty view. An empty later
                                // page goes to the else branch, adds nothing and still advances
                                // page.
                                if (page == 1 && shopListBean.getDataList().size() == 0) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    shopsList.clear();
                                    homeShopAdapter.notifyDataSetChanged();
                                } else {
                                    rlNull.setVisibility(View.GONE);
                                    // Page 1 replaces the list, because it comes from a refresh or
                                    // a filter change; later pages append.
                                    if (page == 1) {
                                        shopsList.clear();
                                    }
                                    for (int i = 0; i < shopListBean.getDataList().size(); i++) {
                                        shopsList.add(shopListBean.getDataList().get(i));
                                    }
                                    homeShopAdapter.notifyDataSetChanged();
                                    page++;
                                    // totalPage arrives as a string and is parsed here. With
                                    // totalPage "3", loading page 3 moves page to 4, and since 3 <
                                    // 4 load-more stops.
                                    if (Integer.parseInt(shopListBean.getTotalPage()) < page) {
                                        isUpdate = false;
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(shopListBean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // finishLoadmore runs right away rather than when the response arrives, so the footer
        // closes before new shops appear.
        if (isUpdate) {
            getShop();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page and isUpdate are reset before getShop so that the request asks for page 1 and
        // load-more is allowed again.
        page = 1;
        isUpdate = true;
        getShop();
        // As with load-more, the header closes without waiting for the response.
        refreshLayout.finishRefresh();
    }

    /**
     * Builds the ViewPager pages from bannerList. Each type "9" item becomes its own
     * VideoFragment, and all other items are copied into BannerBeans that share one
     * ShopBannerFragment2 added last. For types [9, 3, 9, 0] that gives two video pages and then
     * one banner page holding the "3" and "0" items.
     */
    private void setGoodsData() {

        List<Fragment> fragmentList = new ArrayList<>();
        List<BannerBean> list = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            if (bannerList.get(i).getCarouselRedirectType().equals("9")) {
                // The second argument is the same video URL with a snapshot-processing query
                // appended.
                fragmentList.add(VideoFragment.newInstance(bannerList.get(i).getVideo(), bannerList.get(i).getVideo() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast"));
            } else {
                BannerBean bean = new BannerBean();
                bean.setCarouselRedirectType(bannerList.get(i).getCarouselRedirectType());
                bean.setImage(bannerList.get(i).getImage());
                bean.setVideo(bannerList.get(i).getVideo());
                bean.setUrl(bannerList.get(i).getUrl());
                bean.setRedirectId(bannerList.get(i).getRedirectId());
                list.add(bean);
            }
        }
        // This page is always added, even when every banner is a video and the list is empty.
        fragmentList.add(ShopBannerFragment2.newInstance(list));
        // A new adapter is created on each successful banner response, which replaces any pages
        // set before.
        viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), fragmentList);
        vpBanner.setAdapter(viewPagerAdatper);

    }

}
