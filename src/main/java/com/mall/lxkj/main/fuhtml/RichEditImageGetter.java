package com.mall.lxkj.main.fuhtml;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mall.lxkj.common.http.HttpClient;

import java.io.File;

/**
 * Images of html loaded into the editor: a local file is decoded at once; an address (absolute,
 * or a path on the app's server) is loaded by Glide into a drawable that the editor lays out
 * again when it arrives.
 */
public class RichEditImageGetter implements Html.ImageGetter {
    private final Context context;
    private final RichEditText richEditText;

    public RichEditImageGetter(Context context, RichEditText richEditText) {
        this.context = context;
        this.richEditText = richEditText;
    }

    private int maxWidth() {
        int width = richEditText.getWidth() - richEditText.getPaddingLeft() - richEditText.getPaddingRight();
        return width > 0 ? width : context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public Drawable getDrawable(String source) {
        if (source == null || source.isEmpty()) {
            return null;
        }
        if (new File(source).isFile()) {
            return RichEditText.loadImage(context, source, maxWidth());
        }
        String url = source.startsWith("/") ? HttpClient.serverUrl("http://203.0.113.10" + source) : source;
        final UrlDrawable drawable = new UrlDrawable();
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Drawable image = RichEditText.scaled(context, resource, maxWidth());
                drawable.image = image;
                drawable.setBounds(image.getBounds());
                // the span's size is read at layout, so the text is laid out again
                richEditText.setText(richEditText.getText());
            }
        });
        return drawable;
    }

    /**
     * Empty until its image has loaded.
     */
    private static class UrlDrawable extends Drawable {
        private Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
