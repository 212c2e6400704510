/*
 * Drives a map-based place picker for subclasses. initView sets up two lists, one for places near
 * the centre and one for keyword matches typed into etSearch. initData centres the map on a stored
 * position, then starts a one-shot location request that animates the camera to the device. Each
 * time the camera stops, center is updated and two async AMap searches run: a reverse geocode,
 * read through onAddressFound, that fills tvLocation, and a 1000 m nearby search that refills
 * pois. Choices go to chooseCenter or choosePoi, and the MapView lifecycle calls are forwarded
 * from the activity's own.
 */
package com.mall.lxkj.main.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.PosAdapter;
import com.mall.lxkj.main.adapter.TipAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The map part shared by LocationActivity and MapActivity: the map centred on the user (drag it,
 * or search a place), the places near the centre, and the address of the centre. Subclasses set
 * the title before super.initView() and say what choosing the centre or a place does.
 */
public abstract class BaseMapActivity extends BaseActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_tip)
    RecyclerView rvTip;

    /**
     * Obtained in initData from mMapView. Code in initView must not use it yet, because initData
     * has not run.
     */
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    private GeocodeSearch geocoderSearch;
    private PosAdapter mAdapter;
    private TipAdapter mAdapterTip;
    /**
     * These are the adapters' backing lists: they are cleared and refilled in place, never
     * replaced, so the adapters keep seeing the current entries.
     */
    private List<PoiItem> pois = new ArrayList<>();
    private List<PoiItem> hints = new ArrayList<>();

    /**
     * Null until the camera first finishes moving; tvLocation clicks are refused until then.
     * Subclasses read it in chooseCenter.
     */
    protected LatLng center;

    /** The centre point was chosen (center is set). */
    protected abstract void chooseCenter();

    /** A place near the centre or a searched one was chosen. */
    protected abstract void choosePoi(PoiItem poi);

    /** Keeps what the map found of the centre; returns the address to show. */
    protected abstract String onAddressFound(RegeocodeAddress address);

    @Override
    protected void initView() {
        // The map view gets onCreate here, before getMap in initData and before the resume, pause
        // and destroy calls forwarded below.
        mMapView.onCreate(savedInstanceState);

        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PosAdapter(R.layout.item_maplocation_msg, pois);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes pois, the same list the adapter was given, so it names the row
                // that was tapped.
                choosePoi(pois.get(position));
            }
        });
        rv.setAdapter(mAdapter);

        rvTip.setLayoutManager(new LinearLayoutManager(this));
        mAdapterTip = new TipAdapter(R.layout.item_address_hint, hints);
        mAdapterTip.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard(etSearch);
                // The keyboard is hidden first, then the tapped match is handed to the subclass
                // exactly like a nearby place.
                choosePoi(hints.get(position));
            }
        });
        rvTip.setAdapter(mAdapterTip);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search with the trimmed text; blank text clears and
                // hides the hint list instead.
                searchPlace(s.toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Fires after drags and after the moves made in initData and onLocationChanged, so
                // each settled position refreshes both the address and the nearby list.
                center = cameraPosition.target;
                getGeocodeSearch(center);
                searchNearby(center);
            }
        });
        // start at the last known position, then at the located one
        LatLng start = toLatLng(SPUtils.getInstance("location").getString("lat"),
                SPUtils.getInstance("location").getString("log"));
        // The stored strings come from the "location" preferences under "lat" and "log". If either
        // is missing or unparsable, toLatLng returns null and only the zoom is set to 15.
        if (start != null) {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(start, 15f, 0f, 0f)));
        } else {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        }
        // Location starts after the first camera move, so a fix, when it arrives, animates from
        // the stored position or the default view.
        goLocation();
    }

    /**
     * Double.parseDouble throws on null or malformed text, and any exception becomes null. For
     * example, ("31.2", "121.5") gives LatLng(31.2, 121.5), while ("", "121.5") gives null.
     */
    private static LatLng toLatLng(String lat, String lon) {
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        } catch (Exception e) {
            return null;
        }
    }

    @OnClick({R.id.ll_back, R.id.tvLocation})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tvLocation) {
            // center is set only in onCameraChangeFinish, so a tap before the first camera stop
            // shows a wait message.
            if (center == null) {
                ToastUtils.showShortToast("正在定位，请稍候");
                return;
            }
            chooseCenter();
        }
    }

    private void goLocation() {
        mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single fix; onLocationChanged also stops the client after any result.
        option.setOnceLocation(true);
        mlocationClient.setLocationListener(this);
        mlocationClient.setLocationOption(option);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means a usable fix. A failed fix leaves the camera where initData put it,
        // but the client is still stopped below.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15f, 0f, 0f)), 300L, null);
        }
        mlocationClient.stopLocation();
    }

    private void getGeocodeSearch(LatLng target) {
        if (geocoderSearch == null) {
            // Created on the first camera stop and reused after that; this activity receives its
            // results.
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        }
        // Reverse-geocodes the point within a 1000 m radius in AMap coordinates; the answer
        // arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude), 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is AMap's success code; a failed lookup leaves the previous text. If the subclass
        // returns an empty address, the centre's coordinates are shown instead: 31.230416,
        // 121.473701 becomes "31.23042, 121.47370".
        if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null) {
            String address = onAddressFound(result.getRegeocodeAddress());
            if (TextUtils.isEmpty(address) && center != null) {
                address = String.format("%.5f, %.5f", center.latitude, center.longitude);
            }
            tvLocation.setText("当前位置：" + address);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 中心点附近的地点
     */
    private void searchNearby(LatLng target) {
        // The empty keyword and type with a 1000 m bound ask for any kind of place near the
        // centre. Only the first page of up to 30 is fetched.
        PoiSearch.Query query = new PoiSearch.Query("", "");
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(target.latitude, target.longitude), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (i == 1000 && poiResult != null) {
                    // The list is replaced only on success; a failed search keeps the previous
                    // places.
                    pois.clear();
                    pois.addAll(poiResult.getPois());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * 关键字搜索地点
     */
    private void searchPlace(final String keyword) {
        // A blank keyword clears and hides the hints without any request.
        if (keyword.isEmpty()) {
            hints.clear();
            mAdapterTip.notifyDataSetChanged();
            rvTip.setVisibility(View.GONE);
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(keyword, "");
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A reply is dropped unless the box still holds its keyword, so a slow answer to
                // an earlier keystroke cannot overwrite the hints for the current text.
                if (i == 1000 && poiResult != null && keyword.equals(etSearch.getText().toString().trim())) {
                    hints.clear();
                    hints.addAll(poiResult.getPois());
                    mAdapterTip.notifyDataSetChanged();
                    rvTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The location client exists only once initData has run, so the null check covers a
        // destroy before that.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }
}
