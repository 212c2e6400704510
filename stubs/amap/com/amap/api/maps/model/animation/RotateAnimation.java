package com.amap.api.maps.model.animation;

/** Stand-in for AMap's marker RotateAnimation (no registry serves AMap maps). */
public class RotateAnimation extends Animation {
    private final float fromDegree;
    private final float toDegree;

    public RotateAnimation(float fromDegree, float toDegree, float pivotX, float pivotY, float pivotZ) {
        this.fromDegree = fromDegree;
        this.toDegree = toDegree;
    }
}
