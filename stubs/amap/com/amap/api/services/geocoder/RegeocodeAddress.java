package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap search's RegeocodeAddress (no registry serves AMap search): the address found
 * for a point, down to its district; the formatted address is the parts in order.
 */
public class RegeocodeAddress {
    private final String province;
    private final String city;
    private final String district;

    RegeocodeAddress(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormatAddress() {
        return province + city + district;
    }
}
