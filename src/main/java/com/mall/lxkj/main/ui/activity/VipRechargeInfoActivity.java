/*
 * Lets the user buy a monthly package for information publishing. The user picks a region in a
 * three-level province/city/district picker built from the province.json asset, and confirming it
 * loads that district's monthly plans. Picking a plan from a popup fills in the price and duration
 * fields, and the pay button places an order and then pays it over the channel held in type. The
 * district, month, price, orderNum and type fields carry state between these steps: the order uses
 * whatever district and month are set, and every pay request sends the orderNum stored by the
 * order response. Balance payment ends inside its own response handler, while Alipay and WeChat
 * payments end in the PayResultListener methods.
 */
package com.mall.lxkj.main.ui.activity;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.AliPayData0;
import com.mall.lxkj.common.bean.JsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.GetJsonDataUtil;
import com.mall.lxkj.common.utils.MD5Utils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.PayPwdDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.AddVipOnlineBean;
import com.mall.lxkj.main.entity.InfoMonthPriceBean;
import com.mall.lxkj.main.entity.PayJsonBean;
import com.mall.lxkj.main.utils.Utils;
import com.mall.lxkj.myapplication.data.WeChatData;
import com.mall.lxkj.myapplication.payUtils.PayResultListener;
import com.mall.lxkj.myapplication.payUtils.PayUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Opened through the ARouter path /info/pay. The activity passes itself to PayUtils.getInstance,
 * and the PayResultListener methods near the end of the class handle how an Alipay or WeChat
 * payment ends.
 */
@Route(path = "/info/pay")
public class VipRechargeInfoActivity extends BaseActivity implements PayResultListener {

