package com.mall.lxkj.common.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mall.lxkj.common.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: loads each banner item with Glide, centre-cropped, showing the app's
 * placeholder while loading and when the image cannot be loaded.
 */
public class GlideImageLoader0 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path)
                .apply(new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into(imageView);
    }
}
