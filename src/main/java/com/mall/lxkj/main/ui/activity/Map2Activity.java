/*
 * Lets the user pick a delivery address on a map and save it together with recipient details. At
 * start the map shows the device location, and a one-shot location client moves the camera there.
 * Each finished camera move reverse-geocodes the map center into the header and status texts and
 * searches for nearby points within 1000 m to fill the main list. Typed text runs a keyword point
 * search whose results fill a separate hint list. Choosing a nearby item, a hint or the
 * current-location text copies coordinates and region into the shared addAddressJsonBean, and
 * Choose then opens a bottom popup where the user adds a house number, name, phone, sex and label
 * before the bean is posted as JSON.
 */
package com.mall.lxkj.main.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.RotateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.PosAdapter;
import com.mall.lxkj.main.adapter.TipAdapter;
import com.mall.lxkj.main.entity.AddAddressJsonBean;

import java.util.ArrayList;
import java.util.List;

/*
    地图展示地址位置
 */
public class Map2Activity extends BaseActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_location)
    AppCompatImageView ivLocation;
    @BindView(R.id.rv_tip)
    RecyclerView rvTip;
    @BindView(R.id.map_layout)
    RelativeLayout mapLayout;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.v_center)
    View vCenter;
    /**
     * Results of the typed keyword search. The same list instance backs mAdapterTip, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<PoiItem> hints = new ArrayList<>();
    /**
     * Nearby points around the map center, backing mAdapter. It is refilled by the camera-finish
     * search, and the item click handler indexes into it.
     */
    private List<PoiItem> pois = new ArrayList<>();
    /**
     * Decides which list onPoiSearched fills: 2 fills hints and shows rvTip, 1 fills pois, and any
     * other value ignores the result. Both places that start searches set it to 2.
     */
    private int type = 0;
    private AMap aMap = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient;
    private PosAdapter mAdapter;
    private TipAdapter mAdapterTip;
    private View rvHeadView;
    private TextView tvLocationHeader;
    /**
     * Last successful reverse-geocode of the map center. It stays null until the first success,
     * and until then a click on tvLocation does nothing.
     */
    private RegeocodeResult regeocodeResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }


    @Override
    protected void initView() {
        titleText.setText("新增收货地址");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every edit, including the setText("") in the hint click handler. Each run
            // builds a new query from the full text with an empty city, 50 results per page and
            // page 0, and the results return to onPoiSearched on this activity.
            @Override
            public void afterTextChanged(Editable s) {
                type = 2;
                query = new PoiSearch.Query(etSearch.getText().toString(), "");
                query.setPageSize(50);
                query.setPageNum(0);
                poiSearch = new PoiSearch(Map2Activity.this, query);
                poiSearch.setOnPoiSearchListener(Map2Activity.this);
                poiSearch.searchPOIAsyn();
            }
        });
        // Forwards the saved state to the map view. onResume, onPause, onSaveInstanceState and
        // onDestroy below keep forwarding the rest of the lifecycle.
        mMapView.onCreate(savedInstanceState);

        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PosAdapter(R.layout.item_maplocation_msg, pois);
        // A nearby item has coordinates, title and snippet but is reverse-geocoded within 200 m to
        // get province, city and district. The popup opens only after that lookup answers.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GeocodeSearch geocoderSearch = new GeocodeSearch(Map2Activity.this);
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                        Log.e("formatAddress", "rCode:" + rCode);
                        // Only a result code of 1000 fills the bean and opens the popup. Any other
                        // code only logs, and the user sees nothing happen.
                        if (rCode == 1000) {
                            Log.e("formatAddress", "formatAddress:" + result.getRegeocodeAddress().getFormatAddress());
                            addAddressJsonBean.setLat("" + pois.get(position).getLatLonPoint().getLatitude());
                            addAddressJsonBean.setLng("" + pois.get(position).getLatLonPoint().getLongitude());
                            addAddressJsonBean.setProvince(result.getRegeocodeAddress().getProvince());
                            addAddressJsonBean.setCity(result.getRegeocodeAddress().getCity());
                            addAddressJsonBean.setDistrict(result.getRegeocodeAddress().getDistrict());
                            addAddressJsonBean.setName(pois.get(position).getTitle());
                            addAddressJsonBean.setLocation(pois.get(position).getSnippet());

                            Choose();
                            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
                LatLonPoint latLonPoint = new LatLonPoint(pois.get(position).getLatLonPoint().getLatitude(), pois.get(position).getLatLonPoint().getLongitude());
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
            }
        });
        rv.setAdapter(mAdapter);
        // The header's title view is filled by onRegeocodeSearched with the province, city and
        // district of the map center.
        rvHeadView = View.inflate(this, R.layout.item_maplocation_head, null);
        tvLocationHeader = rvHeadView.findViewById(R.id.tvTitle);
        mAdapter.setHeaderView(rvHeadView);
        rvTip.setLayoutManager(new LinearLayoutManager(this));
        mAdapterTip = new TipAdapter(R.layout.item_address_hint, hints);
        // Hint items already carry province, city and area names, so no reverse geocode is needed
        // here. After opening the popup the list is hidden, the box is cleared and the keyboard is
        // closed.
        mAdapterTip.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                addAddressJsonBean.setLat("" + hints.get(i).getLatLonPoint().getLatitude());
                addAddressJsonBean.setLng("" + hints.get(i).getLatLonPoint().getLongitude());
                addAddressJsonBean.setProvince(hints.get(i).getProvinceName());
                addAddressJsonBean.setCity(hints.get(i).getCityName());
                addAddressJsonBean.setDistrict(hints.get(i).getAdName());
                addAddressJsonBean.setName(hints.get(i).getTitle());
                addAddressJsonBean.setLocation(hints.get(i).getSnippet());
                Choose();
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                rvTip.setVisibility(View.GONE);
                etSearch.clearFocus();
                // Clearing the text fires afterTextChanged, which starts another keyword search
                // with an empty string.
                etSearch.setText("");
                hideKeyboard(etSearch);
            }
        });
        rvTip.setAdapter(mAdapterTip);

    }

    @Override
    protected void initData() {
        // The map is fetched only once. The map view's onCreate in initView must run before this
        // call.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);//连续定位，定位蓝点随设备方向旋转
        myLocationStyle.interval(2000);
        // A fully transparent stroke and fill keep the accuracy circle around the location dot
        // from showing.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));//设置缩放级别
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        settings.setScaleControlsEnabled(true);//比例尺显示
        settings.setLogoPosition(0);
        // Requests a single location fix. When it arrives the camera moves, and the finished move
        // loads the region text and the nearby list.
        goLocation();

        // onCameraChange is left empty, so dragging does no work until the camera settles in
        // onCameraChangeFinish.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // For each settled position: pulse the center pin, reverse-geocode the target,
                // then search the fixed keyword within a 1000 m radius of the target. This search
                // has its own listener, so its results go straight to pois whatever type holds.
                animTranslate();
                getGeocodeSearch(cameraPosition.target);
                type = 2;
                query2 = new PoiSearch.Query("住宅", "");
                query2.setPageSize(50);
                query2.setPageNum(0);
                poiSearch2 = new PoiSearch(Map2Activity.this, query2);
                poiSearch2.setBound(new PoiSearch.SearchBound(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 1000));
                poiSearch2.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {
                        // A failed or null result leaves the previous nearby list on screen.
                        if (i != 1000 || poiResult == null) return;
                        pois.clear();
                        pois.addAll(poiResult.getPois());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                poiSearch2.searchPOIAsyn();
            }
        });
        // Posting to the decor view delays the popup until the window is attached, because
        // showAtLocation needs the anchor's window. At this point the bean's location is still
        // null, so the popup shows the select panel instead of address details.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Choose();
                popupWindow.showAtLocation(rlMap, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * High accuracy with setOnceLocation(true) gives a single callback. onLocationChanged then
     * stops, destroys and nulls the client, so onDestroy only cleans it up if no fix ever came.
     */
    private void goLocation() {
        //声明AMapLocationClient类对象
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        //设置为仅定位一次
        mLocationOption.setInterval(-1000);
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    private Marker centerMarker;
    private AnimatorSet animatorSet;

    /**
     * Replaces any earlier center marker with a new one at target. It spins the marker from its
     * angle minus 180 back to its angle over 360 ms, for example from -180 to 0 when the angle is
     * 0.
     */
    private void setMarker(LatLng target) {
        if (centerMarker != null) centerMarker.remove();
        centerMarker = aMap.addMarker(new MarkerOptions().position(target).title("").snippet(""));

        Animation animation = new RotateAnimation(centerMarker.getRotateAngle() - 180, centerMarker.getRotateAngle(), 0f, 0f, 0f);
        animation.setDuration(360);//从startangle旋转到endangle花费的时间
        animation.setInterpolator(new LinearInterpolator());
        centerMarker.setAnimation(animation);
        centerMarker.startAnimation();
    }

    /**
     * The animator set is built on first use and reused later. It scales the pin image 1 to 0.5 to
     * 1 on both axes together over 300 ms.
     */
    public void animTranslate() {
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivLocation, "scaleX", 1, 0.5f, 1f).setDuration(300);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivLocation, "scaleY", 1, 0.5f, 1f).setDuration(300);
            animatorSet.playTogether(scaleX, scaleY);
        }
        animatorSet.start();
    }

    private GeocodeSearch geocoderSearch;

    /**
     * One GeocodeSearch is created and reused, searching 1000 m around target. The answer arrives
     * in onRegeocodeSearched. If moves overlap, whichever answer arrives last stays on screen.
     */
    private void getGeocodeSearch(LatLng target) {
        if (geocoderSearch == null) {
            geocoderSearch = new GeocodeSearch(this);
        }
        geocoderSearch.setOnGeocodeSearchListener(this);
        LatLonPoint latLonPoint = new LatLonPoint(target.latitude, target.longitude);
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == 1000) {
            this.regeocodeResult = regeocodeResult;
            tvLocationHeader.setText(regeocodeResult.getRegeocodeAddress().getProvince() + (TextUtils.equals(regeocodeResult.getRegeocodeAddress().getCity(), regeocodeResult.getRegeocodeAddress().getProvince()) ? "" : regeocodeResult.getRegeocodeAddress().getCity()) + regeocodeResult.getRegeocodeAddress().getDistrict());
            tvLocation.setText("当前位置：" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Receives only the keyword search started by the text watcher, because the camera search has
     * its own listener. The full result list is logged as JSON before being routed by type.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == 1000) {
            Log.d("hhh", "-----------------" + new Gson().toJson(poiResult.getPois()));
            if (type == 2) {
                rvTip.setVisibility(View.VISIBLE);
                hints.clear();
                hints.addAll(poiResult.getPois());
                mAdapterTip.notifyDataSetChanged();
            } else if (type == 1) {
                pois.clear();
                pois.addAll(poiResult.getPois());
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    PoiSearch poiSearch;
    PoiSearch poiSearch2;
    PoiSearch.Query query;
    PoiSearch.Query query2;

    /**
     * A fix with error code 0 recenters the map. After either branch the client is stopped,
     * destroyed and set to null, so no further fixes arrive.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
            Log.e("AMapLocation", aMapLocation.toStr());
            setMapCenter(aMapLocation);
        } else {
            Log.e("AmapError", "location Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        }
        /**
         * 停止定位后，本地定位服务并不会被销毁
         */
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
        mlocationClient = null;
    }

    private void setMapCenter(AMapLocation aMapLocation) {
        // Animates to the fix at zoom 15 with no tilt or bearing over 300 ms. The end of this move
        // triggers onCameraChangeFinish.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15f, 0f, 0f)), 300L, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // The location client is released here only if onLocationChanged never ran, since that
        // callback nulls the field.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Back closes the screen through ViewManager. Tapping the current-location text uses the
     * reverse-geocoded map center as the address.
     */
    @OnClick({R.id.ll_back, R.id.tvLocation})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tvLocation) {
            if (regeocodeResult == null) return;
            // Coordinates come from the query point, which is the map center, rather than from the
            // returned address.
            addAddressJsonBean.setLat("" + regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
            addAddressJsonBean.setLng("" + regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
            addAddressJsonBean.setProvince(regeocodeResult.getRegeocodeAddress().getProvince());
            addAddressJsonBean.setCity(regeocodeResult.getRegeocodeAddress().getCity());
            addAddressJsonBean.setDistrict(regeocodeResult.getRegeocodeAddress().getDistrict());
            // Removes the joined province, city and district from the formatted address. For
            // example, with A, B and C and the address "ABC Road 1", the location becomes " Road
            // 1". If that joined text does not appear literally in the address, nothing is
            // removed.
            addAddressJsonBean.setLocation(regeocodeResult.getRegeocodeAddress().getFormatAddress().replace(regeocodeResult.getRegeocodeAddress().getProvince()
                    + regeocodeResult.getRegeocodeAddress().getCity()
                    + regeocodeResult.getRegeocodeAddress().getDistrict(), ""));
            Choose();
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * The popup and every view field below are rebuilt by each Choose call and point into the
     * latest popup's content.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rl_addressInfo;
    private LinearLayout ll_selected;
    private LinearLayout ll_selected1;
    private LinearLayout ll_selected2;
    private EditText et_address;
    private EditText et_name;
    private EditText et_phone;
    private TextView tv_info1;
    private TextView tv_info2;
    private TextView tv_update;
    private TextView tv_tab1;
    private TextView tv_tab2;
    private TextView tv_tab3;
    private ImageView iv_select1;
    private ImageView iv_select2;
    private TextView tv_save;

    /**
     * sex is 1 or 2 depending on which row was tapped last. table holds the chosen label, or ""
     * when none is chosen. Both belong to the activity, so they keep their values when Choose
     * builds a new popup.
     */
    private int sex = 1;
    private String table = "";

    /**
     * Builds a new full-screen, transparent, focusable popup and dims the window to alpha 0.6. It
     * does not show the popup, so each caller calls showAtLocation next. With no location in the
     * bean it shows the select panel; otherwise it shows the place name and the full region plus
     * location.
     */
    public void Choose() {
        popupWindow = new PopupWindow(mContext);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏软键盘
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        View contentView = getLayoutInflater().inflate(R.layout.popup_address, null);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.ani_bottom);

        rl_addressInfo = contentView.findViewById(R.id.rl_addressInfo);
        ll_selected = contentView.findViewById(R.id.ll_selected);
        ll_selected1 = contentView.findViewById(R.id.ll_selected1);
        ll_selected2 = contentView.findViewById(R.id.ll_selected2);

        et_address = contentView.findViewById(R.id.et_address);
        et_name = contentView.findViewById(R.id.et_name);
        et_phone = contentView.findViewById(R.id.et_phone);

        tv_info1 = contentView.findViewById(R.id.tv_info1);
        tv_info2 = contentView.findViewById(R.id.tv_info2);
        tv_update = contentView.findViewById(R.id.tv_update);
        tv_tab1 = contentView.findViewById(R.id.tv_tab1);
        tv_tab2 = contentView.findViewById(R.id.tv_tab2);
        tv_tab3 = contentView.findViewById(R.id.tv_tab3);
        iv_select1 = contentView.findViewById(R.id.iv_select1);
        iv_select2 = contentView.findViewById(R.id.iv_select2);
        tv_save = contentView.findViewById(R.id.tv_save);
        if (addAddressJsonBean.getLocation() == null) {
            rl_addressInfo.setVisibility(View.GONE);
            ll_selected.setVisibility(View.VISIBLE);
        } else {
            rl_addressInfo.setVisibility(View.VISIBLE);
            ll_selected.setVisibility(View.GONE);
            tv_info1.setText(addAddressJsonBean.getName());
            tv_info2.setText(addAddressJsonBean.getProvince() + addAddressJsonBean.getCity() + addAddressJsonBean.getDistrict() + addAddressJsonBean.getLocation());
        }

        // Tapping either panel dismisses the popup. The dismiss listener also restores the
        // brightness, so lighton runs twice, which does no harm.
        rl_addressInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                lighton();
            }
        });

        ll_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                lighton();
            }
        });

        ll_selected1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_select1.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
                iv_select2.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                sex = 1;

            }
        });

        ll_selected2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_select1.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                iv_select2.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
                sex = 2;
            }
        });

        // The three tabs act as a radio group that can be switched off. Tapping the selected tab
        // clears table; tapping another tab selects it and resets the other two. For example, with
        // "家" chosen, tapping tv_tab2 sets "公司" and resets tab1 and tab3.
        tv_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (table) {
                    case "家":
                        table = "";
                        tv_tab1.setTextColor(getResources().getColor(R.color.black));
                        tv_tab1.setBackground(getResources().getDrawable(R.drawable.bg_line_5));
                        break;
                    default:
                        table = "家";
                        tv_tab1.setTextColor(getResources().getColor(R.color.white));
                        tv_tab1.setBackground(getResources().getDrawable(R.drawable.bg_round_5_app));
                        break;
                }
                tv_tab2.setTextColor(getResources().getColor(R.color.black));
                tv_tab2.setBackground(getResources().getDrawable(R.drawable.bg_line_5));
                tv_tab3.setTextColor(getResources().getColor(R.color.black));
                tv_tab3.setBackground(getResources().getDrawable(R.drawable.bg_line_5));
            }
        });
        tv_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (table) {
                    case "公司":
                        table = "";
                        tv_tab2.setTextColor(getResources().getColor(R.color.black));
                        tv_tab2.setBackground(getResources().getDrawable(R.drawable.bg_line_5));
                        break;
                    default:
                        table = "公司";
                        tv_tab2.setTextColor(getResources().getColor(R.color.white));
                        tv_tab2.setBackground(getResources().getDrawable(R.drawable.bg_round_5_app));
                        break;
                }
                tv_tab1.setTextColor(getResources().getColor(R.color.black));
                tv_tab1.setBackground(getResources().getDrawable(R.drawable.bg_line_5));
                tv_tab3.setTextColor(getResources().getColor(R.color.black));
                tv_tab3.setBackground(getResources().getDrawable(R.drawable.bg_line_5));
            }
        });
        tv_tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (table) {
                    case "学校":
                        table = "";
                        tv_tab3.setTextColor(getResources().getColor(R.color.black));
                        tv_tab3.setBackground(getResources().getDrawable(R.drawable.bg_line_5));
                        break;
                    default:
                        table = "学校";
                        tv_tab3.setTextColor(getResources().getColor(R.color.white));
                        tv_tab3.setBackground(getResources().getDrawable(R.drawable.bg_round_5_app));
                        break;
                }
                tv_tab2.setTextColor(getResources().getColor(R.color.black));
                tv_tab2.setBackground(getResources().getDrawable(R.drawable.bg_line_5));
                tv_tab1.setTextColor(getResources().getColor(R.color.black));
                tv_tab1.setBackground(getResources().getDrawable(R.drawable.bg_line_5));
            }
        });

        // The address is read before anything changes, so the house number is added to the picked
        // location once per successful save. Name and phone overwrite the picked place title
        // before validation runs.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String address = addAddressJsonBean.getLocation();
                addAddressJsonBean.setUid(GlobalInfo.getUserId());
                addAddressJsonBean.setLabel(table);
                addAddressJsonBean.setSex("" + sex);
                addAddressJsonBean.setName(et_name.getText().toString()); //收货人姓名
                addAddressJsonBean.setPhone(et_phone.getText().toString()); //收获人电话
                // The checks run in order: coordinates, house number, label, name, phone. The
                // first failure shows a toast and returns, leaving the popup open.
                if (addAddressJsonBean.getLat() == null || addAddressJsonBean.getLat().equals("")) {
                    ToastUtils.showLongToast("请选择地址");
                    return;
                }
                if (et_address.getText().toString().equals("")) {
                    ToastUtils.showLongToast("请填写门牌号");
                    return;
                }
                if (table.equals("")) {
                    ToastUtils.showLongToast("请选择标签");
                    return;
                }
                if (addAddressJsonBean.getName().equals("")) {
                    ToastUtils.showLongToast("请填写收货人姓名");
                    return;
                }
                if (addAddressJsonBean.getPhone().equals("")) {
                    ToastUtils.showLongToast("请填写收货人手机号码");
                    return;
                }
                // The house number is joined with no separator, so "Road 1" and "Room 5" become
                // "Road 1Room 5".
                addAddressJsonBean.setLocation(address + et_address.getText().toString());
                addAddress();
                popupWindow.dismiss();
                lighton();

            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });

    }

    /**
     * Sets the window alpha back to 1, undoing the 0.6 dimming applied in Choose.
     */
    private void lighton() {
        final WindowManager.LayoutParams lp = Map2Activity.this.getWindow().getAttributes();
        lp.alpha = 1f;
        Map2Activity.this.getWindow().setAttributes(lp);
    }

    /**
     * One bean is shared by all three pickers, the popup and the request. Pickers overwrite the
     * geographic fields, and save writes the user fields. Its location is null until the first
     * pick, and Choose uses that to pick the panel.
     */
    private AddAddressJsonBean addAddressJsonBean = new AddAddressJsonBean();

    /**
     * Serializes the whole bean with Gson and posts it as a JSON body. A result of "0" shows the
     * server note, sets result code 2 and closes the screen. Any other result, failure or error
     * only shows a toast, leaving the popup closed and the screen open.
     */
    private void addAddress() {
        new HttpClient.Builder()
                .loader(Map2Activity.this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/saveShopAddress")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(addAddressJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean responseInfo) {
                        if ("0".equals(responseInfo.getResult())) {
                            ToastUtils.showShortToast(responseInfo.getResultNote());
                            setResult(2);
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(responseInfo.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int stateCode, String errorMessage) {
                        ToastUtils.showShortToast(errorMessage);
                    }
                });
    }
}