    @BindView(R2.id.title_text)
    TextView titleText;
    /**
     * Shows the selected district name, the third picker level, not the city.
     */
    @BindView(R2.id.tv_city)
    TextView tvCity;//城市
    @BindView(R2.id.tv_vip)
    TextView tvVip;
    /**
     * tvTimes, tvTimes2 and tvTimes3 show the chosen plan's display duration, stick duration and
     * free times. They are blanked whenever a new plan list loads.
     */
    @BindView(R2.id.tv_times)
    TextView tvTimes;
    @BindView(R2.id.tv_times2)
    TextView tvTimes2;
    @BindView(R2.id.tv_times3)
    TextView tvTimes3;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.iv_wxPay)
    ImageView ivWxPay;
    @BindView(R2.id.iv_aliPay)
    ImageView ivAliPay;
    @BindView(R2.id.iv_balance)
    ImageView ivBalance;

    /**
     * Payment channel code used on this screen: "0" balance, "1" Alipay, "2" WeChat, starting at
     * "2". These codes differ from the payChannel values sent to the server, which are "1"
     * balance, "2" Alipay and "3" WeChat.
     */
    private String type = "2";

    /**
     * Order id from the place-order response. Each of the three pay requests sends it, so it only
     * means something after addVipOrder has succeeded.
     */
    private String orderNum = "";
    private String orderMoney = "";
    /**
     * The chosen plan's month count and price. month is sent as monthly when the order is placed.
     * Both are reset to "" each time a district's plan list loads, so a plan picked for an earlier
     * district is not reused.
     */
    private String month = "";
    private String price = "";


    /**
     * Plans for the currently selected district, shown in the tvVip popup. It is empty until the
     * first successful vipClass response.
     */
    private List<InfoMonthPriceBean.DataListBean> vipMonthList = new ArrayList<>();

    /**
     * Created anew for each balance order when the user already has a pay password.
     */
    private PayPwdDialog payPwdDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_recharge_info;
    }


    @Override
    protected void initView() {
        titleText.setText("信息发布包月");
    }

    @OnClick({R2.id.ll_back,R2.id.tv_vip, R2.id.tv_city, R2.id.ll_wxPay, R2.id.ll_aliPay, R2.id.ll_balance, R2.id.btn_pay})
    public void onViewClicked(View view) {
        // Back closes the screen, the region field opens the picker, and the plan field opens the
        // plan popup. Each payment row sets type and refreshes the check icons. The pay button
        // places the order.
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_city) {
            showPickerView();
        } else if (id == R.id.tv_vip) {
            // city is set only when the picker selection is confirmed, so the plan popup stays
            // closed until a region has been chosen.
            if (city.equals("")) {
                ToastUtils.showLongToast("请先选择城市");
            }else {
                // Choosing an item copies its monthly and price values into the fields the order
                // uses. The popup is then closed through the PopupWindow that is cast from tvVip's
                // tag.
                Utils.showPopupWindow(mContext, tvVip, vipMonthList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InfoMonthPriceBean.DataListBean bean = (InfoMonthPriceBean.DataListBean) parent.getItemAtPosition(position);
                        month = bean.getMonthly();
                        price = bean.getPrice();
                        // For example, a plan with monthly "3" is shown as "3个月".
                        tvVip.setText(month+"个月");
                        tvPrice.setText(""+price);
                        tvTimes.setText(bean.getInfoVipDisplayDuration());
                        tvTimes2.setText(bean.getInfoVipStickDuration());
                        tvTimes3.setText(bean.getInfoVipFreeTimes());
                        ((PopupWindow) tvVip.getTag()).dismiss();
                    }
                }, null);
            }
        } else if (id == R.id.ll_wxPay) {
            type = "2";
            getPayType();
        } else if (id == R.id.ll_aliPay) {
            type = "1";
            getPayType();
        } else if (id == R.id.ll_balance) {
            type = "0";
            getPayType();
        } else if (id == R.id.btn_pay) {
            addVipOrder();
        }
    }

    /**
     * Sets ok_on on the icon that matches type and ok_off on the other two. A type other than "0",
     * "1" or "2" leaves all three icons unchanged.
     */
    public void getPayType() {
        if (type.equals("1")) {
            ivAliPay.setImageResource(R.mipmap.ok_on);
            ivWxPay.setImageResource(R.mipmap.ok_off);
            ivBalance.setImageResource(R.mipmap.ok_off);
        } else if (type.equals("2")) {
            ivWxPay.setImageResource(R.mipmap.ok_on);
            ivAliPay.setImageResource(R.mipmap.ok_off);
            ivBalance.setImageResource(R.mipmap.ok_off);
        } else if (type.equals("0")) {
            ivBalance.setImageResource(R.mipmap.ok_on);
            ivWxPay.setImageResource(R.mipmap.ok_off);
            ivAliPay.setImageResource(R.mipmap.ok_off);
        }
    }

    //信息发布包月方案列表查询
    private void vipClass() {
        // The selected district is sent in the city field. On result "0" the previous plan choice
        // and all its labels are cleared before vipMonthList is refilled, so the user must pick a
        // plan again. Any other result shows resultNote.
        PayJsonBean bean = new PayJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCity(district);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/informationMonthlyPrice")
                .bodyType(3, InfoMonthPriceBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<InfoMonthPriceBean>() {
                    @Override
                    public void onSuccess(InfoMonthPriceBean data) {
                        if ("0".equals(data.getResult())) {
                            month = "";
                            price = "";
                            tvVip.setText("");
                            tvPrice.setText("");
                            tvTimes.setText("");
                            tvTimes2.setText("");
                            tvTimes3.setText("");

                            // Clearing before addAll keeps plans from a previously selected
                            // district out of the popup.
                            vipMonthList.clear();
                            vipMonthList.addAll(data.getDataList());

                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String err) {
                    }
                });
    }

    //下单
    private void addVipOrder() {
        // Sends district and month as they currently stand. On result "0" it stores the returned
        // oid in orderNum and branches on type. Alipay and WeChat go straight to the pay request,
        // while balance payment first needs a pay password.
        PayJsonBean bean = new PayJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCity(district);
        bean.setMonthly(month);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/informationMonthlyPlaceOrder")
                .bodyType(3, AddVipOnlineBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<AddVipOnlineBean>() {
                    @Override
                    public void onSuccess(AddVipOnlineBean data) {
                        if ("0".equals(data.getResult())) {
                            orderNum = data.getOid();
                            if (type.equals("1")) {
                                addVipOrderALi();//支付宝
                            } else if (type.equals("2")) {
                                addVipOrderWX();//微信
                            } else if (type.equals("0")) {
                                // When getHasPayPassword returns "0", the user is sent to
                                // /mine/set/pay/pwd and this order is not paid here.
                                if ("0".equals(GlobalInfo.getHasPayPassword())) {
                                    ARouter.getInstance().build("/mine/set/pay/pwd").navigation();
                                }else {
                                    payPwdDialog = new PayPwdDialog(VipRechargeInfoActivity.this, new PayPwdDialog.PayPwdListener() {
                                        @Override
                                        public void setActivityText(String pwd) {
                                            // The dialog reports "0" to ask for the set-password
                                            // page. Any other string is treated as the entered
                                            // password.
                                            if("0".equals(pwd)){
                                                //跳转到设置页面
                                                ARouter.getInstance().build("/mine/set/pay/pwd").navigation();
                                            }else {
                                                addVipOrderBalance(pwd);//余额
                                            }
                                        }
                                    }, R.style.custom_dialog);
                                    // Window features must be requested before the dialog content
                                    // is added, so this has to come before show().
                                    payPwdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    payPwdDialog.show();
                                }
                            }

                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String err) {
                    }
                });
    }

    //支付宝支付
    private void addVipOrderALi() {
        // Pays orderNum with payChannel "2", which is Alipay on the server, even though type uses
        // "1" for Alipay. On result "0" the response body is handed to PayUtils.payAli.
        PayJsonBean bean = new PayJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setPayChannel("2");
        bean.setOid(orderNum);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/informationMonthlyOrderPay")
                .bodyType(3, AliPayData0.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<AliPayData0>() {
                    @Override
                    public void onSuccess(AliPayData0 data) {
                        if ("0".equals(data.getResult())) {

                            PayUtils.getInstance(VipRechargeInfoActivity.this).payAli("", data.getBody());

                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String err) {
                    }
                });
    }

    //微信支付
    private void addVipOrderWX() {
        // Pays orderNum with payChannel "3", the server's WeChat code, and on result "0" hands the
        // response body to PayUtils.payWX.
        PayJsonBean bean = new PayJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setPayChannel("3");
        bean.setOid(orderNum);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/informationMonthlyOrderPay")
                .bodyType(3, WeChatData.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<WeChatData>() {
                    @Override
                    public void onSuccess(WeChatData data) {
                        if ("0".equals(data.getResult())) {

                            PayUtils.getInstance(VipRechargeInfoActivity.this).payWX("", data.getBody());

                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String err) {
                    }
                });
    }

    //余额支付
    private void addVipOrderBalance(String pwd) {
        // Pays orderNum from the account balance with payChannel "1". The password is hashed with
        // MD5Utils.MD5 before it is put in the request. Success shows a toast and closes the
        // screen. Any other result shows resultNote and leaves the screen open.
        PayJsonBean bean = new PayJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setPayChannel("1");
        bean.setOid(orderNum);
        // Receives the string passed by the dialog's listener, with "0" already routed away in
        // setActivityText.
        bean.setPayPassword(MD5Utils.MD5(pwd));
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/informationMonthlyOrderPay")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if ("0".equals(data.getResult())) {
                            ToastUtils.showShortToast("购买成功");
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String err) {
                    }
                });
    }

    /**
     * Only success shows the purchase toast. Error and cancel just close the screen.
     */
    @Override
    public void onPaySuccess() {
        ToastUtils.showShortToast("购买成功");
        ViewManager.getInstance().finishActivity();
    }

    @Override
    public void onPayError() {
        ViewManager.getInstance().finishActivity();
    }

    @Override
    public void onPayCancel() {
        ViewManager.getInstance().finishActivity();
    }


    /**
     * Index-aligned picker levels: provinces, city names per province, and district names per city
     * per province. For example, options3Items.get(1).get(0).get(2) is the third district of the
     * first city of the second province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * province, city and district hold the names confirmed in the picker. city only gates the plan
     * popup, while district is what is shown and sent to the server.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private String provincesB = "";

    /**
     * Each opening hides the soft keyboard, rebuilds the region lists from the asset, and shows
     * the picker. Confirming a selection stores the three names, shows the district, and right
     * away reloads the plans for it.
     */
    private void showPickerView() {// 弹出选择器
        KeyboardUtils.hideSoftInput(this);
        initJsonData();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(VipRechargeInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                district = options3Items.get(options1).get(options2).get(options3);
                // When the province and city names are equal, the city is left out of provincesB
                // so the name is not repeated. For example, province "A", city "A" and district
                // "B" give "AB". Otherwise all three names are joined.
                if (province.equals(city)) {
                    provincesB = options1Items.get(options1).getPickerViewText() + options3Items.get(options1).get(options2).get(options3);
                } else {
                    provincesB = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(options2) + options3Items.get(options1).get(options2).get(options3);
                }
                tvCity.setText(district);

                vipClass();
            }
        })
                .setTitleText("所在地区")
                .setDividerColor(getResources().getColor(R.color.app_color))
                .setSubmitColor(getResources().getColor(R.color.app_color))
                .setCancelColor(getResources().getColor(R.color.gray_66))
                .setTextColorCenter(getResources().getColor(R.color.app_color))
                .setContentTextSize(20)
                .build();
        // The three lists must stay index-aligned level by level, because the picker and
        // onOptionsSelect read the same positions from all three.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Fills the three picker levels from province.json. For province i, options2Items.get(i) holds
     * its city names and options3Items.get(i).get(c) holds the districts of city c.
     */
    private void initJsonData() {
        GetJsonDataUtil mGetJsonDataUtil = new GetJsonDataUtil();
        String JsonData = mGetJsonDataUtil.getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                //遍历该省份的所有地区
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city without areas gets a single empty entry, so choosing it sets district
                    // to "" and vipClass sends "" as the city.
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Parses the JSON array one element at a time with Gson. If any step throws, including on an
     * element that is not an object, the stack trace is printed and the provinces parsed so far
     * are returned. An unreadable asset therefore gives an empty picker instead of a crash.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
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
