/*
 * Edits one shipping address as a form. The text inputs are read directly at save time, while the
 * chosen region and the default flag are kept in fields: province, city, district and defaults. In
 * edit mode initView fills those fields and the inputs from the passed address; otherwise they
 * start as "" and "0". The region fields change only through the three-level picker, whose lists
 * are parsed from province.json the first time it opens and then reused. Saving checks the form
 * and posts it as JSON. Deleting posts the address id after a confirm dialog. On a server result
 * of "0" either call sets the activity result and finishes.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.mall.lxkj.main.entity.AddressListBean;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 新增/编辑电商收货地址: type 1 adds, type 2 edits the "addressBean" extra. A save or a delete
 * returns result 2 to AddressListActivity.
 */
public class AddressEditActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_nickname)
    ClearEditText etNickname;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_ssq_address)
    TextView tvSsqAddress;
    @BindView(R.id.et_detailed_address)
    ClearEditText etDetailedAddress;
    @BindView(R.id.iv_default)
    ImageView ivDefault;

    //1=新增，2=编辑
    private int type = 1;
    /**
     * Never null after initView: when no extra is passed an empty bean is used, so its getters can
     * be called in both modes.
     */
    private AddressListBean.DataListBean addressBean;
    //默认地址 0=否 1=是
    private String defaults = "0";
    /**
     * Region parts as picked or loaded: region() joins them for display and saveAddress sends each
     * one separately. An empty province marks the region as not yet chosen.
     */
    private String province = "";
    private String city = "";
    private String district = "";

    /**
     * Three parallel picker columns with the same indexing: options2Items.get(p) holds the city
     * names of province p, and options3Items.get(p).get(c) holds the districts of city c in it.
     * They stay empty until the picker first opens.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView() {
        // Any value other than 2 is treated as add mode, since only type == 2 is tested below.
        type = getIntent().getIntExtra("type", 1);
        addressBean = (AddressListBean.DataListBean) getIntent().getSerializableExtra("addressBean");
        if (addressBean == null) {
            addressBean = new AddressListBean.DataListBean();
        }
        // The label is set in both modes, but the delete button is made visible only when editing.
        tvRight.setText("删除");
        if (type == 2) {
            titleText.setText("编辑收货地址");
            tvRight.setVisibility(View.VISIBLE);
            // Null parts become "", so region() and the empty-province check in the save branch
            // never meet null.
            province = nonNull(addressBean.getProvince());
            city = nonNull(addressBean.getCity());
            district = nonNull(addressBean.getDistrict());
            // Anything other than exactly "1" counts as not default, so the toggle starts from a
            // known value.
            defaults = "1".equals(addressBean.getDefaults()) ? "1" : "0";
            etNickname.setText(addressBean.getName());
            etPhone.setText(addressBean.getPhone());
            tvSsqAddress.setText(region());
            etDetailedAddress.setText(addressBean.getLocation());
        } else {
            titleText.setText("新增收货地址");
            tvRight.setVisibility(View.GONE);
        }
        // This runs after both branches, so the check icon always matches defaults, which is "0"
        // in add mode.
        ivDefault.setImageResource("1".equals(defaults) ? R.mipmap.ok_on : R.mipmap.ok_off);
    }

    @OnClick({R.id.ll_back, R.id.tv_right, R.id.tv_ssq_address, R.id.iv_default, R.id.tv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_right) {
            OkDialog dialog = new OkDialog.Builder(AddressEditActivity.this)
                    .setMessage("确定删除该地址？")
                    .setTitle("确认")
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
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
        } else if (id == R.id.tv_ssq_address) {
            // The keyboard is hidden before the region picker opens, with etNickname passed to the
            // base class's helper.
            hideKeyboard(etNickname);
            showPickerView();
        } else if (id == R.id.iv_default) {
            // Flips defaults between "0" and "1" and redraws the icon. The value is only sent when
            // saving.
            defaults = "1".equals(defaults) ? "0" : "1";
            ivDefault.setImageResource("1".equals(defaults) ? R.mipmap.ok_on : R.mipmap.ok_off);
        } else if (id == R.id.tv_save) {
            // Checks run in form order, and only the first missing item is toasted. The region
            // check looks at province alone, because onOptionsSelect always sets all three parts
            // together.
            if ("".equals(etNickname.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入收货人姓名");
            } else if ("".equals(etPhone.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入手机号码");
            } else if ("".equals(province)) {
                ToastUtils.showShortToast("请选择所在地区");
            } else if ("".equals(etDetailedAddress.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入详细地址");
            } else {
                saveAddress();
            }
        }
    }

    /**
     * Maps null to "" for the getters of the passed address.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Drops the city when it repeats the province name. For example, province "A", city "A",
     * district "B" shows "AB", while "A", "C", "B" shows "ACB".
     */
    private String region() {
        return province.equals(city) ? province + district : province + city + district;
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        // Builds the request from the trimmed inputs and from the region and default fields. setId
        // is called only when editing an address that has an id, so in add mode it is never
        // called.
        AddAddressJsonBean bean = new AddAddressJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        if (type == 2 && addressBean.getId() != null) {
            bean.setId(addressBean.getId());
        }
        bean.setName(etNickname.getText().toString().trim());
        bean.setPhone(etPhone.getText().toString().trim());
        bean.setProvince(province);
        bean.setCity(city);
        bean.setDistrict(district);
        bean.setLocation(etDetailedAddress.getText().toString().trim());
        bean.setDefaults(defaults);
        // Posts the bean, serialized by Gson, as a JSON body and parses the reply into BaseBean.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/saveStoreAddress")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // A result other than "0" shows the server's note and leaves the screen
                        // open for another try. On "0" the note is shown too, and then result 2 is
                        // set before finishing.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        ToastUtils.showShortToast(bean.getResultNote());
                        // The result has to be set before the activity finishes, or the caller
                        // will not receive it.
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
        // The address id goes into the ids field, not id. The delete button is visible only in
        // edit mode, so this runs only there.
        bean.setIds(addressBean.getId());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/delStoreAddress")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Same handling as saving: on "0" the caller gets result 2 and this screen
                        // closes; otherwise the note is shown and nothing changes.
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
     * 选择省市区
     */
    private void showPickerView() {
        // Region data is parsed once, and later opens reuse the lists. If parsing produced
        // nothing, the next open tries again.
        if (options1Items.isEmpty()) {
            initJsonData();
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three selected indices address the parallel lists directly, so the columns
                // must have been built in the same order as options1Items. A city without
                // districts yields "" as its district.
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                district = options3Items.get(options1).get(option2).get(options3);
                tvSsqAddress.setText(region());
            }
        }).setTitleText("所在地区")
                .setDividerColor(getResources().getColor(R.color.app_color))
                .setSubmitColor(getResources().getColor(R.color.app_color))
                .setCancelColor(getResources().getColor(R.color.gray_66))
                .setTextColorCenter(getResources().getColor(R.color.app_color))
                .setContentTextSize(20)
                .build();
        // Passing all three lists links the columns: changing the province reloads the city and
        // district columns through the same indices.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Loads province.json through GetJsonDataUtil and flattens it into the three picker columns.
     * options2Items and options3Items are appended to, never cleared, so this relies on being
     * called only while they are empty, which the check in showPickerView ensures.
     */
    private void initJsonData() {
        String jsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(jsonData);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                cityList.add(jsonBean.get(i).getCityList().get(c).getName());
                ArrayList<String> cityAreaList = new ArrayList<>();
                // A city with a null or empty area list gets a single "" entry. The district
                // column then always has an index 0 to select, and district becomes "" for that
                // city.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                provinceAreaList.add(cityAreaList);
            }
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
    }

    /**
     * Maps each array element to a JsonBean with Gson. On any exception the stack trace is printed
     * and the beans parsed so far are returned, so bad JSON gives a short or empty list instead of
     * a crash.
     */
    private ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                detail.add(gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
