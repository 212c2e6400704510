/*
 * Shows a list of image addresses as an auto-playing banner, and opens a full-screen preview of
 * the same list at the tapped page. newInstance stores a copy of the list in the fragment's
 * arguments. initView reads it back, configures the banner and starts it.
 */
package com.mall.lxkj.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.mall.lxkj.common.base.LazyFragment2;
import com.mall.lxkj.common.widget.GlideImageLoader;
import com.mall.lxkj.common.widget.NoLoopBanner;
import com.mall.lxkj.main.R;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品轮播图: the goods' images (carousel URLs) in a banner on the details screens; tapping an
 * image opens the photo preview at that image.
 */
public class ShopBannerFragment extends LazyFragment2 {

    @BindView(R.id.banner)
    NoLoopBanner mBanner;

    /**
     * Stays empty when the arguments hold no list. The click handler reads this field at tap time,
     * so it previews whatever list initView loaded.
     */
    private ArrayList<String> images = new ArrayList<>();

    public static ShopBannerFragment newInstance(List<String> images) {
        ShopBannerFragment fragment = new ShopBannerFragment();
        Bundle bundle = new Bundle();
        // A null list is stored as an empty one, and a non-null one is copied, so later changes to
        // the caller's list do not reach the fragment.
        bundle.putStringArrayList("images", images == null ? new ArrayList<String>() : new ArrayList<>(images));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_shop_banner;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getStringArrayList("images") != null) {
            images = bundle.getStringArrayList("images");
        }
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // Three seconds between automatic page changes.
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
                builder.saveImgDir(null);
                // position is the banner's page index, so the preview opens on the image that was
                // tapped.
                builder.previewPhotos(images).currentPosition(position);
                startActivity(builder.build());
            }
        });
        // The images have to be set before start(), which builds the pages from them.
        mBanner.setImages(images);
        mBanner.start();
    }

    @Override
    protected void onUserVisible() {

    }
}
