package com.amap.api.maps.model;

/** Stand-in for AMap's MyLocationStyle (no registry serves AMap maps): how the location dot is drawn; kept as set. */
public class MyLocationStyle {
    private int myLocationType;
    private long interval;
    private int strokeColor;
    private int radiusFillColor;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }
}
