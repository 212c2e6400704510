/*
 * Shows one banner image in a fragment. getInstance puts the URL both in a field and in the
 * arguments Bundle, and initView reads it back from the arguments. Glide then loads it into the
 * bound ImageView with a rounding transform, showing the same placeholder while loading and on
 * error. The generated view binding fills ivImage and sends its clicks to onViewClicked.
 */
package com.mall.lxkj.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mall.lxkj.common.base.BaseFragment;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.main.R;

public class BannerImageFragment extends BaseFragment {
    private String image = "";

    /**
     * The URL is also kept in the arguments Bundle, so a fragment the system recreates reads it
     * back in initView.
     */
    public static BannerImageFragment getInstance(String image) {
        BannerImageFragment fragment = new BannerImageFragment();
        fragment.image = image;
        Bundle args = new Bundle();
        args.putString("image", image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_banner_image;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // getString falls back to the field's current value when the key is absent, so a URL
            // set by getInstance is kept either way.
            image = getArguments().getString("image", image);
        }
        // The transform is given the application context rather than the activity, and
        // getActivity() must be non-null here since it is dereferenced directly.
        Glide.with(getActivity()).load(image).apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(getActivity().getApplicationContext(), 3))
                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                .into(ivImage);
    }


    @BindView(R.id.iv_image)
    ImageView ivImage;

    @OnClick({R.id.iv_image})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_image) {
        }
    }
}
