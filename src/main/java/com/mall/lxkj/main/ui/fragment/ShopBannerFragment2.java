/*
 * Displays a banner carousel for a shop home page, built from a list of BannerBean passed in the
 * fragment arguments. A tap on a slide opens a screen chosen by that slide's redirect type.
 * newInstance stores the list in the Bundle, and initView reads it back and calls setBanner.
 * setBanner configures the banner, installs the click handler, and then supplies one image URL per
 * bean in the same order, so a click position indexes bannerList directly.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mall.lxkj.common.base.LazyFragment2;
import com.mall.lxkj.common.widget.GlideImageLoader;
import com.mall.lxkj.common.widget.NoLoopBanner;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.BannerBean;
import com.mall.lxkj.main.ui.activity.FoodShopDetailsActivity;
import com.mall.lxkj.main.ui.activity.FoodsGoodsDetailsActivity;
import com.mall.lxkj.main.ui.activity.GoodsDetailsActivity;
import com.mall.lxkj.main.ui.activity.ShopDetailsActivity;
import com.mall.lxkj.main.ui.activity.VipOfflineActivity;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家首页banner
 */

public class ShopBannerFragment2 extends LazyFragment2 {

    @BindView(R2.id.banner)
    NoLoopBanner mBanner;
    /**
     * Source data for the slides; the click handler reads redirect type, url and redirectId from
     * it by position.
     */
    private List<BannerBean> bannerList;
    /**
     * Image URLs taken from bannerList in the same order and handed to the banner.
     */
    private ArrayList<String> mBannerList;

    /**
     * The list is cast to Serializable, so the caller must pass a List implementation that is
     * Serializable, such as ArrayList; otherwise the cast throws ClassCastException.
     */
    public static ShopBannerFragment2 newInstance(List<BannerBean> bannerList) {
        ShopBannerFragment2 shopBannerFragment = new ShopBannerFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bannerList", (Serializable) bannerList);
        shopBannerFragment.setArguments(bundle);
        return shopBannerFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_banner;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // setBanner expects bannerList to be non-null, so the fragment should be built through
            // newInstance.
            bannerList = (List<BannerBean>) bundle.getSerializable("bannerList");
        }
        setBanner();
    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * 设置banner
     */
    private void setBanner() {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // With autoplay on, slides advance every 2000 ms.
        mBanner.setDelayTime(2000);
        mBanner.setIndicatorGravity(6);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A tap does nothing for redirect types not listed here.
                switch (bannerList.get(position).getCarouselRedirectType()) {
                    // Types "1" and "2" both open the in-app web view route with the slide's url
                    // and an empty title.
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
                    // Type "3" opens food goods details with typeG "2", and "4" opens the general
                    // goods details; both pass redirectId as gid.
                    case "3":
                        startActivity(new Intent(getActivity(), FoodsGoodsDetailsActivity.class)
                                .putExtra("typeG", "2")
                                .putExtra("gid", bannerList.get(position).getRedirectId()));
                        break;
                    case "4":
                        startActivity(new Intent(getActivity(), GoodsDetailsActivity.class)
                                .putExtra("gid", bannerList.get(position).getRedirectId()));
                        break;
                    // Type "5" routes to info details with redirectId as infoId, and "6" opens
                    // VipOfflineActivity with it as cid.
                    case "5":
                        ARouter.getInstance().build("/main/infodetails")
                                .withString("infoId", bannerList.get(position).getRedirectId())
                                .navigation();
                        break;
                    case "6":
                        startActivity(new Intent(getActivity(), VipOfflineActivity.class)
                                .putExtra("cid", bannerList.get(position).getRedirectId()));
                        break;
                    // Types "8" and "7" both open a shop by sid: "8" the general shop details, "7"
                    // the food shop details with type "2".
                    case "8":
                        startActivity(new Intent(getActivity(), ShopDetailsActivity.class)
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                    case "7":
                        startActivity(new Intent(getActivity(), FoodShopDetailsActivity.class)
                                .putExtra("type", "2")
                                .putExtra("sid", bannerList.get(position).getRedirectId()));
                        break;
                }
            }
        });
        // One entry per bean keeps each slide index equal to its bannerList index, which the click
        // handler relies on.
        mBannerList = new ArrayList<>();
        for (BannerBean bannerBean : bannerList) {
            mBannerList.add(bannerBean.getImage());
        }
        mBanner.setImages(mBannerList);
        // Second start, after setImages; the earlier start ran before any images were supplied.
        mBanner.start();
    }
}
