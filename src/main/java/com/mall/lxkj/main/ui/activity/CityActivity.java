/*
 * Lets the user pick a city and returns it to the caller with result code 1 and the extras city
 * and cid. initView builds the list from a header-wrapped CityAdapter, a sticky letter decoration
 * and a side index bar, then starts a one-shot AMap location request and fetches the city list.
 * The fetched entries fill cityList, which getCityId searches to turn a name into its cid, and
 * initDatas turns them into CityBean rows shared by the adapter, index bar and decoration. The
 * located city is saved and shown in tvCity, and tapping it returns it only when cityList holds a
 * matching id.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.NullJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.CityAdapter;
import com.mall.lxkj.main.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.mall.lxkj.main.adapter.ViewHolder;
import com.mall.lxkj.main.entity.CityBean;
import com.mall.lxkj.main.entity.CityListBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;

    private static final String TAG = "gd";
    private LinearLayoutManager mManager;
    private CityAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * Row data shared by the adapter, index bar and decoration; it is null until initDatas runs,
     * so each of the three receives the new list there.
     */
    private List<CityBean> mDatas;
    private SuspensionDecoration mDecoration;
    /**
     * Both start empty and change only when a location fix succeeds.
     */
    private String adCode = "";
    private String city = "";
    /**
     * Server city list; getCityId scans it in order.
     */
    private List<CityListBean.DataListBean> cityList = new ArrayList<>();

    @BindView(R.id.indexBar)
    IndexBar mIndexBar;

    @BindView(R.id.tv_city)
    TextView tvCity;

    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                //解析定位结果
                if (aMapLocation.getErrorCode() == 0) {
                    Log.i(TAG, "当前定位结果来源-----" + aMapLocation.getLocationType());//获取当前定位结果来源
                    Log.i(TAG, "纬度 ----------------" + aMapLocation.getLatitude());//获取纬度
                    Log.i(TAG, "经度-----------------" + aMapLocation.getLongitude());//获取经度
                    Log.i(TAG, "精度信息-------------" + aMapLocation.getAccuracy());//获取精度信息
                    Log.i(TAG, "地址-----------------" + aMapLocation.getAddress());//地址
                    Log.i(TAG, "国家信息-------------" + aMapLocation.getCountry());//国家信息
                    Log.i(TAG, "省信息---------------" + aMapLocation.getProvince());//省信息
                    Log.i(TAG, "城市信息-------------" + aMapLocation.getCity());//城市信息
                    Log.i(TAG, "城区信息-------------" + aMapLocation.getDistrict());//城区信息
                    Log.i(TAG, "街道信息-------------" + aMapLocation.getStreet());//街道信息
                    Log.i(TAG, "街道门牌号信息-------" + aMapLocation.getStreetNum());//街道门牌号信息
                    Log.i(TAG, "城市编码-------------" + aMapLocation.getCityCode());//城市编码
                    Log.i(TAG, "地区编码-------------" + aMapLocation.getAdCode());//地区编码
                    Log.i(TAG, "当前定位点的信息-----" + aMapLocation.getAoiName());//获取当前定位点的AOI信息
                    city = aMapLocation.getCity();
                    adCode = aMapLocation.getAdCode();

                    // The cid is looked up in cityList at the moment of the fix, so a fix that
                    // arrives before getCityList succeeds stores the single space getCityId
                    // returns for an unknown name.
                    SPUtils.getInstance("city").put("cityName", city);
                    SPUtils.getInstance("city").put("cityId", getCityId(city));

                    tvCity.setText(city);

                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return (R.layout.activity_city);
    }

    @Override
    protected void initView() {
        titleText.setText("选择城市");

        // The same manager is passed to the index bar so that tapping a letter can scroll this
        // list.
        recyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));

        mAdapter = new CityAdapter(this, mDatas);

        // Header rows show a plain city string, so the header's data object is cast to String.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                holder.setText(R.id.tvCity, (String) o);
            }
        };
        recyclerView.setAdapter(mHeaderAdapter);


        // Given the header count so the sticky letters skip the header rows.
        mDecoration = new SuspensionDecoration(this, mDatas).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount());

        recyclerView.addItemDecoration(mDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //indexBar初始化
        mIndexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager


        // Row names come from cityList, so their cid is found; when names repeat, the first
        // matching entry's cid is sent.
        mAdapter.setOnCityChooseListener(new CityAdapter.onCityChooseListener() {
            @Override
            public void onCityChoose(String city) {
                Intent intent = new Intent();
                intent.putExtra("city", city);
                intent.putExtra("cid", getCityId(city));
                setResult(1, intent);
                finish();
            }
        });

        // Both requests are started here, and the location listener's saved cityId depends on
        // whether cityList has loaded by the time the fix arrives.
        startLocaion();

        getCityList();
    }

    @OnClick({R.id.ll_back, R.id.iv_shauxin, R.id.tv_city})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_shauxin) {
            //刷新
            startLocaion();
        } else if (id == R.id.tv_city) {
            //当前定位的城市
            Intent intent = new Intent();

            // getCityId returns a blank id for cities not in the list
            if ("".equals(getCityId(city).trim())) {
                // getCityId's not-found value is a single space, which trims to the empty string
                // tested above.
                ToastUtils.showShortToast("当前城市暂未开通！");
                return;
            }

            intent.putExtra("city", city);
            intent.putExtra("cid", getCityId(city));
            setResult(1, intent);
            finish();
        }
    }

    /**
     * 获取地区列表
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
                    public void onSuccess(CityListBean data) {
                        // Any result other than "0" counts as failure; its note is shown and
                        // cityList is left unchanged.
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                            return;
                        }

                        // Entries are appended to cityList, then the whole list is turned into
                        // rows.
                        cityList.addAll(data.getDataList());

                        // 初始化数据
                        initDatas(cityList);
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtils.showShortToast(s);
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtils.showShortToast(s);
                    }
                });
    }

    /**
     * Returns the cid of the first entry whose name equals name exactly, or a single space when
     * none does; name must not be null because equals is called on it.
     */
    private String getCityId(String name) {
        for (int i = 0; i < cityList.size(); i++) {
            if (name.equals(cityList.get(i).getName())) {
                return cityList.get(i).getCid();
            }
        }
        return " ";
    }

    /**
     * Rebuilds mDatas from scratch with one CityBean per entry in list order, then gives that list
     * to the index bar, adapter and decoration; the index bar is redrawn and the wrapper adapter
     * notified so the rows appear.
     */
    private void initDatas(List<CityListBean.DataListBean> cityList) {
        mDatas = new ArrayList<>();

        for (int i = 0; i < cityList.size(); i++) {
            CityBean bean = new CityBean();
            bean.setCity(cityList.get(i).getName());//城市名称
            mDatas.add(bean);
        }

        //indexbar初始化并设置数据
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())//设置HeaderView数量
                .invalidate();


        mAdapter.setDatas(mDatas);
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(mDatas);
    }

    /**
     * Each call creates a new client for a single fix; the previous client is destroyed first.
     */
    public void startLocaion() {
        // Destroying the old client keeps a refresh tap from leaving an earlier client running
        // beside the new one.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Releases the client created by startLocaion, if one exists, before the activity is
        // destroyed.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
