/*
 * Shows an information screen built from remote data: a carousel and a ViewPager of banner pages,
 * a five-column category grid, and a paged list of posts. initView sets up the widgets and
 * adapters over lists held in fields, then starts three independent requests; their callbacks
 * refill those lists and notify the adapters. The paging state (page, isUpdate, isLoading) is
 * shared between getInfo and the refresh and load-more callbacks. Refresh restarts at page 1, and
 * load-more asks for the next page only while pages remain and no request is running. Tapping a
 * banner, category or post opens another screen, chosen by the item's type or id.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.adapter.ViewPagerAdatper;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.NullJsonBean;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ClassInfoAdapter;
import com.mall.lxkj.main.adapter.HomeInfoAdapter;
import com.mall.lxkj.main.entity.BannerBean;
import com.mall.lxkj.main.entity.BannerJsonBean;
import com.mall.lxkj.main.entity.BannerListBean;
import com.mall.lxkj.main.entity.InfoClassListBean;
import com.mall.lxkj.main.entity.InfoListBean;
import com.mall.lxkj.main.ui.fragment.ShopBannerFragment2;
import com.mall.lxkj.main.ui.fragment.VideoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.banner_info)
    Banner bannerInfo;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;

    /**
     * bannerList and bannerImages are refilled together, so carousel position i and
     * bannerList.get(i) refer to the same item when a banner is tapped.
     */
    private List<BannerListBean.DataListBean> bannerList = new ArrayList<>();
    /**
     * This list is handed to the banner before any data arrives, so the carousel starts out empty.
     */
    private List<String> bannerImages = new ArrayList();

    /**
     * The same list object backs classInfoAdapter; it is changed in place and shown after
     * notifyDataSetChanged.
     */
    private List<InfoClassListBean.DataListBean> classList = new ArrayList<>();
    private ClassInfoAdapter classInfoAdapter;

    private List<InfoListBean.DataListBean> infoList = new ArrayList<>();
    private HomeInfoAdapter homeInfoAdapter;

    /**
     * This is the next page to request. It starts at 1 and goes up by one after each
     * non-empty-branch response is appended.
     */
    private int page = 1;
    /**
     * This becomes false once the server's total page count falls below page, which stops
     * load-more until onRefresh sets it back to true.
     */
    private Boolean isUpdate = true;
    /**
     * This is set before a list request and cleared in all three callbacks, so overlapping
     * load-more requests are avoided.
     */
    private boolean isLoading = false;

    private String city = "";
    private ViewPagerAdatper viewPagerAdatper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initView() {

        // city is read only here and sent with the banner and list requests, so a later change to
        // the stored value is used only when initView runs again.
        city = SPUtils.getInstance().getString("city");

        bannerInfo.setImageLoader(new GlideImageLoader0());
        bannerInfo.setIndicatorGravity(6);
        bannerInfo.setImages(bannerImages);
        // The carousel advances every 4000 ms.
        bannerInfo.setDelayTime(4000);
        bannerInfo.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The branch is chosen by the banner's redirect-type string; "1" and "2" both open
                // the web view with the banner URL, while "3" and "7" both open
                // FoodShopDetailsActivity with type "2". Any other value, such as the "9" used for
                // video items, does nothing on tap.
                switch (bannerList.get(position).getCarouselRedirectType()) {
                    case "0":
                        startActivity(new Intent(mContext, lingquan_Activity.class));
                        break;
                    case "1":
                        ARouter.getInstance()
                                .build("/main/webview")
                                .withString("title", "")
                                .withString("url", bannerList.get(position).getUrl())
                                .navigation();
                        break;
                    case "2":
                        ARouter.getInstance()
                                .build("/main/webview")
                                .withString("title", "")
                                .withString("url", bannerList.get(position).getUrl())
                                .navigation();
                        break;
                    case "3":
                        startActivity(new Intent(mContext, FoodShopDetailsActivity.class)
                                .putExtra("type", "2")
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    case "4":
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("gid", bannerList.get(position).getRedirectId()));
                        break;
                    case "5":
                        ARouter.getInstance()
                                .build("/main/infodetails")
                                .withString("infoId", bannerList.get(position).getRedirectId())
                                .navigation();
                        break;
                    case "6":
                        startActivity(new Intent(mContext, VipOfflineActivity.class).putExtra("cid", bannerList.get(position).getRedirectId()));
                        break;
                    case "8":
                        startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    case "7":
                        startActivity(new Intent(mContext, FoodShopDetailsActivity.class).putExtra("type", "2").putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                }
            }
        });
        bannerInfo.start();

        // The grid shows five categories per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        rvClass.setLayoutManager(manager);
        classInfoAdapter = new ClassInfoAdapter(R.layout.item_class_canteen, classList);
        classInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This opens the category screen with the tapped category's id and name and its
                // sub-category list as a Serializable extra.
                startActivity(new Intent(mContext, InfoClassActivity.class)
                        .putExtra("classId", classList.get(position).getId())
                        .putExtra("className", classList.get(position).getName())
                        .putExtra("classList", (Serializable) classList.get(position).getSubCategoryList()));
            }
        });
        rvClass.setAdapter(classInfoAdapter);

        LinearLayoutManager linearManager = new LinearLayoutManager(mContext);
        rvInfo.setLayoutManager(linearManager);
        homeInfoAdapter = new HomeInfoAdapter(R.layout.item_info, infoList);
        homeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance()
                        .build("/main/infodetails")
                        .withString("infoId", infoList.get(position).getId())
                        .navigation();
            }
        });
        homeInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                // Only taps on the call icon are handled; other child views with click handling
                // are ignored here.
                if (i == R.id.iv_call) {
                    callPhone(infoList.get(position).getPhone());

                }
            }
        });
        rvInfo.setAdapter(homeInfoAdapter);
        srlHome.setOnRefreshLoadmoreListener(this);

        // The three requests run at the same time and may finish in any order; each one fills only
        // its own list, and the banner ViewPager is built only when the banner response arrives.
        getBannerList();
        getInfoClass();
        getInfo();
    }

    @OnClick({R.id.iv_back, R.id.ll_home_search, R.id.tv_info_release})
    public void onViewClicked(View view) {
        // Clicks from the three bound views arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                ViewManager.getInstance().finishActivity();
                break;
            // 信息发布
            case R.id.tv_info_release:
                startActivity(new Intent(mContext, xinxifabu_Activity.class)
                        .putExtra("infoId", ""));
                break;
            // 搜索
            case R.id.ll_home_search:
                startActivity(new Intent(mContext, InfoSearchActivity.class)
                        .putExtra("name", ""));
                break;
        }
    }

    // 广告
    private void getBannerList() {
        BannerJsonBean jsonBean = new BannerJsonBean();
        jsonBean.setCity(city);
        jsonBean.setType("4");
        // The request posts the city to the carousel endpoint and parses the reply as
        // BannerListBean.
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/carouselList")
                .bodyType(3, BannerListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BannerListBean>() {
                    @Override
                    public void onSuccess(BannerListBean result) {
                        // A result of "0" counts as success; any other value shows the server's
                        // note as a toast.
                        if ("0".equals(result.getResult())) {
                            // strings holds the same image URLs as bannerImages, but it is a
                            // separate list that is passed to update.
                            List<String> strings = new ArrayList<>();
                            bannerList.clear();
                            bannerImages.clear();
                            for (int i = 0; i < result.getDataList().size(); i++) {
                                bannerList.add(result.getDataList().get(i));
                                bannerImages.add(result.getDataList().get(i).getImage());
                                strings.add(result.getDataList().get(i).getImage());
                            }
                            bannerInfo.update(strings);
                            // The banner pages are rebuilt from the fresh bannerList after each
                            // successful banner response.
                            setGoodsData();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String resultNote) {
                        ToastUtils.showShortToast(resultNote);
                    }

                    // Errors are ignored here and leave the current banners unchanged.
                    @Override
                    public void onError(int code, String resultNote) {

                    }
                });
    }

    private void getInfoClass() {
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/infoCategoryList")
                .bodyType(3, InfoClassListBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build()
                .postJson(new OnResultListener<InfoClassListBean>() {
                    @Override
                    public void onSuccess(InfoClassListBean result) {
                        if ("0".equals(result.getResult())) {
                            // The old categories are cleared first, so repeated refreshes replace
                            // the grid instead of adding to it.
                            classList.clear();
                            classList.addAll(result.getDataList());
                            classInfoAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String resultNote) {
                        ToastUtils.showShortToast(resultNote);
                    }

                    @Override
                    public void onError(int code, String resultNote) {

                    }
                });
    }

    private void getInfo() {
        // This is set before the request is sent, so a load-more arriving while it is pending will
        // not start a second request.
        isLoading = true;
        UidJsonBean bean = new UidJsonBean();
        bean.setCity(city);
        // The page number is sent as text, with a fixed page size of 10.
        bean.setPageNo(page + "");
        bean.setPageSize("10");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/informationList")
                .bodyType(3, InfoListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<InfoListBean>() {
                    @Override
                    public void onSuccess(InfoListBean result) {
                        // The flag is cleared before the result is checked, so an error reply also
                        // unblocks load-more.
                        isLoading = false;
                        if ("0".equals(result.getResult())) {
                            // A null data list leaves the list, the empty view and page unchanged.
                            if (result.getDataList() != null) {
                                // Only an empty first page shows the empty view. An empty later
                                // page takes the else branch, hides the empty view, appends
                                // nothing and still increments page.
                                if (page == 1 && result.getDataList().size() == 0) {
                                    infoList.clear();
                                    homeInfoAdapter.notifyDataSetChanged();
                                    rlNull.setVisibility(View.VISIBLE);
                                } else {
                                    rlNull.setVisibility(View.GONE);
                                    // A first page replaces the old list, which is what makes a
                                    // pull-to-refresh clear stale posts.
                                    if (page == 1) {
                                        infoList.clear();
                                    }
                                    for (int i = 0; i < result.getDataList().size(); i++) {
                                        infoList.add(result.getDataList().get(i));
                                    }
                                    homeInfoAdapter.notifyDataSetChanged();
                                    page++;
                                    // Example: with totalPage 3, loading page 2 makes page 3, and
                                    // 3 < 3 is false, so paging continues; loading page 3 makes
                                    // page 4, and 3 < 4 stops further load-more.
                                    if (result.getTotalPage() < page) {
                                        isUpdate = false;
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String resultNote) {
                        isLoading = false;
                        ToastUtils.showShortToast(resultNote);
                    }

                    @Override
                    public void onError(int code, String resultNote) {
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // finishLoadmore runs at once, without waiting for the request, so the footer closes
        // before new items appear.
        if (isUpdate && !isLoading) {
            getInfo();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page and isUpdate are reset before getInfo, so the request asks for page 1 and its
        // response clears the list; the banners are not reloaded on refresh.
        page = 1;
        isUpdate = true;
        getInfoClass();
        getInfo();
        refreshLayout.finishRefresh();
    }

    /**
     * Each banner of type "9" becomes its own VideoFragment, and all other banners go into one
     * ShopBannerFragment2 added last. For example, types 9, 1 and 4 give two pages: a video, then
     * one banner page holding two items. There is always at least that one final page, and each
     * call builds a new adapter.
     */
    private void setGoodsData() {
        List<Fragment> fragments = new ArrayList<>();
        List<BannerBean> bannerBeans = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            if (bannerList.get(i).getCarouselRedirectType().equals("9")) {
                // The second argument is the video URL with a snapshot-processing query appended,
                // used as its still image.
                fragments.add(VideoFragment.newInstance(bannerList.get(i).getVideo(), bannerList.get(i).getVideo() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast"));
            } else {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setCarouselRedirectType(bannerList.get(i).getCarouselRedirectType());
                bannerBean.setImage(bannerList.get(i).getImage());
                bannerBean.setVideo(bannerList.get(i).getVideo());
                bannerBean.setUrl(bannerList.get(i).getUrl());
                bannerBean.setRedirectId(bannerList.get(i).getRedirectId());
                bannerBeans.add(bannerBean);
            }
        }
        fragments.add(ShopBannerFragment2.newInstance(bannerBeans));
        viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), fragments);
        vpBanner.setAdapter(viewPagerAdatper);
    }
}
