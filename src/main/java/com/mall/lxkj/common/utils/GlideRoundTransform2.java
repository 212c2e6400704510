/*
 * Converts the dp radius to pixels once. Each load is then centre-cropped to the requested size
 * and its corners rounded with Glide's TransformationUtils. equals, hashCode and the disk cache
 * key all depend on the class id and that pixel radius, so Glide's caches keep differently rounded
 * results apart.
 */
package com.mall.lxkj.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image to the target size and rounds its corners by a
 * radius given in dp.
 */
public class GlideRoundTransform2 extends BitmapTransformation {
    private static final String ID = "com.mall.lxkj.common.utils.GlideRoundTransform2";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public GlideRoundTransform2(Context context, int dp) {
        // For example, 8 dp at density 2.75 is 22 px, and two instances with different dp values
        // are equal when they round to the same pixel radius.
        this.radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform2 && ((GlideRoundTransform2) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is added as four big-endian bytes after the id, so cached files differ per
        // radius.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
