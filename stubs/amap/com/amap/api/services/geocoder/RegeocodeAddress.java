package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap search's RegeocodeAddress (no registry serves AMap search): the address found
 * for a point. AMap's servers are not reachable, so every part is empty.
 */
public class RegeocodeAddress {
    RegeocodeAddress() {
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getFormatAddress() {
        return "";
    }
}
