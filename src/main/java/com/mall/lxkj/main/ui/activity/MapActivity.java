package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;

/**
 * 选择地址: pick a place on the map (the centre point, a place near it, or a searched place).
 * It goes back with result 2 and the extras lat, lng, province, city, district, address (the
 * street address) and poiName (the place's name, empty for the centre point).
 * ButterKnife binds it through BaseMapActivity_ViewBinding.
 */
public class MapActivity extends BaseMapActivity {

    /** what the map knows of the centre point; empty parts until it is found */
    private String province = "";
    private String city = "";
    private String district = "";
    private String formatAddress = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_choose;
    }

    @Override
    protected void initView() {
        titleText.setText("选择地址");
        super.initView();
    }

    @Override
    protected void chooseCenter() {
        String address = formatAddress.replace(province + city + district, "");
        back(center.latitude, center.longitude, province, city, district, address, "");
    }

    @Override
    protected void choosePoi(PoiItem poi) {
        back(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude(),
                or(poi.getProvinceName(), province), or(poi.getCityName(), city), or(poi.getAdName(), district),
                or(poi.getSnippet(), ""), or(poi.getTitle(), ""));
    }

    private static String or(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    private void back(double lat, double lng, String province, String city, String district, String address, String poiName) {
        Intent intent = new Intent();
        intent.putExtra("lat", String.valueOf(lat));
        intent.putExtra("lng", String.valueOf(lng));
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        intent.putExtra("address", address);
        intent.putExtra("poiName", poiName);
        setResult(2, intent);
        ViewManager.getInstance().finishActivity();
    }

    @Override
    protected String onAddressFound(RegeocodeAddress address) {
        province = or(address.getProvince(), "");
        city = or(address.getCity(), "");
        district = or(address.getDistrict(), "");
        formatAddress = or(address.getFormatAddress(), "");
        return formatAddress;
    }
}
