/*
 * Drives a screen that adds or edits a saved delivery address, with the integer "type" extra
 * choosing the mode: 1 adds, and 2 edits and loads the record named by "addressId". The form is
 * filled either by getAddress from the server or by the map screen's reply in onActivityResult,
 * which also sets the province, city, district and coordinate fields that a save sends.
 * onViewClicked handles every bound click. Back compares the inputs with the values captured at
 * load and warns before leaving if they differ, save checks required fields and then calls
 * addAddress, and delete asks for confirmation and then calls deleteAddress. A successful save or
 * delete sets result code 2 and closes the screen.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.JsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.GetJsonDataUtil;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.AddAddressJsonBean;
import com.mall.lxkj.main.entity.AddressDetailsBean;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 编辑收货地址
 */
public class AddressEditFoodsActivity extends BaseActivity implements OnAddressSelectedListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.et_nickname)
    ClearEditText etNickname;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_ssq_address)
    ClearEditText etSsqAddress;
    @BindView(R.id.et_detailed_address)
    ClearEditText etDetailedAddress;
    @BindView(R.id.et_detailed_gps)
    ClearEditText etDetailedGps;
    @BindView(R.id.iv_default)
    ImageView ivDefault;//是否默认
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private BottomDialog dialog;
    /**
     * Parallel lists indexed by province position p: options2Items.get(p) holds that province's
     * city names and options3Items.get(p).get(c) holds the districts of city c. initJsonData fills
     * them, and the picker callback reads them with the same indices.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    //1=新增，2=编辑
    private int type = 0;
    //默认地址 0=否 1=是
    private int defaulted = 0;
    /**
     * Current state of the default toggle, while defaulted keeps the value loaded from the server.
     * Back compares the two to detect a change, and save sends this one.
     */
    private int isdefaulted = 0;
    private String addressId = "";//地址id
    /**
     * name, phone, provinces and detaileAddress act as the baseline that back compares against. In
     * add mode they stay "", so any typed text triggers the discard dialog.
     */
    private String name = "";
    private String phone = "";
    /**
     * province, city and district are the values a save sends, set by the map result, the picker,
     * onAddressSelected or the loaded detail, and kept apart from the text shown in etSsqAddress.
     */
    private String province = "";
    private String provinces = "";
    private String city = "";
    private String district = "";
    private String county = "";
    private String provincesB = "";
    private String detaileAddress = "";
    private String lat = "";
    private String lng = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit_foods;
    }

    @Override
    protected void initView() {
        // If the extra is missing, type is 0, neither branch runs, no title is set and no detail
        // is loaded.
        type = getIntent().getIntExtra("type", 0);
        // getStringExtra returns null when the extra is absent, replacing the "" initial value.
        addressId = getIntent().getStringExtra("addressId");
        tvRight.setText("删除");
        if (type == 1) {
            titleText.setText("新增常用地址");
            tvRight.setVisibility(View.GONE);
        } else if (type == 2) {
            titleText.setText("修改常用地址");
            tvRight.setVisibility(View.VISIBLE);
            // Loading runs only in edit mode and is asynchronous, so the form fields stay empty
            // until the response arrives.
            getAddress();
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_all, R.id.tv_right, R.id.ll_address, R.id.iv_default, R.id.tv_save, R.id.iv_dingwei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Checks in order the name, phone, region text, detail text and default toggle
                // against the loaded values, and shows the first mismatch as a discard prompt
                // through ok(). For example, a loaded name "A" edited to "B" opens the dialog,
                // while no changes close the screen directly.
                if (!name.equals(etNickname.getText().toString())) {
                    ok();
                } else if (!phone.equals(etPhone.getText().toString())) {
                    ok();
                } else if (!provinces.equals(etSsqAddress.getText().toString())) {
                    ok();
                } else if (!detaileAddress.equals(etDetailedAddress.getText().toString())) {
                    ok();
                } else if (defaulted != isdefaulted) {
                    ok();
                } else {
                    ViewManager.getInstance().finishActivity();
                }
                break;
            case R.id.ll_all:
                // A tap on the background container hides the soft keyboard.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.tv_right:
                if (type == 1) {

                } else if (type == 2) {
                    // Deletion is offered only in edit mode, and the positive button closes the
                    // dialog before deleteAddress sends the request.
                    OkDialog dialog = new OkDialog.Builder(AddressEditFoodsActivity.this)
                            .setMessage("确定删除？")
                            .setTitle("确认")
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface di, int which) {
                                    di.dismiss();
                                    deleteAddress();
                                }
                            })
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    di.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                }
                break;
            case R.id.ll_address:
            case R.id.iv_dingwei:
                // Both the region row and the locate icon open the map with request code 1, which
                // onActivityResult checks.
                Intent intent = new Intent(this, MapActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_default:
                // Flips between 0 and 1 and swaps the icon to match. Only isdefaulted changes, so
                // defaulted keeps the loaded value for the back check.
                if (isdefaulted == 0) {
                    isdefaulted = 1;
                    ivDefault.setImageResource(R.mipmap.ok_on);
                } else if (isdefaulted == 1) {
                    isdefaulted = 0;
                    ivDefault.setImageResource(R.mipmap.ok_off);
                }
                break;
            case R.id.tv_save:
                // Fields are checked in form order, and the first empty one shows its hint as a
                // toast and stops the save.
                if ("".equals(etNickname.getText().toString())) {
                    ToastUtils.showShortToast(etNickname.getHint());
                    return;
                } else if ("".equals(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(etPhone.getHint());
                    return;
                } else if ("".equals(etSsqAddress.getText().toString())) {
                    ToastUtils.showShortToast(etSsqAddress.getHint());
                    return;
                } else if ("".equals(etDetailedAddress.getText().toString())) {
                    ToastUtils.showShortToast(etDetailedAddress.getHint());
                    return;
                } else {
                    addAddress();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply with result code 2 to request code 1 is applied, and any other combination
        // is ignored.
        if (resultCode == 2) {
            if (requestCode == 1) {
                lat = data.getStringExtra("lat");
                lng = data.getStringExtra("lng");
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                district = data.getStringExtra("district");
                detaileAddress = data.getStringExtra("address");
                // The region text is the three parts joined with no separator, so province "P",
                // city "C" and district "D" give "PCD". The detail and GPS fields both show the
                // returned address.
                etSsqAddress.setText(province + city + district);
                etDetailedAddress.setText(data.getStringExtra("address"));
                etDetailedGps.setText(data.getStringExtra("address"));
            }
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Joins the levels that are not null with two spaces, so province X, city Y, a null county
        // and street Z give "X  Y  Z". The county is stored as district and the street is stored
        // in county.
        String add = (province == null ? "" : province.name)
                + (city == null ? "" : "  " + city.name)
                + (county == null ? "" : "  " + county.name)
                + (street == null ? "" : "  " + street.name);
        this.province = province == null ? "" : province.name;
        this.city = city == null ? "" : city.name;
        this.district = county == null ? "" : county.name;
        this.county = street == null ? "" : street.name;
        dialog.dismiss();
        etSsqAddress.setText(add);
    }

    /**
     * Positive closes the dialog and finishes the screen, dropping unsaved input. Negative only
     * closes the dialog and stays on the form.
     */
    private void ok() {
        OkDialog dialog = new OkDialog.Builder(AddressEditFoodsActivity.this)
                .setMessage("友情提示 \n \n 资料尚未保存，确定放弃？")
                .setTitle("确认")
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                        ViewManager.getInstance().finishActivity();
                    }
                })
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 获取地址详情
     */
    private void getAddress() {
        // The request body carries the user id and the address id, and the response is parsed as
        // AddressDetailsBean.
        AddAddressJsonBean bean = new AddAddressJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setId(addressId);
        new HttpClient.Builder().loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/saveStoreAddress")
                .bodyType(3, AddressDetailsBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build().postJson(new OnResultListener<AddressDetailsBean>() {
            @Override
            public void onSuccess(AddressDetailsBean bean) {
                // A result of "0" means success, and any other value shows the server's note and
                // leaves the form untouched.
                if (!"0".equals(bean.getResult())) {
                    ToastUtils.showShortToast(bean.getResultNote());
                    return;
                }
                if (bean.getResult() != null) {
                    name = bean.getDataobject().getName();
                    phone = bean.getDataobject().getPhone();
                    province = bean.getDataobject().getProvince();
                    city = bean.getDataobject().getCity();
                    district = bean.getDataobject().getArea();
                    // When province and city match, the city is left out, so "M", "M", "D" gives
                    // "MD", while distinct names give "PCD". The result becomes the baseline
                    // region text for the back check.
                    if (province.equals(city)) {
                        provinces = province + district;
                    } else {
                        provinces = province + city + district;
                    }
                    detaileAddress = bean.getDataobject().getAddressdetail();
                    // parseInt throws NumberFormatException if isdefault is null or not numeric.
                    // Copying the value into isdefaulted makes the toggle start out unchanged.
                    defaulted = Integer.parseInt(bean.getDataobject().getIsdefault());
                    isdefaulted = defaulted;
                    etNickname.setText(name);
                    etPhone.setText(phone);
                    etSsqAddress.setText(provinces);
                    etDetailedAddress.setText(detaileAddress);
                    etDetailedGps.setText(detaileAddress);
                    if (defaulted == 1) {
                        ivDefault.setImageResource(R.mipmap.ok_on);
                    } else {
                        ivDefault.setImageResource(R.mipmap.ok_off);
                    }
                }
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

    /**
     * 提交地址
     */
    private void addAddress() {
        // The id is set only when addressId is not "", so a missing id leaves it out of the body.
        // Sex and label are fixed values.
        final AddAddressJsonBean bean = new AddAddressJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        if (!"".equals(addressId)) {
            bean.setId(addressId);
        }
        bean.setName(etNickname.getText().toString());
        bean.setPhone(etPhone.getText().toString());
        bean.setProvince(province);
        bean.setCity(city);
        bean.setDistrict(district);
        // Region parts and coordinates come from fields, not from the region text box, while the
        // location is the trimmed detail text.
        bean.setLocation(etDetailedAddress.getText().toString().trim());
        bean.setLat(lat);
        bean.setLng(lng);
        bean.setSex("1");
        bean.setLabel("公司");
        // Sends the toggle as "0" or "1".
        bean.setDefaults(String.valueOf(isdefaulted));
        new HttpClient.Builder().loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/saveShopAddress")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build().postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (!"0".equals(bean.getResult())) {
                    ToastUtils.showShortToast(bean.getResultNote());
                    return;
                }
                // On success the server's note is shown, and result code 2 is set for the calling
                // screen before it closes.
                ToastUtils.showShortToast(bean.getResultNote());
                setResult(2);
                ViewManager.getInstance().finishActivity();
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

    /**
     * 删除地址
     */
    private void deleteAddress() {
        AddAddressJsonBean bean = new AddAddressJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        // The delete body passes the address id through setIds, not setId.
        bean.setIds(addressId);
        new HttpClient.Builder().loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/delStoreAddress")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build().postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (!"0".equals(bean.getResult())) {
                    ToastUtils.showShortToast(bean.getResultNote());
                    return;
                }
                ToastUtils.showShortToast(bean.getResultNote());
                setResult(2);
                ViewManager.getInstance().finishActivity();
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

    /**
     * 展开地址选择
     */
    private void showPickerView() {
        // Rebuilds the region lists from the asset each time before the picker opens.
        initJsonData();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indices pick a province, a city and a district from the parallel
                // lists. The shown text follows the same rule as getAddress and leaves out the
                // city when it equals the province.
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                district = options3Items.get(options1).get(option2).get(options3);
                if (province.equals(city)) {
                    provincesB = options1Items.get(options1).getPickerViewText()
                            + options3Items.get(options1).get(option2).get(options3);
                } else {
                    provincesB = options1Items.get(options1).getPickerViewText()
                            + options2Items.get(options1).get(option2)
                            + options3Items.get(options1).get(option2).get(options3);
                }
                etSsqAddress.setText(provincesB);
            }
        }).setTitleText("所在地区")
                .setDividerColor(getResources().getColor(R.color.app_yellow))
                .setSubmitColor(getResources().getColor(R.color.app_yellow))
                .setCancelColor(getResources().getColor(R.color.gray_66))
                .setTextColorCenter(getResources().getColor(R.color.app_yellow))
                .setContentTextSize(20)
                .build();
        // The three parallel lists are passed to the picker, whose linked columns use the same
        // positions the callback reads.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void initJsonData() {
        // Reads the bundled "province.json" asset as a string and parses it into province beans.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city with no areas gets a single "" entry, so index 0 of its district column
                // still resolves and yields an empty district.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);
            }
            // One entry per province is appended, in the same order as options1Items, which keeps
            // the three lists aligned by index.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses a JSON array and maps each element to JsonBean with Gson. On any exception, including
     * an element that is not an object, it prints the stack trace and returns the beans parsed so
     * far, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
