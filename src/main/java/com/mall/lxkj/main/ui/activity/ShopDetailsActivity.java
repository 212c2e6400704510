/*
 * Shows one store's details: on start it reads the store id from the launching intent, sets up the
 * banner, coupon strip and refresh layout, then triggers a refresh that posts a store-detail
 * request and fills every view from the reply. Taps go through one handler that opens navigation,
 * web pages or licences, toggles the favourite, dials, or shows a category popup. The loaded bean,
 * the favourite flag (type), the coordinates and the category lists are fields shared between the
 * request callbacks and the click handler. Most click actions therefore rely on a successful load
 * having run first, and the tab pager is rebuilt from classList whenever its titles or the chosen
 * category change.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.SelectedDialog;
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.CouponShopAdapter;
import com.mall.lxkj.main.entity.ShopDetailsBean;
import com.mall.lxkj.main.ui.fragment.GoodsShopFragment;
import com.mall.lxkj.main.utils.Utils;
import com.mall.lxkj.myapplication.Utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 描述：店铺详情
 */
public class ShopDetailsActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R2.id.srl_home)
    SmartRefreshLayout srlHome;
    @BindView(R2.id.iv_shop)
    ImageView ivShop;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.mrb_shop)
    MaterialRatingBar mrbShop;
    @BindView(R2.id.banner_home)
    Banner bannerHome;
    @BindView(R2.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R2.id.tv_collection)
    TextView tvCollection;
    @BindView(R2.id.iv_collection)
    ImageView ivCollection;
    @BindView(R2.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R2.id.vp_details)
    ViewPager vpDetails;
    @BindView(R2.id.stl_details)
    SlidingTabLayout stlDetails;
    @BindView(R2.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R2.id.tv_score)
    TextView tvScore;
    @BindView(R2.id.v_class)
    View vClass;
    @BindView(R2.id.iv_vip)
    ImageView ivVip;
    /**
     * Labels for the navigation chooser dialog; their order must match the position checks 0, 1
     * and 2 in the dialog listener.
     */
    private List<String> navigationList = new ArrayList<>();
    private SelectedDialog selectedDialog;

    /**
     * Store coordinates, replaced by parsed reply values on a successful load; they stay 0.0 if
     * navigation is opened before that.
     */
    private Double lat=0.0;
    private Double lnt=0.0;
    private String address="";
    private MyPagerAdapter mAdapter;
    /**
     * Store id from the intent extra "sid"; sent with both the detail and the favourite requests
     * and passed to every tab fragment.
     */
    private String sid="";
    private ShopDetailsBean shopDetailsBean;
    /**
     * Tab titles; its size sets the pager's page count and its entries the tab labels, so it must
     * be filled before a new MyPagerAdapter is attached.
     */
    private List<String> classList=new ArrayList<>();
    /**
     * Category id handed to each tab fragment; it stays empty until a category is picked from the
     * popup.
     */
    private String classId="";
    /**
     * Popup entries: a synthetic "全部分类" item with an empty id first, then the categories from the
     * reply.
     */
    private ArrayList<ShopDetailsBean.ClassifyListBean> classLists=new ArrayList<>();
    private ArrayList<ShopDetailsBean.CouponListBean> couponLists=new ArrayList<>();
    private CouponShopAdapter couponShopAdapter;
    /**
     * Image URLs shared by the banner and the full-screen preview; they are cleared and refilled
     * in place on each load, so the click listener always previews the latest set.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    /**
     * Favourite flag, where "1" means favourited; it is seeded from the reply's collected value
     * and flipped locally before each favourite request.
     */
    private String type="0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initView() {
        navigationList.add("高德地图");
        navigationList.add("百度地图");
        navigationList.add("腾讯地图");

        // Read before the refresh starts, because getShopDetails sends it.
        sid=getIntent().getStringExtra("sid");
        srlHome.setOnRefreshLoadmoreListener(this);
        // Only pull-to-refresh is offered; both refresh callbacks run the same detail request.
        srlHome.setEnableLoadmore(false);
        bannerHome.setImageLoader(new GlideImageLoader0());
        bannerHome.setIndicatorGravity(6);
        // The banner is given the same list instance that later loads refill.
        bannerHome.setImages(bannerImages);
        bannerHome.setDelayTime(4000);
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {//点击查看大图
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(mContext).saveImgDir(null);
                builder.previewPhotos(bannerImages).currentPosition(position);
                startActivity(builder.build());
            }
        });
        bannerHome.start();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCoupon.setLayoutManager(manager);
        couponShopAdapter = new CouponShopAdapter(R.layout.item_coupons,couponLists);
        rvCoupon.setAdapter(couponShopAdapter);
        // Starts the first load through onRefresh, so the views fill without a separate call.
        srlHome.autoRefresh();
    }

    /**
     * One handler for every bound click; the view id picks the action. Apart from back and
     * navigation, each branch reads shopDetailsBean or classLists, which a successful detail load
     * fills.
     */
    @OnClick({R2.id.ll_back, R2.id.tv_navigation, R2.id.tv_introduction, R2.id.tv_notice, R2.id.tv_zizhi,R2.id.ll_collection,R2.id.ll_call,R2.id.v_class})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (shopDetailsBean == null && (id == R.id.tv_introduction || id == R.id.tv_notice || id == R.id.tv_zizhi || id == R.id.ll_call)) return;
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if(id == R.id.tv_navigation){//导航
            if (navigationList.size()>0){
                // The dialog reports the chosen row index; 0, 1 and 2 each pass the stored
                // coordinates and address to a different NavigationUtils call, matching the label
                // order in navigationList.
                selectedDialog = new SelectedDialog(mContext, new SelectedDialog.SelectedListener() {
                    @Override
                    public void setActivityText(int position) {
                        if (position == 0) {
                            NavigationUtils.goToGaode(lat, lnt, address);
                        } else if (position == 1) {
                            NavigationUtils.goToBaidu(lat, lnt, address);
                        } else if (position == 2) {
                            NavigationUtils.goToTencent(lat, lnt, address);
                        }
                    }
                }, R.style.custom_dialog, navigationList);
                selectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                selectedDialog.show();
            }
        }else if(id == R.id.tv_introduction){//商家简介
            ARouter.getInstance().build("/main/webview").withString("title", "商家简介").withString("url",shopDetailsBean.getIntroDetailUrl()).navigation();
        }else if(id == R.id.tv_notice){//商家公告
            ARouter.getInstance().build("/main/webview").withString("title", "商家公告").withString("url",shopDetailsBean.getAnnouncementUrl()).navigation();
        }else if(id == R.id.tv_zizhi){//资质认证
            startActivity(new Intent(mContext, ZiZhiActivity.class).putExtra("images", (Serializable) shopDetailsBean.getOtherLicenses()));
        }else if(id == R.id.ll_collection){//收藏
            // The flag and icon flip before the request is sent, and collection() sends the new
            // value, so "1" asks to favourite the store and "0" to remove it.
            toggleCollection();
            collection();
        }else if(id == R.id.ll_call){//打电话
            callPhone(shopDetailsBean.getPhone());
        }else if(id == R.id.v_class){//显示分类
            Utils.showPopupWindow(mContext, vClass, classLists, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ShopDetailsBean.ClassifyListBean data = (ShopDetailsBean.ClassifyListBean) parent.getItemAtPosition(position);
                    // The picked category's id becomes classId, its toString text replaces the
                    // second tab title, and a fresh adapter is built so every fragment is
                    // recreated with the new id.
                    classId=classLists.get(position).getId();
                    classList.clear();
                    classList.add("全部宝贝");
                    classList.add(data.toString());
                    classList.add("推荐");
                    classList.add("新品");
                    mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                    vpDetails.setAdapter(mAdapter);
                    vpDetails.setOffscreenPageLimit(classList.size());
                    stlDetails.setViewPager(vpDetails);
                    // Jumps to the category tab at index 1.
                    vpDetails.setCurrentItem(1);
                    // The popup is read from the anchor view's tag, where it is expected to have
                    // been stored when Utils.showPopupWindow opened it.
                    PopupWindow popupWindow = (PopupWindow) vClass.getTag();
                    popupWindow.dismiss();
                }
            }, null);
        }
    }

    @Override
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    /**
     * Posts the current type, user id and store id as JSON; result "0" means success, and the
     * toast wording is chosen from type as it stands when the reply arrives.
     */
    private void collection() {
        UidJsonBean bean=new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setType(type);
        bean.setSid(sid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/collectStore")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if("0".equals(data.getResult())){
                            if (type.equals("1")){
                                ToastUtils.showShortToast("已收藏");
                            }else {
                                ToastUtils.showShortToast("取消收藏");
                            }
                        }else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }
                    @Override
                    public void onFailure(String msg) {
                        toggleCollection();
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int i, String s) {
                        toggleCollection();
                        ToastUtils.showShortToast(s);
                    }
                });
    }
    private void toggleCollection() {
        type = type.equals("1") ? "0" : "1";
        ivCollection.setImageDrawable(getResources().getDrawable(type.equals("1") ? R.mipmap.iv_collection_on : R.mipmap.iv_collection_off));
    }
    /**
     * Posts user id, store id and isView "1" as JSON; on result "0" it caches the reply and
     * refreshes every section, otherwise it shows the server's note.
     */
    private void getShopDetails() {
        UidJsonBean bean=new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setSid(sid);
        bean.setIsView("1");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeDetail")
                .bodyType(3, ShopDetailsBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<ShopDetailsBean>() {
                    @Override
                    public void onSuccess(ShopDetailsBean data) {
                        if("0".equals(data.getResult())){
                            shopDetailsBean=data;
                            // Syncs the favourite flag with the server so the next toggle starts
                            // from the server's state.
                            type=data.getCollected();
                            if (data.getVip().equals("1")){
                                ivVip.setVisibility(View.VISIBLE);
                            }
                            // Coordinates arrive as strings and are parsed here for the navigation
                            // dialog.
                            lat=Double.parseDouble(data.getLat());
                            lnt=Double.parseDouble(data.getLng());
                            address=data.getLocation();
                            if (shopDetailsBean.getCollected().equals("1")){
                                ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_on));
                            }else {
                                ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_off));
                            }
                            Glide.with(mContext)
                                    .load(data.getLogo())
                                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 2))
                                            .placeholder(R.mipmap.ic_placeholder0)
                                            .error(R.mipmap.ic_placeholder0))
                                    .into(ivShop);
                            tvName.setText(data.getName());
                            tvNavigation.setText(data.getLocation());
                            mrbShop.setRating(Float.parseFloat(data.getStar()));
                            tvScore.setText("综合评分："+data.getScore());
                            tvCoupon.setVisibility(View.VISIBLE);
                            // The field list is refilled for the preview, while the banner itself
                            // receives a separate copy through update.
                            bannerImages.clear();
                            bannerImages.addAll(data.getImages());
                            List<Object> image = new ArrayList<>();
                            image.addAll(data.getImages());
                            bannerHome.update(image);
                            couponLists.clear();
                            couponLists.addAll(data.getCouponList());
                            // Sorted before notifying, so the coupon strip shows the largest
                            // amount first.
                            sortCoupon2(couponLists);
                            couponShopAdapter.notifyDataSetChanged();
                            classLists.clear();
                            // A leading "全部分类" entry with an empty id gives the popup an
                            // all-categories choice; for example, two server categories give three
                            // popup rows.
                            ShopDetailsBean.ClassifyListBean listBean = new ShopDetailsBean.ClassifyListBean();
                            listBean.setId("");
                            listBean.setName("全部分类");
                            classLists.add(listBean);
                            classLists.addAll(data.getClassifyList());
                            // Default tab titles; the second one is replaced with the category
                            // name after a popup pick.
                            classList.clear();
                            classList.add("全部宝贝");
                            classList.add("分类");
                            classList.add("推荐");
                            classList.add("新品");
                            stlDetails.setTabSpaceEqual(true);
                            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                            vpDetails.setAdapter(mAdapter);
                            // Keeps all four pages alive so switching tabs does not rebuild
                            // fragments.
                            vpDetails.setOffscreenPageLimit(classList.size());
                            stlDetails.setViewPager(vpDetails);
                            vpDetails.setCurrentItem(0);
                        }else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtils.showShortToast(s);
                    }
                });
    }
    /**
     * Sorts descending by money parsed as a double, so amounts 5, 20, 10 become 20, 10, 5; equal
     * amounts keep their relative order because Collections.sort is stable.
     */
    private void sortCoupon2(List<ShopDetailsBean.CouponListBean> lists) {
        Collections.sort(lists, new Comparator<ShopDetailsBean.CouponListBean>() {
            @Override
            public int compare(ShopDetailsBean.CouponListBean o1, ShopDetailsBean.CouponListBean o2) {
                if (Double.parseDouble(o2.getMoney())<Double.parseDouble(o1.getMoney())){
                    return -1;
                }else if (Double.parseDouble(o2.getMoney())>Double.parseDouble(o1.getMoney())){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getShopDetails();
        // The load and refresh indicators are finished right after the request is sent, not when
        // its reply arrives.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getShopDetails();
        refreshLayout.finishRefresh();
    }

    /**
     * Builds one GoodsShopFragment per entry in classList, passing the page index, sid and the
     * current classId; tab titles come straight from classList.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return classList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            GoodsShopFragment goodsFragment = new GoodsShopFragment();
            // The position tells the fragment which tab it serves.
            return GoodsShopFragment.getInstance(position, sid,classId);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
