/*
 * Runs a merchant sign-up form for the canteen program: text fields, two single-photo slots, two
 * photo grids of up to nine images, three yes/no pickers and an address chosen on a map. Each
 * picked image is uploaded as soon as it returns in onActivityResult, and the server URLs are kept
 * in fields and lists that the submit branch of clickView reads later. Submit checks the fields in
 * a fixed order, joins the photo URLs and posts everything to shopSettledApply. A separate button
 * asks the server to send a verification code and starts a countdown. initView must run before any
 * click, because it sets the unanswered flags to -1 and creates the adapters and the timer.
 */
package com.mall.lxkj.main.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.utils.IsMobileUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.FullyGridLayoutManager;
import com.mall.lxkj.main.adapter.GridImageAdapter;
import com.mall.lxkj.main.adapter.GridSpacingItemNotBothDecoration;
import com.mall.lxkj.main.entity.myFilesBean;
import com.mall.lxkj.main.utils.CountDownTimerUtils;
import com.mall.lxkj.main.utils.Utils;
import com.mall.lxkj.main.utils.myUrl_Interface;
import com.mall.lxkj.main.utils.myUrl_Utils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Registered with the router under "/main/settle", so other screens open it by path rather than by
 * class.
 */
@Route(path = "/main/settle")
public class SettleCanteenActivity extends BaseActivity {

