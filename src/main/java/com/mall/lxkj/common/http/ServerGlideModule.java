package com.mall.lxkj.common.http;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.mall.lxkj.common.R;

import java.io.InputStream;

/**
 * Applies the app's server setting ({@link HttpClient#serverUrl}) to the pictures Glide loads, so
 * that addresses the code names go to the configured server too. Named in the manifest.
 * <p>
 * Glide keeps its request on a view under its own tag id, so that the screens' own
 * {@code setTag(...)} on the pictures they load (a picked photo's path) stays theirs.
 */
public class ServerGlideModule implements GlideModule {
    static {
        ViewTarget.setTagId(R.id.glide_tag);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                final HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                        return http.buildLoadData(new GlideUrl(HttpClient.serverUrl(url.toStringUrl())), width, height, options);
                    }

                    @Override
                    public boolean handles(GlideUrl url) {
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
