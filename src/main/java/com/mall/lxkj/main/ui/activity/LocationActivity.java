/*
 * Lets the user pick a location and returns it to the caller. The choice can be the map centre, a
 * listed place, or one of the cities the platform serves, loaded from the server. Each path ends
 * in back, which sends result 2 with city, lat and lon as string extras and closes the screen. The
 * city name is chosen in order: the place's own city, then the city from reverse-geocoding the
 * centre, then the saved city. The base map class supplies the map, the centre and the hooks
 * overridden here.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.NullJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.CruxAdapter;
import com.mall.lxkj.main.entity.CityListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置: the map centred on the user (drag it, or search a place), the places near the
 * centre, and the cities the platform serves. The choice goes back with result 2 and the extras
 * city, lat and lon.
 */
public class LocationActivity extends BaseMapActivity {
    /**
     * Tag list of the served cities; tapping a tag returns that city.
     */
    @BindView(R.id.tfl_city)
    TagFlowLayout tflCity;

    private CruxAdapter cityAdapter;
    private List<String> cityList = new ArrayList<>();

    /** the saved city, kept when the map cannot name the place */
    private String city = "";
    /**
     * City from the latest reverse-geocode of the map centre. It stays empty until an address is
     * found.
     */
    private String regeoCity = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initView() {
        titleText.setText("选择位置");
        if (SPUtils.getInstance().getString("city") != null) {
            // The saved city is read before super.initView(), so the fallback is already in place
            // when the base map setup begins.
            city = SPUtils.getInstance().getString("city");
        }
        super.initView();

        cityAdapter = new CruxAdapter(this, cityList);
        tflCity.setAdapter(cityAdapter);
        tflCity.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returns the tapped city together with the current map centre's coordinates, not
                // the city's own location.
                back(cityList.get(position), center);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getCityList();
    }

    @Override
    protected void chooseCenter() {
        // Example: if no address has been found yet, regeoCity is empty and the saved city is
        // returned with the centre.
        back(TextUtils.isEmpty(regeoCity) ? city : regeoCity, center);
    }

    @Override
    protected void choosePoi(PoiItem poi) {
        String poiCity = poi.getCityName();
        LatLng point = new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
        // A place without a city name falls back to the reverse-geocoded city, and then to the
        // saved city.
        back(!TextUtils.isEmpty(poiCity) ? poiCity : TextUtils.isEmpty(regeoCity) ? city : regeoCity, point);
    }

    private void back(String city, LatLng point) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        // A null point gives empty strings for lat and lon rather than omitting the extras.
        intent.putExtra("lat", point == null ? "" : String.valueOf(point.latitude));
        intent.putExtra("lon", point == null ? "" : String.valueOf(point.longitude));
        // Callers tell this result apart by code 2.
        setResult(2, intent);
        ViewManager.getInstance().finishActivity();
    }

    @Override
    protected String onAddressFound(RegeocodeAddress address) {
        // Records the centre's city for later choices and gives the formatted address back to the
        // base class.
        regeoCity = address.getCity();
        return address.getFormatAddress();
    }

    /**
     * 开通城市
     */
    private void getCityList() {
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getcityList")
                .bodyType(3, CityListBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build()
                .postJson(new OnResultListener<CityListBean>() {
                    @Override
                    public void onSuccess(CityListBean bean) {
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // The list is rebuilt rather than appended to, so a repeated load does not
                        // duplicate cities. A null data list leaves it empty.
                        cityList.clear();
                        if (bean.getDataList() != null) {
                            for (CityListBean.DataListBean item : bean.getDataList()) {
                                cityList.add(item.getName());
                            }
                        }
                        // The tag layout redraws only when notified through its adapter.
                        cityAdapter.notifyDataChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }
}