    /**
     * Views are injected by ButterKnife from R2 ids; the submit checks show ed1 is the shop name,
     * ed2 the legal person, ed3 the ID number, ed5 the phone, ed55 the code, ed555 the password
     * and ed6 the address.
     */
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.ed1)
    EditText ed1;
    @BindView(R2.id.ed2)
    EditText ed2;
    @BindView(R2.id.ed3)
    EditText ed3;
    /**
     * The tag of this view holds the local path of the chosen picture, and null means the slot is
     * empty; a click opens the picker when empty and a preview otherwise.
     */
    @BindView(R2.id.mentou_img)
    ImageView mentou_img;
    @BindView(R2.id.mentou_closed)
    ImageView mentou_closed;

    @BindView(R2.id.yyzz_img)
    ImageView yyzz_img;
    @BindView(R2.id.yyzz_closed)
    ImageView yyzz_closed;

    @BindView(R2.id.xieyi)
    TextView xieyi;

    @BindView(R2.id.tijiao)
    Button tijiao;
    @BindView(R2.id.ed5)
    EditText ed5;
    /**
     * Created in initView around but1, started only after a code is sent, and cancelled in
     * onDestroy.
     */
    CountDownTimerUtils countdownutils;
    @BindView(R2.id.but1)
    Button but1;
    @BindView(R2.id.ed55)
    EditText ed55;
    @BindView(R2.id.ed555)
    EditText ed555;
    @BindView(R2.id.ed6)
    EditText ed6;
    @BindView(R2.id.img_recycle)
    RecyclerView img_recycle;
    @BindView(R2.id.img_recycle2)
    RecyclerView img_recycle2;
    /**
     * Must be ticked before submit goes past the agreement check.
     */
    @BindView(R2.id.checkbox)
    CheckBox checkbox;
    @BindView(R2.id.text1)
    TextView text1;
    @BindView(R2.id.text2)
    TextView text2;
    @BindView(R2.id.text3)
    TextView text3;
    @BindView(R2.id.text4)
    TextView text4;
    /**
     * Hidden when the supermarket picker is set to index 1 and shown again for index 0.
     */
    @BindView(R2.id.line1)
    LinearLayout line1;


    /**
     * BaseActivity inflates this layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_settle_canteen;
    }

    /**
     * Requests storage and camera permissions; granting needs no action, while a denial ends in a
     * dialog or in closing the screen.
     */
    private void getPermission(Activity activity) {
        AndPermission.with(activity)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .rationale((context, data, executor) -> {
                    // Continues the request right away without showing an explanation first.
                    executor.execute();

                })
                .onGranted(permissions -> {


                })
                .onDenied(permissions -> {
                    // A permanent denial offers the system settings page (request code 110, which
                    // the switch in onActivityResult does not handle) or closing the screen.
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {//当权限被禁止后显示

                        new OkDialog.Builder(SettleCanteenActivity.this).setMessage("没有权限该功能不能使用，是否进入应用设置中进行权限中设置!")
                                .setTitle("去设置")
                                .setPositiveButton(
                                        new OkDialog.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 打开系统设置
                                                AndPermission.with(activity)
                                                        .runtime()
                                                        .setting().start(110);
                                            }
                                        }
                                )
                                .setNegativeButton(new OkDialog.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Declining closes the screen, because photo picking
                                        // cannot work without these permissions.
                                        finish();
                                    }
                                })
                                .create().show();
                    } else {
                        // A denial that is not permanent also closes the screen, after a long
                        // toast.
                        ToastUtils.showLongToast("禁用了权限，该功能不能使用");

                        finish();
                    }
                }).start();
    }

    /**
     * Sets up the title, the unanswered flags, the timer and both image grids.
     */
    @Override
    protected void initView() {
        // Runtime checks apply only from API 23 up; the request runs if either permission is
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 如果获取不到权限就请求一下，如果已经授权了，会直接运行到这个地方
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                getPermission(this);
            }
        }

        titleText.setText("堂食外卖商家入驻");
        // -1 marks a picker that has not been answered; submit rejects supermarket below 0 and
        // leaves out the other two while they stay below 0.
        supermarket = -1;
        enableDineIn = -1;
        enableTakeout = -1;

        // The timer drives but1, the button that requests the code.
        countdownutils = new CountDownTimerUtils(but1);

        //店内照片拍照栏
        img_recycle.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // Three columns with 6dp spacing, converted to pixels for this screen.
        img_recycle.addItemDecoration(new GridSpacingItemNotBothDecoration(3, ScreenUtils.dip2px(this, 6), true, false));
        adapter1 = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter gets the same selectList object, so addAll in onActivityResult followed by
        // notifyDataSetChanged shows the new pictures.
        adapter1.setList(selectList);
        // Nine matches the picker count of 9 minus the current size in onAddPicClickListener.
        adapter1.setSelectMax(9);
        img_recycle.setAdapter(adapter1);
        adapter1.setOnItemDeleteClickListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // Removes the entry at the deleted grid position from the uploaded URL list; the
                // size check stops remove from throwing on an empty list.
                if (upImgList.size() > 0) {
                    upImgList.remove(position);
                }
            }
        });
        // Tapping a picture previews the adapter's media list, starting at the tapped position.
        adapter1.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 预览图片
                PictureSelector.create(SettleCanteenActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, adapter1.getmLocalMedia());
            }
        });

        //这里是下面行业资质相关证件拍照兰
        img_recycle2.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // The second grid repeats the first for the certificates, using selectList2, upImgList2
        // and request code 4.
        img_recycle2.addItemDecoration(new GridSpacingItemNotBothDecoration(3, ScreenUtils.dip2px(this, 6), true, false));
        adapter2 = new GridImageAdapter(this, onAddPicClickListener2);
        adapter2.setList(selectList2);
        adapter2.setSelectMax(9);
        img_recycle2.setAdapter(adapter2);
        adapter2.setOnItemDeleteClickListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                if (upImgList2.size() > 0) {
                    upImgList2.remove(position);
                }
            }
        });
        adapter2.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 预览图片
                PictureSelector.create(SettleCanteenActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, adapter2.getmLocalMedia());
            }
        });
    }

    @OnClick({R2.id.text1,R2.id.text2,R2.id.text3,R2.id.mentou_img, R2.id.mentou_closed,R2.id.yyzz_img, R2.id.yyzz_closed, R2.id.xieyi, R2.id.tijiao, R2.id.ll_back, R2.id.but1,R2.id.text4})
    public void clickView(View v){
        int i = v.getId();
        if (i == R.id.text1) {
            // Options are index 0 "否" and index 1 "是", and the tapped index is stored as the
            // answer.
            Utils.showPopupWindow(this, text1, Arrays.asList("否", "是"), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String s = (String) adapterView.getItemAtPosition(i);
                    text1.setText(s);
                    // Index 1 hides line1, and submit then sends both enableDineIn and
                    // enableTakeout as "0".
                    supermarket = i;
                    if (i == 1) {
                        line1.setVisibility(View.GONE);
                    } else {
                        line1.setVisibility(View.VISIBLE);
                    }
                    ((PopupWindow) text1.getTag()).dismiss();
                }
            }, null);
        } else if (i == R.id.text2) {
            Utils.showPopupWindow(this, text2, Arrays.asList("否", "是"), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String s = (String) adapterView.getItemAtPosition(i);
                    text2.setText(s);
                    // Stored as 0 or 1, and sent only when supermarket is not 1.
                    enableDineIn = i;
                    ((PopupWindow) text2.getTag()).dismiss();
                }
            }, null);
        } else if (i == R.id.text3) {
            Utils.showPopupWindow(this, text3, Arrays.asList("否", "是"), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String s = (String) adapterView.getItemAtPosition(i);
                    text3.setText(s);
                    // Same rule as enableDineIn.
                    enableTakeout = i;
                    ((PopupWindow) text3.getTag()).dismiss();
                }
            }, null);
        } else if (i == R.id.mentou_img) {
            // 上传门头照片
            if (mentou_img.getTag() == null) {
                // An empty origin list means the picker opens with nothing preselected; single
                // mode with count 1 returns one path under request code 1.
                ArrayList<String> mSelect = new ArrayList<>();
                MultiImageSelector.create(SettleCanteenActivity.this).showCamera(true).count(1).single().origin(mSelect).start(SettleCanteenActivity.this, 1);
            } else {
                //预览图片
                List<LocalMedia> selectList = new ArrayList<>();
                LocalMedia localMedia1 = new LocalMedia();
                // The tag holds the local path set in onActivityResult, so the preview shows the
                // picked file, not the uploaded copy.
                localMedia1.setPath(mentou_img.getTag().toString());
                selectList.add(localMedia1);
                PictureSelector.create(SettleCanteenActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(0, selectList);
            }
        } else if (i == R.id.mentou_closed) {
            //关闭门头的图片上传按钮
            mentou_img.setImageResource(R.mipmap.updata_img);
            // Clearing the tag sends the next tap back to the picker, and clearing the URL makes
            // submit ask for the photo again.
            mentou_img.setTag(null);
            mentou_img_url = null;
            mentou_closed.setVisibility(View.GONE);
        } else if (i == R.id.yyzz_img) {
            // 上传营业执照
            if (yyzz_img.getTag() == null) {
                ArrayList<String> mSelect = new ArrayList<>();
                // Same as the storefront photo, with request code 2.
                MultiImageSelector.create(SettleCanteenActivity.this).showCamera(true).count(1).single().origin(mSelect).start(SettleCanteenActivity.this, 2);
            } else {
                //预览图片
                List<LocalMedia> selectList = new ArrayList<>();
                LocalMedia localMedia1 = new LocalMedia();
                localMedia1.setPath(yyzz_img.getTag().toString());
                selectList.add(localMedia1);
                PictureSelector.create(SettleCanteenActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(0, selectList);
            }
        } else if (i == R.id.yyzz_closed) {
            //关闭营业执照的图片上传按钮
            yyzz_img.setImageResource(R.mipmap.updata_img);
            // Same reset as the storefront slot.
            yyzz_img.setTag(null);
            yyzz_img_url = null;
            yyzz_closed.setVisibility(View.GONE);
        } else if (i == R.id.xieyi) {
            //入驻协议
            ARouter.getInstance().build("/main/webview").withString("title", "入驻平台协议").withString("url", "http://203.0.113.1/apiService/common/protocol/4").navigation();
        } else if (i == R.id.tijiao) {
            //点击提交按钮
            // 营业执照
            if (TextUtils.isEmpty(yyzz_img_url)) {
                // Checks stop at the first failure, in this order; the license is judged by
                // yyzz_img_url, which is set only when its upload succeeds, so a photo still
                // uploading or one whose upload failed counts as missing.
                ToastUtils.showShortToast("请上传营业执照照片");
                return;
            }
            // 身份证号
            if (TextUtils.isEmpty(ed3.getText())) {
                ToastUtils.showShortToast("请填写身份证号");
                return;
            }
            // 法人姓名
            if (TextUtils.isEmpty(ed2.getText())) {
                ToastUtils.showShortToast("请输入法人姓名");
                return;
            }
            //手机号码
            if (TextUtils.isEmpty(ed5.getText())) {
                ToastUtils.showShortToast("请输入手机号码");
                return;
            } else {
                //判断手机号是否合法
                if (!IsMobileUtils.isMobileNO(ed5.getText().toString())) {
                    // The full format check runs here, while the code button checks only for 11
                    // characters.
                    ToastUtils.showLongToast("手机号格式错误！");
                    return;
                }
            }
            //验证码
            if (TextUtils.isEmpty(ed55.getText())) {
                ToastUtils.showShortToast("请输入验证码");
                return;
            }
            //登录密码
            if (TextUtils.isEmpty(ed555.getText())) {
                ToastUtils.showShortToast("请输入登录密码");
                return;
            }
            //店铺名称
            if (TextUtils.isEmpty(ed1.getText())) {
                ToastUtils.showShortToast("请输入店铺名称");
                return;
            }
            //店铺地址
            if (TextUtils.isEmpty(city)) {
                // city is set only by the map result (code 101), so typing in ed6 alone does not
                // pass this check.
                ToastUtils.showShortToast("请选择商家地址");
                return;
            }
            //门头相片
            if (TextUtils.isEmpty(mentou_img_url)) {
                // Like the license, this needs a finished upload, not just a picked picture.
                ToastUtils.showShortToast("请上传门头照片");
                return;
            }
            //店内相片
            if (upImgList.size() == 0) {
                ToastUtils.showShortToast("请添加店内照片");
                return;
            }else {
                // Counts uploaded URLs, so with 3 pictures picked whose upload has not returned,
                // the size is still 0 and submit stops.
                if (upImgList.size() < 3) {
                    ToastUtils.showShortToast("店内照片需上传三张以上");
                    return;
                }
            }

            //行业资质
            if (upImgList2.size() == 0) {
                ToastUtils.showShortToast("请上传行业相关证件");
                return;
            }
            //是否阅读协议
            if (!checkbox.isChecked()) {
                ToastUtils.showShortToast("请阅读入驻协议并点击同意");
                return;
            }else {
                // The supermarket answer is checked only after the agreement box; the dine-in and
                // takeout answers are never required.
                if (supermarket < 0) {
                    ToastUtils.showShortToast("请选择是否开通超市");
                    return;
                }
            }

            //下面是上传所有的内容
            //拼接店内相片
            StringBuffer sb = new StringBuffer();
            // Each URL is followed by "|", and the trailing one is cut at the map call; e.g. [a,
            // b] gives "a|b|" and then "a|b". Both lists are known to be non-empty here, so the
            // substring never gets a negative end.
            for (String hyzz : upImgList) {
                sb.append(hyzz).append("|");
            }
            //拼接行业相关证件
            StringBuffer sb2 = new StringBuffer();
            for (String shd : upImgList2) {
                sb2.append(shd).append("|");
            }
            // Utils.getmp takes alternating keys and values; the location keys come from the map
            // result, uid comes from GlobalInfo, and the password goes through Utils.stringToMD5
            // before it is sent.
            Map<String, String> mp = Utils.getmp("businessLicense", yyzz_img_url, "cardNo", ed3.getText().toString(), "uid", GlobalInfo.getUserId(), "city", city, "district", district,
                    "headImage", mentou_img_url, "images", sb.substring(0, sb.length() - 1), "lat", lat, "legalPerson", ed2.getText().toString(),
                    "lng", lng, "location", location, "mobile", ed5.getText().toString(), "name", ed1.getText().toString(), "otherLicenses",
                    sb2.substring(0, sb2.length() - 1), "province", province,"password",Utils.stringToMD5(ed555.getText().toString()) ,"authCode",ed55.getText().toString(),"address",ed6.getText().toString());
            // Always true here, since submit already returned when supermarket was below 0.
            if(supermarket >= 0){
                mp.put("supermarket", supermarket + "");
            }
            // With a supermarket, both options are forced to "0"; e.g. supermarket 1 and
            // enableDineIn 1 still send enableDineIn "0", because the puts below skip supermarket
            // 1.
            if (supermarket == 1) {
                mp.put("enableDineIn","0");
                mp.put("enableTakeout","0");
            } else if (supermarket == 0) {
                if(enableDineIn >= 0){
                    mp.put("enableDineIn", enableDineIn + "");
                }
                if(enableTakeout >= 0){
                    mp.put("enableTakeout", enableTakeout + "");
                }
            }
            // When supermarket is 0, these put the same values as the branch above; answers still
            // at -1 leave their keys out of the request.
            if(supermarket != 1 && enableDineIn >= 0){
                mp.put("enableDineIn", enableDineIn + "");
            }
            if(supermarket != 1 && enableTakeout >= 0){
                mp.put("enableTakeout", enableTakeout + "");
            }
            // Success shows a toast and closes the screen; on error nothing is done, so the form
            // stays filled for another try.
            myUrl_Utils.getData(this, "apiService/member/shopSettledApply", new BaseBean(), mp, new myUrl_Interface<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                    ToastUtils.showShortToast("提交成功！请等待后台审核");
                    finish();
                }

                @Override
                public void onError() {

                }
            });
        } else if (i == R.id.ll_back) {
            finish();
        } else if (i == R.id.text4) {
            // The address comes back under request code 101.
            startActivityForResult(new Intent(SettleCanteenActivity.this, MapActivity.class), 101);
        } else if (i == R.id.but1) {
            if (TextUtils.isEmpty(ed5.getText())) {
                ToastUtils.showShortToast("请输入手机号");
                return;
            } else {
                // Only the trimmed length is checked here, e.g. "  13800000000 " passes as 11
                // characters.
                if (ed5.getText().toString().trim().length() != 11) {
                    ToastUtils.showShortToast("请输入正确的手机号");
                    return;
                }
                // The trimmed number is sent, unlike submit, which sends ed5 untrimmed.
                myUrl_Utils.getData(SettleCanteenActivity.this, "apiService/member/getAuthCode", new BaseBean(), Utils.getmp("mobile", ed5.getText().toString().trim()), new myUrl_Interface<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean data) {
                        ToastUtils.showShortToast("验证码已发送");
                        // The countdown starts only after the server confirms, so a failed request
                        // leaves it untouched.
                        countdownutils.start();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }
    }

    /**
     * Picker answers: -1 unanswered, 0 for "否", 1 for "是"; ints default to 0 until initView sets
     * -1.
     */
    int supermarket;
    int enableDineIn;
    int enableTakeout;
    //营业执照的图片路径
    String yyzz_img_url;
    //保存点击后的地址
    String district;
    /**
     * These location fields are filled only by the map result under request code 101.
     */
    String city;
    String province;
    String location;
    String lat;
    String lng;
    //门头的照片地址
    String mentou_img_url;
    //店内照片
    private ArrayList<String> upImgList = new ArrayList<>();
    //行业相关证件
    private ArrayList<String> upImgList2 = new ArrayList<>();

    //店内照片的本地图片路径
    private ArrayList<String> selectList = new ArrayList<>();
    //行业资质的本地图片路径
    private ArrayList<String> selectList2 = new ArrayList<>();

    /**
     * Grid adapters for the in-store photos (adapter1) and the certificates (adapter2), created in
     * initView.
     */
    private GridImageAdapter adapter1;
    private GridImageAdapter adapter2;

    /**
     * Lets the picker add only the slots left; e.g. with 4 pictures the count is 5, and the result
     * comes back under code 3.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            MultiImageSelector.create(SettleCanteenActivity.this).showCamera(true).count(9 - selectList.size()).multi().start(SettleCanteenActivity.this, 3);
        }
    };

    /**
     * Same for the certificate grid, under code 4.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            MultiImageSelector.create(SettleCanteenActivity.this).showCamera(true).count(9 - selectList2.size()).multi().start(SettleCanteenActivity.this, 4);
        }
    };

    /**
     * Shows each returned image at once, then uploads it; the server URL is stored only on
     * success, and a failure rolls the view back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and result code 2 are treated as success; any other code is ignored.
        if (resultCode == RESULT_OK || resultCode == 2) {
            final List<String> mSelectPath;
            if (null != data) {
                // The picker puts its paths in "select_result"; a missing extra leaves the list
                // null, which every case below checks.
                mSelectPath = data.getStringArrayListExtra("select_result");
            } else {
                mSelectPath = null;
            }
            switch (requestCode) {
                case 1:
                    // 门头
                    if (null != mSelectPath && mSelectPath.size() > 0) {
                        // Loads the local file with the application context and uses the
                        // placeholder while it loads or fails.
                        Glide.with(getApplication()).load(mSelectPath.get(0)).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into(mentou_img);
                        // The tag is what clickView checks to choose between picker and preview.
                        mentou_img.setTag(mSelectPath.get(0));
                        mentou_closed.setVisibility(View.VISIBLE);
                        //上传图片到服务器上
                        myUrl_Utils.updateHeadImg(SettleCanteenActivity.this, new myUrl_Interface<myFilesBean>() {
                            @Override
                            public void onSuccess(myFilesBean data) {
                                // Only the first URL is kept; an empty list leaves mentou_img_url
                                // unchanged, so a cleared slot still blocks submit.
                                if (data.getUrls().size() > 0) {
                                    mentou_img_url = data.getUrls().get(0);
                                }
                            }

                            @Override
                            public void onError() {
                                //如果上传失败，应该说将界面清除
                                mentou_img.setImageResource(R.mipmap.updata_img);
                                // A failed upload empties the slot as if the close button had been
                                // pressed.
                                mentou_img.setTag(null);
                                mentou_closed.setVisibility(View.GONE);
                                mentou_img_url = null;
                            }
                        }, mSelectPath.get(0));
                    }
                    break;
                case 2:
                    // 营业执照
                    if (null != mSelectPath && mSelectPath.size() > 0) {
                        // Same flow as case 1, for the business license.
                        Glide.with(getApplication()).load(mSelectPath.get(0)).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into(yyzz_img);
                        yyzz_img.setTag(mSelectPath.get(0));
                        yyzz_closed.setVisibility(View.VISIBLE);
                        myUrl_Utils.updateHeadImg(SettleCanteenActivity.this, new myUrl_Interface<myFilesBean>() {
                            @Override
                            public void onSuccess(myFilesBean data) {
                                if (data.getUrls().size() > 0) {
                                    // Keeps the first returned URL, as in case 1.
                                    yyzz_img_url = data.getUrls().get(0);
                                }
                            }

                            @Override
                            public void onError() {
                                //如果上传失败，应该说将界面清除
                                yyzz_img.setImageResource(R.mipmap.updata_img);
                                // Same rollback as case 1.
                                yyzz_img.setTag(null);
                                yyzz_closed.setVisibility(View.GONE);
                                yyzz_img_url = null;
                            }
                        }, mSelectPath.get(0));
                    }
                    break;
                case 3:
                    // 店内照片
                    if (null != mSelectPath && mSelectPath.size() > 0) {
                        // 图片选择结果回调
                        selectList.addAll(mSelectPath);
                        // selectList is the adapter's own list, so this refresh shows the new
                        // pictures before the upload ends.
                        adapter1.notifyDataSetChanged();
                        // The whole batch goes up in one call; success appends the returned URLs
                        // to upImgList, which submit counts and joins.
                        myUrl_Utils.updateHeadImg(SettleCanteenActivity.this, mSelectPath, new myUrl_Interface<myFilesBean>() {
                            @Override
                            public void onSuccess(myFilesBean data) {
                                upImgList.addAll(data.getUrls());
                            }

                            @Override
                            public void onError() {
                                // On failure every path from this batch is taken back out of the
                                // grid by value.
                                selectList.removeAll(mSelectPath);
                                adapter1.notifyDataSetChanged();
                            }
                        });
                    }
                    break;
                case 4:
                    // 上传行业相关证件
                    if (null != mSelectPath && mSelectPath.size() > 0) {
                        // 图片选择结果回调
                        selectList2.addAll(mSelectPath);
                        // Same flow as case 3, for the certificate grid and upImgList2.
                        adapter2.notifyDataSetChanged();
                        myUrl_Utils.updateHeadImg(SettleCanteenActivity.this, mSelectPath, new myUrl_Interface<myFilesBean>() {
                            @Override
                            public void onSuccess(myFilesBean data) {
                                // These URLs become otherLicenses at submit.
                                upImgList2.addAll(data.getUrls());
                            }

                            @Override
                            public void onError() {
                                // Same removal as case 3.
                                selectList2.removeAll(mSelectPath);
                                adapter2.notifyDataSetChanged();
                            }
                        });
                    }
                    break;
                case 101:
                    //地址选择
                    if (data != null) {
                        // A null intent leaves the earlier address as it was.
                        province = data.getStringExtra("province");
                        city = data.getStringExtra("city");
                        district = data.getStringExtra("district");
                        String poiName = data.getStringExtra("poiName");
                        String address = data.getStringExtra("address");
                        lat = data.getStringExtra("lat");
                        lng = data.getStringExtra("lng");
                        // The label shows the address followed by the place name, and the same
                        // string is sent as location.
                        text4.setText(address + poiName);
                        location = address + poiName;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it does not keep updating but1 after the screen is gone.
        countdownutils.cancel();
        countdownutils = null;
    }
}
