/**
 * Stand-in for youth Banner 1.4's ImageLoader (no registry serves it): the app's subclass loads
 * each banner image (a URL, resource...) into the ImageView the banner creates.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
