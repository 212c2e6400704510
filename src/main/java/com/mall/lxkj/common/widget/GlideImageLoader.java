package com.mall.lxkj.common.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: loads each banner item (URL, file, resource…) with Glide, centre-cropped.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(new RequestOptions().centerCrop()).into(imageView);
    }
}
