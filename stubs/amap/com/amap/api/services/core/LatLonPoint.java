package com.amap.api.services.core;

/** Stand-in for AMap search's LatLonPoint (no registry serves AMap search): a latitude/longitude pair. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Stand-in only: the distance to another point in metres, as the stand-in searches measure it. */
    public double metersTo(LatLonPoint other) {
        double x = Math.toRadians(other.longitude - longitude) * Math.cos(Math.toRadians((latitude + other.latitude) / 2));
        double y = Math.toRadians(other.latitude - latitude);
        return Math.sqrt(x * x + y * y) * 6371000;
    }
}
