package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/** Stand-in for AMap's marker Animation (no registry serves AMap maps): duration, interpolator and fill mode, kept as set. */
public abstract class Animation {
    private long duration;
    private Interpolator interpolator;
    private int fillMode;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }
}
