/*
 * Shows a page with a title, an image carousel, a pager of video and image pages, a rounded ad
 * image, entry buttons and a call button. initView sets up the carousel with an empty image list
 * and then calls getHome. A successful reply fills bannerList and bannerImages, replaces
 * peopleBean, updates the carousel, rebuilds the pager through setGoodsData and loads the ad
 * image. Click handlers read bannerList and peopleBean, so before a reply arrives they see an
 * empty list and a default PeopleBean.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mall.lxkj.common.adapter.ViewPagerAdatper;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.BannerBean;
import com.mall.lxkj.main.entity.PeopleBean;
import com.mall.lxkj.main.ui.fragment.ShopBannerFragment2;
import com.mall.lxkj.main.ui.fragment.VideoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PeopleActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.banner)
    Banner bannerPeople;//轮播图
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;//广告
    @BindView(R.id.iv_btn3)
    ImageView ivBtn3;
    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;

    /**
     * Carousel items in the order the server sent them. A carousel click position indexes this
     * list, so it must stay in step with the images the carousel shows.
     */
    private List<PeopleBean.CarouselListBean> bannerList = new ArrayList<>();
    /**
     * Image URLs handed to the carousel in initView. They are cleared and refilled together with
     * bannerList on each successful load.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Starts as an empty PeopleBean and is replaced by the reply in getHome. The store buttons and
     * the call button read from it.
     */
    private PeopleBean peopleBean = new PeopleBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people;
    }

    /**
     * Read from preferences under the key "city" in initView, and empty until then.
     */
    private String city = "";

    @Override
    protected void initView() {
        titleText.setText("惠民专区");
        city = SPUtils.getInstance().getString("city");

        // The carousel is fully configured before start(), with a 4000 delay between slides; its
        // image list is still empty here and is filled later by update() in getHome.
        bannerPeople.setImageLoader(new GlideImageLoader0());
        //设置指示器位置（当banner模式中有指示器时）
        bannerPeople.setIndicatorGravity(6);
        bannerPeople.setImages(bannerImages);
        //设置轮播时间
        bannerPeople.setDelayTime(4000);
        bannerPeople.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Chooses a destination from the item's redirect type string. Types 1 and 2 both
                // open the web view with the item's url, and types 3 and 7 also pass a fixed extra
                // of "2". A type with no case, such as "10", makes the click do nothing. Example:
                // an item of type "4" with redirect id "55" opens GoodsDetailsActivity with gid
                // "55".
                switch (bannerList.get(position).getCarouselRedirectType()) {
                    case "0":
                        startActivity(new Intent(mContext, lingquan_Activity.class));
                        break;
                    case "1":
                        ARouter.getInstance().build("/main/webview").withString("title", "")
                                .withString("url", bannerList.get(position).getUrl()).navigation();
                        break;
                    case "2":
                        ARouter.getInstance().build("/main/webview").withString("title", "")
                                .withString("url", bannerList.get(position).getUrl()).navigation();
                        break;
                    case "3":
                        startActivity(new Intent(mContext, FoodsGoodsDetailsActivity.class)
                                .putExtra("typeG", "2")
                                .putExtra("gid", bannerList.get(position).getRedirectId()));
                        break;
                    case "4":
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("gid", bannerList.get(position).getRedirectId()));
                        break;
                    case "5":
                        ARouter.getInstance().build("/main/infodetails")
                                .withString("infoId", bannerList.get(position).getRedirectId()).navigation();
                        break;
                    case "6"://通兑优惠券详情需要cid
                        startActivity(new Intent(mContext, VipOfflineActivity.class)
                                .putExtra("cid", bannerList.get(position).getRedirectId()));
                        break;
                    case "8"://附近零售店
                        startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    case "7"://外卖店
                        startActivity(new Intent(mContext, FoodShopDetailsActivity.class)
                                .putExtra("type", "2")
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    case "9":
                        startActivity(new Intent(mContext, VideoActivity.class)
                                .putExtra("videoUrl", bannerList.get(position).getVideo()));
                        break;
                }

            }
        });
        //banner设置方法全部调用完毕时最后调用
        bannerPeople.start();

        // Loads the page data only after the carousel is configured and started, so the reply's
        // update() acts on a ready banner.
        getHome();
    }


    @OnClick({R.id.ll_back, R.id.ll_class1, R.id.ll_class2, R.id.ll_class3, R.id.ll_class4,
            R.id.iv_btn1, R.id.iv_btn2, R.id.iv_btn3, R.id.rl_call})
    public void onViewClicked(View view) {
        // One handler serves every bound view and branches on the clicked view's id.
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.ll_class1) {//黄马商城
            startActivity(new Intent(mContext, HmMallActivity.class));
        } else if (id == R.id.ll_class2) {//vip
            startActivity(new Intent(mContext, VipActivity.class)
                    .putExtra("type", 0));
        } else if (id == R.id.ll_class3) {//积分商城
            startActivity(new Intent(mContext, JfMallActivity.class));
        } else if (id == R.id.ll_class4) {//领券中心
            startActivity(new Intent(mContext, lingquan_Activity.class));
        } else if (id == R.id.iv_btn1) {//1号店
            // Both store buttons use the store ids from the last successful reply held in
            // peopleBean.
            startActivity(new Intent(mContext, ShopDetailsActivity.class)
                    .putExtra("sid", peopleBean.getStore1().getId()));
        } else if (id == R.id.iv_btn2) {//2号店
            startActivity(new Intent(mContext, ShopDetailsActivity.class)
                    .putExtra("sid", peopleBean.getStore2().getId()));
        } else if (id == R.id.iv_btn3) {
            //点击不做处理
        } else if (id == R.id.rl_call) {
            // Uses the phone number from the last successful reply.
            callPhone(peopleBean.getPhone());
        }
    }


    /**
     * 惠民首页数据接口
     * 请求参数：
     * uid 用户id
     */
    private void getHome() {
        // The request body is the Gson JSON of a UidJsonBean that holds only the current user's
        // id.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/proprietaryHomeData")
                .bodyType(3, PeopleBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<PeopleBean>() {
                    @Override
                    public void onSuccess(PeopleBean bean) {
                        // A result of "0" marks success. Any other result shows the server's note
                        // as a toast and leaves the current page data as it was.
                        if ("0".equals(bean.getResult())) {
                            peopleBean = bean;
                            //轮播图数据
                            List<String> list = new ArrayList<>();
                            // Both lists are cleared before refilling, so a repeated load does not
                            // append duplicates. Each carousel item adds one entry to bannerList,
                            // bannerImages and the local list, which keeps their indexes aligned:
                            // three items give positions 0 to 2 in all three.
                            bannerList.clear();
                            bannerImages.clear();
                            for (int i = 0; i < bean.getCarouselList().size(); i++) {
                                bannerList.add(bean.getCarouselList().get(i));
                                bannerImages.add(bean.getCarouselList().get(i).getImage());
                                list.add(bean.getCarouselList().get(i).getImage());
                            }
                            // Hands the carousel a fresh list of the same image URLs.
                            bannerPeople.update(list);
                            //设置轮播页
                            setGoodsData();
                            // Loads the ad image with corners rounded by GlideRoundTransform2 at
                            // 8. The placeholder shows while loading and stays if the load fails.
                            Glide.with(mContext)
                                    .load(bean.getAdImage())
                                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 8))
                                            .placeholder(R.mipmap.ic_placeholder0)
                                            .error(R.mipmap.ic_placeholder0))
                                    .into(ivBtn3);
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Transport failures show their message. onError below shows nothing.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * Replaced by a new adapter on every setGoodsData call.
     */
    private ViewPagerAdatper viewPagerAdatper;

    /**
     * 轮播数据分为视频页和图片页
     */
    private void setGoodsData() {
        // Each carousel item of type "9" becomes its own VideoFragment page, with a preview URL
        // made by appending a fixed snapshot query to the video URL. Every other item is copied
        // into a BannerBean and collected for one ShopBannerFragment2, which is added last.
        // Example: types 9, 3, 9, 1 give three pages: two videos, then one image banner holding
        // the type 3 and type 1 items. With no items, the pager still gets that one image-banner
        // page.
        ArrayList fragments = new ArrayList<>();
        List<BannerBean> listBanner = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            if (bannerList.get(i).getCarouselRedirectType().equals("9")) {
                fragments.add(VideoFragment.newInstance(bannerList.get(i).getVideo(), bannerList.get(i).getVideo() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast"));
            } else {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setCarouselRedirectType(bannerList.get(i).getCarouselRedirectType());
                bannerBean.setImage(bannerList.get(i).getImage());
                bannerBean.setVideo(bannerList.get(i).getVideo());
                bannerBean.setUrl(bannerList.get(i).getUrl());
                bannerBean.setRedirectId(bannerList.get(i).getRedirectId());
                listBanner.add(bannerBean);
            }
        }

        fragments.add(ShopBannerFragment2.newInstance(listBanner));
        // A new adapter is built on the support fragment manager each time, and it replaces the
        // pager's previous pages.
        viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), fragments);
        vpBanner.setAdapter(viewPagerAdatper);

    }

    @Override
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
