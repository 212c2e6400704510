/*
 * These flags are only stored; with none of zxinglibrary's getters, nothing here reads them.
 */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/** Stand-in for zxinglibrary's ZxingConfig (no registry serves com.yzq zxinglibrary): the scanner's settings, kept as set. */
public class ZxingConfig implements Serializable {
    private boolean playBeep = true;
    private boolean shake = true;
    private boolean showAlbum = true;
    private boolean showFlashLight = true;
    private boolean showbottomLayout = true;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
    }

    public void setShowFlashLight(boolean showFlashLight) {
        this.showFlashLight = showFlashLight;
    }

    public void setShowbottomLayout(boolean showbottomLayout) {
        this.showbottomLayout = showbottomLayout;
    }
}
