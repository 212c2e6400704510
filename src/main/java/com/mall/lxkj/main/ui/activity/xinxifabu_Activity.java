/*
 * Runs the screen for publishing a new information post or editing an existing one, then
 * submitting it to the server. initView sets up permissions and a one-image grid, and when an
 * infoId extra is present getInfoDetails pre-fills every field from the server. The user picks a
 * two-level category from a server list, a yes/no sticky flag from a popup, and a
 * province/city/district from a three-level picker built from the province.json asset. A chosen
 * image is shown at once and uploaded in the background, so selectList holds what the grid
 * displays and upImgList holds the uploaded URLs. The submit button validates the fields, checks
 * certification for categories 1 to 6, and calls release(), whose response leads either to a
 * review notice or to the payment screen.
 */
package com.mall.lxkj.main.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.tools.ScreenUtils;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.JsonBean;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.GetJsonDataUtil;
import com.mall.lxkj.common.utils.IsMobileUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.FullyGridLayoutManager;
import com.mall.lxkj.main.adapter.GridImageAdapter;
import com.mall.lxkj.main.adapter.GridSpacingItemNotBothDecoration;
import com.mall.lxkj.main.entity.InfoDetailsBean;
import com.mall.lxkj.main.entity.myFilesBean;
import com.mall.lxkj.main.entity.myOrderBean;
import com.mall.lxkj.main.entity.type_sub_Bean;
import com.mall.lxkj.main.entity.xinxiListTypeBean;
import com.mall.lxkj.main.entity.xinxiTypeBean;
import com.mall.lxkj.main.utils.Utils;
import com.mall.lxkj.main.utils.myUrl_Interface;
import com.mall.lxkj.main.utils.myUrl_Utils;
import com.mall.lxkj.main.view.HintDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONArray;

/**
 * mContext, used below for dialogs and intents, is inherited from BaseActivity rather than
 * declared here.
 */
public class xinxifabu_Activity extends BaseActivity {
    /**
     * Views injected by ButterKnife from xinxifabu_layout. The validation toasts and release()
     * keys show their roles: ed1 is the title, ed2 the content, ed3 the phone, ed4 the display
     * duration, ed5 the sticky duration and ed6 the price.
     */
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.img_recycle)
    RecyclerView imgRecycle;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed5)
    EditText ed5;
    @BindView(R.id.ed6)
    EditText ed6;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.but3)
    Button but3;
    /**
     * Row shown only while the sticky popup's second option (position 1) is selected.
     */
    @BindView(R.id.zhiding_line)
    LinearLayout zhiding_line;

    /**
     * Set together by the category picker or by getInfoDetails, and both must be non-empty before
     * submitting. The submit handler parses categoryId as an integer.
     */
    private String categoryId;
    private String subCategoryId;
    /**
     * Holds "0" or "1" from the popup position, or the server's value in edit mode. It stays null
     * until chosen, which the submit validation rejects.
     */
    private String sticky;

    /**
     * selectList is the adapter's backing list and upImgList receives URLs from the upload
     * response. Deletion removes from upImgList by the adapter position, so the two lists are
     * expected to stay index-aligned.
     */
    private GridImageAdapter adapter1;
    private ArrayList<String> upImgList = new ArrayList<>();
    private ArrayList<String> selectList = new ArrayList<>();

    /**
     * Filled by the region picker or by loaded details and sent unchanged by release(). City is
     * the only one validated.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private String provincesB = "";


    //三级分类
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    //type
    private ArrayList<xinxiTypeBean> options4Items = new ArrayList<>();
    private ArrayList<ArrayList<type_sub_Bean>> options5Items = new ArrayList<>();

    /**
     * An empty value means a new post. A non-empty value means editing, and it is also sent as
     * infoId by release().
     */
    private String infoId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.xinxifabu_layout;
    }

    @Override
    protected void initView() {
        titleText.setText("信息发布");
        infoId = getIntent().getStringExtra("infoId");
        // Runtime permissions apply from API 23. The loop requests once as soon as any permission
        // is missing, and break prevents a second request.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            //验证是否许可权限
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    getPermission(this);
                    break;
                }
            }
        }
        // Three-column grid with 6dp spacing. FullyGridLayoutManager lets the RecyclerView size
        // itself to its rows.
        imgRecycle.setLayoutManager(new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false));
        int spacingInPixels = ScreenUtils.dip2px(this, 6);
        imgRecycle.addItemDecoration(new GridSpacingItemNotBothDecoration(3, spacingInPixels, true, false));
        adapter1 = new GridImageAdapter(this, onAddPicClickListener);
        adapter1.setList(selectList);
        // Caps the grid at one image. This matches the selector count of 1 - selectList.size() in
        // onAddPicClick.
        adapter1.setSelectMax(1);
        imgRecycle.setAdapter(adapter1);
        adapter1.setOnItemDeleteClickListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // Drops the uploaded URL at the deleted position. The size guard skips removal
                // when no upload has completed yet, for example after a failed or still-running
                // upload.
                if (upImgList.size() > 0) {
                    upImgList.remove(position);
                }
            }
        });
        adapter1.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens a full-screen preview starting at the tapped image, over the adapter's
                // media list.
                PictureSelector.create(xinxifabu_Activity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, adapter1.getmLocalMedia());
            }
        });

        // Edit mode: load the existing post so the form is pre-filled before the user changes
        // anything.
        if (!infoId.equals("")) {
            getInfoDetails();
        }

    }

    /**
     * Requests camera and storage through AndPermission. The rationale step proceeds straight away
     * and a grant needs no action. On denial, a permanent denial offers the app settings screen,
     * while an ordinary denial shows a toast and closes this screen.
     */
    private void getPermission(Activity activity) {
        // Keeps a reference to the activity for use inside the lambdas and anonymous listeners
        // below.
        xinxifabu_Activity mcontext = this;
        AndPermission.with(activity)
                .runtime()
                .permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .rationale((context, permissions, executor) -> {
                    executor.execute();
                })
                .onGranted(permissions -> {

                })
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        new OkDialog.Builder(mcontext).
                                setMessage("没有权限该功能不能使用，是否进入应用设置中进行权限中设置!").
                                setTitle("去设置").setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the system permission settings with request code 100.
                                // onActivityResult only handles request code 3, so this return is
                                // not processed further.
                                AndPermission.with(mcontext)
                                        .runtime()
                                        .setting()
                                        .start(100);
                                dialog.dismiss();
                            }
                        }).setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    } else {
                        ToastUtils.showLongToast("禁用了权限，该功能不能使用");
                        mcontext.finish();
                    }
                })
                .start();
    }

    /**
     * One click handler for every bound button, dispatched by view id.
     */
    @OnClick({R.id.ll_back, R.id.text1, R.id.text3, R.id.text6, R.id.but1, R.id.but2, R.id.but3})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_back) {
            finish();
        } else if (i == R.id.text1) {
            // Fetches the category tree on every tap. Both lists are cleared before refilling, so
            // repeated taps do not duplicate entries.
            myUrl_Utils.getData(this, "apiService/member/infoCategoryList",
                    new xinxiListTypeBean(), Utils.getmp("uid", GlobalInfo.getUserId()), new myUrl_Interface<xinxiListTypeBean>() {
                        @Override
                        public void onSuccess(xinxiListTypeBean bean) {
                            options4Items.clear();
                            options5Items.clear();
                            options4Items.addAll(bean.getDataList());
                            // Appends each category's subcategory list in the same order, keeping
                            // options5Items index-aligned with options4Items.
                            for (xinxiTypeBean bcBean : bean.getDataList()) {
                                // 该二级数据
                                options5Items.add(bcBean.getSubCategoryList());
                            }
                            // Hides the soft keyboard so it does not cover the picker.
                            KeyboardUtils.hideSoftInput(xinxifabu_Activity.this);
                            OptionsPickerView sameCityPv = new OptionsPickerBuilder(xinxifabu_Activity.this,
                                    new OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                            //返回的分别是二个级别的选中位置
                                            if (options5Items.get(options1) != null && options5Items.get(options1).size() != 0) {
                                                categoryId = options4Items.get(options1).getId();
                                                subCategoryId = options5Items.get(options1).get(option2).getId();
                                                text1.setText(options5Items.get(options1).get(option2).getName());
                                            } else {
                                                ToastUtils.showLongToast("该分类无二级分类，不能选择");
                                            }
                                        }
                                    })
                                    .setTitleText("消息分类")
                                    .setDividerColor(getResources().getColor(R.color.app_color))
                                    .setSubmitColor(getResources().getColor(R.color.app_color))
                                    .setCancelColor(getResources().getColor(R.color.gray_66))
                                    .setTextColorCenter(getResources().getColor(R.color.app_color))
                                    .setContentTextSize(20)
                                    .build();
                            // Passing two lists produces two linked wheels, where the second wheel
                            // shows the sublist of the first wheel's selection.
                            sameCityPv.setPicker(options4Items, options5Items);
                            sameCityPv.show();
                        }

                        @Override
                        public void onError() {

                        }
                    });
        } else if (i == R.id.text3) {
            Utils.showPopupWindow(this, text3,
                    Arrays.asList("否", "是"),
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The position becomes the sticky value, so the first option gives "0"
                            // and the second gives "1". This is the string that the validation and
                            // release() compare with "1".
                            sticky = position + "";
                            String selectedItem = (String) parent.getItemAtPosition(position);
                            text3.setText(selectedItem);
                            if (position == 1) {
                                zhiding_line.setVisibility(View.VISIBLE);
                            } else {
                                zhiding_line.setVisibility(View.GONE);
                            }
                            ((PopupWindow) text3.getTag()).dismiss();
                        }
                    }, null);
        } else if (i == R.id.text6) {
            // Region selection writes province, city and district, and the submit check requires
            // city.
            showPickerView();//所在地区
        } else if (i == R.id.but1) {
            // The checks run in order, and the first failure shows its toast and returns, so the
            // user sees one message at a time.
            if (TextUtils.isEmpty(categoryId) || TextUtils.isEmpty(subCategoryId)) {
                ToastUtils.showLongToast("请选择类型");
                return;
            }
            if (TextUtils.isEmpty(ed1.getText())) {
                ToastUtils.showLongToast("请填写标题");
                return;
            }
            if (TextUtils.isEmpty(city)) {
                ToastUtils.showLongToast("请选择城市");
                return;
            }
            if (TextUtils.isEmpty(ed2.getText())) {
                ToastUtils.showLongToast("请填写内容");
                return;
            }
            // Requires at least one uploaded URL, not just a displayed local image. Submitting
            // before the upload response arrives is rejected here.
            if (upImgList.size() == 0) {
                ToastUtils.showLongToast("请上传图片");
                return;
            }
            if (TextUtils.isEmpty(ed4.getText())) {
                ToastUtils.showLongToast("请填写展示时长");
                return;
            }
            if (TextUtils.isEmpty(sticky)) {
                ToastUtils.showLongToast("请选择是否置顶");
                return;
            }

            // The sticky duration is required only when sticky is "1", mirroring the conditional
            // stickDuration in release().
            if ("1".equals(sticky) && TextUtils.isEmpty(ed5.getText())) {
                ToastUtils.showLongToast("请填写置顶时长");
                return;
            }

            if (TextUtils.isEmpty(ed3.getText())) {
                ToastUtils.showLongToast("请填写手机号");
                return;
            }
            // The phone number must also pass IsMobileUtils' format check, not just be non-empty.
            if (IsMobileUtils.isMobileNO(ed3.getText().toString()) == false) {
                ToastUtils.showLongToast("手机号格式错误！");
                return;
            }
            if (TextUtils.isEmpty(ed6.getText())) {
                ToastUtils.showLongToast("请填写展示价格");
                return;
            }

            // Category ids up to 6 need a certification check. Two specific subcategory ids inside
            // that range skip it and publish directly, and ids above 6 always publish directly.
            if (Integer.parseInt(categoryId) <= 6) {
                if (subCategoryId.equals("ecf43faaae28475db87ff6e6c4b9f431") || subCategoryId.equals("21d0e8a5e6d94329ac885939d37fedf7")) {
                    release();
                } else {
                    //判断是否认证过
                    Map<String, String> map = Utils.getmp("uid", GlobalInfo.getUserId(), "city", city, "infoCertificationType", categoryId + "");
                    myUrl_Utils.getDataNoLoading(this, "apiService/member/getInfoCertificationRecord", new myOrderBean(), map,
                            new myUrl_Interface<myOrderBean>() {
                                @Override
                                public void onSuccess(myOrderBean bean) {
                                    // State 1 publishes, state 2 reports the type as frozen, and
                                    // state 0 offers certification. Any other state does nothing.
                                    if (bean.getState() == 1) {
                                        release();
                                    } else if (bean.getState() == 2) {
                                        ToastUtils.showShortToast("您的该类型信息发布已冻结，无法发布！");
                                    } else if (bean.getState() == 0) {
                                        new OkDialog.Builder(mContext).
                                                setMessage("未认证该类型!").
                                                setCancel("取消").setTitle("去认证").
                                                setPositiveButton(new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        // Maps the category id to its certification screen.
                                                        // Categories 1 and 2 both open SettleDriverActivity,
                                                        // and 2 adds the extra type=1.
                                                        switch (categoryId) {
                                                            case "1":
                                                                startActivity(new Intent(mContext, SettleDriverActivity.class));
                                                                break;
                                                            case "2":
                                                                startActivity(new Intent(mContext, SettleDriverActivity.class).putExtra("type", 1));
                                                                break;
                                                            case "3":
                                                                startActivity(new Intent(mContext, FangdongRenzhengActivity.class));
                                                                break;
                                                            case "4":
                                                                startActivity(new Intent(mContext, SettleRunningActivity.class));
                                                                break;
                                                            case "5":
                                                                startActivity(new Intent(mContext, dianzhuRenzhengActivity.class));
                                                                break;
                                                            case "6":
                                                                startActivity(new Intent(mContext, GuzhuRenzhengActivity.class));

                                                                break;
                                                        }
                                                    }
                                                }).setNegativeButton(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Declining certification closes the dialog and
                                                // leaves this screen.
                                                dialog.dismiss();
                                                finish();
                                            }
                                        }).create().show();
                                    }
                                }

                                @Override
                                public void onError() {

                                }
                            });
                }

            } else {
                release();
            }

        } else if (i == R.id.but2) {
            // but2 and but3 only navigate to the VIP screens and do not touch the form.
            startActivity(new Intent(mContext, VipRechargeInfoActivity.class));
        } else if (i == R.id.but3) {
            startActivity(new Intent(mContext, VipActivity.class).putExtra("type", 0));
        }
    }

    /**
     * Posts a JSON body holding uid and infoId and copies the returned post into the fields and
     * state that release() reads.
     */
    private void getInfoDetails() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setInfoId(infoId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/informationDetail")
                .bodyType(3, InfoDetailsBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<InfoDetailsBean>() {
                    @Override
                    public void onSuccess(InfoDetailsBean bean) {
                        // A result of "0" means success. Any other result shows the server's
                        // resultNote and leaves the form empty.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        province = bean.getProvince();
                        city = bean.getCity();
                        district = bean.getDistrict();

                        categoryId = bean.getInfoCateId();
                        subCategoryId = bean.getInfoSubCateId();
                        text1.setText(bean.getInfoSubCateName());
                        ed1.setText(bean.getTitle());
                        ed2.setText(bean.getContent());
                        ed3.setText(bean.getPhone());
                        ed4.setText(bean.getDisplayDuration());
                        ed5.setText(bean.getStickDuration());
                        ed6.setText(bean.getInfoCharge());
                        text6.setText(bean.getDistrict());
                        // The region label is disabled in edit mode, so the loaded province, city
                        // and district are resubmitted unchanged.
                        text6.setEnabled(false);


                        sticky = bean.getSticky();
                        // A server value of "1" displays yes, and any other value displays no.
                        if (sticky.equals("1")) {
                            text3.setText("是");
                        } else {
                            text3.setText("否");
                        }
                        // Loaded images are already server URLs, so they go into both lists,
                        // keeping display and upload data aligned for later deletion.
                        upImgList.addAll(bean.getImages());
                        selectList.addAll(bean.getImages());

                        adapter1.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    /**
     * 发布
     */

    private void release() {
        // Joins the URLs with a trailing separator each: ["a", "b"] becomes "a|b|".
        StringBuffer mush = new StringBuffer();
        for (String string : upImgList) {
            mush.append(string);
            mush.append("|");
        }
        // Sends every form value. infoId is empty for a new post and set when editing.
        Map<String, String> map = Utils.getmp("uid", GlobalInfo.getUserId(), "infoId", infoId, "categoryId", categoryId, "city", city,
                "district", district, "content", ed2.getText().toString(), "displayDuration", ed4.getText().toString(),
                "images", mush.toString(), "phone", ed3.getText().toString(), "infoCharge", ed6.getText().toString(),
                "province", province, "sticky", sticky, "subCategoryId", subCategoryId, "title", ed1.getText().toString());
        // stickDuration is added only for sticky posts, so non-sticky posts omit the key entirely.
        if ("1".equals(sticky))
            map.put("stickDuration", ed5.getText().toString());
        myUrl_Utils.getData(this, "apiService/member/publishInformation", new myOrderBean(), map, new myUrl_Interface<myOrderBean>() {
            @Override
            public void onSuccess(myOrderBean bean) {
                // State 2 means the post was accepted and awaits review, and
                // ViewManager.finishActivity runs once the notice is dismissed. Any other state
                // treats the response as a payment order and passes oid and payAmount to
                // PayActivity with typePay 6.
                if (bean.getState() == 2) {
                    HintDialog dialog = new HintDialog(mContext, "温馨提示", "发布成功，请等待平台审核!", "确定");
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ViewManager.getInstance().finishActivity();
                        }
                    });
                    dialog.show();
                    return;
                } else {
                    String oid = bean.getOid();
                    startActivity(new Intent(mContext, PayActivity.class).putExtra("typeGoods", 0).putExtra("typePay", 6).putExtra("orderMoney", bean.getPayAmount() + "").putExtra("oid", oid));
                    ViewManager.getInstance().finishActivity();
                }


            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 多图片选择
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image selector with the camera shown, request code 3, and count 1 -
            // selectList.size(). An empty grid gives 1, and the adapter's one-image limit normally
            // hides the add button once an image is present.
            MultiImageSelector.create(xinxifabu_Activity.this)
                    .showCamera(true)
                    .count(1 - selectList.size())
                    .multi()
                    .start(xinxifabu_Activity.this, 3);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful selector result with at least one path. Other request codes,
        // such as 100 from settings, fall through.
        if (resultCode == RESULT_OK) {
            List<String> mSelectPath = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            if (requestCode == 3 && mSelectPath != null && mSelectPath.size() > 0) {
                //多图片上传
                selectList.addAll(mSelectPath);
                adapter1.notifyDataSetChanged();
                //上传到服务器
                myUrl_Utils.updateHeadImg(this, mSelectPath, new myUrl_Interface<myFilesBean>() {
                    @Override
                    public void onSuccess(myFilesBean bean) {
                        // Uploaded URLs are appended in response order, and release() joins these
                        // rather than the local paths.
                        upImgList.addAll(bean.getUrls());
                    }

                    @Override
                    public void onError() {
                        selectList.removeAll(mSelectPath);
                        adapter1.notifyDataSetChanged();
                    }
                });
            }
        }
    }


    private void showPickerView() {// 弹出选择器
        // Hides the keyboard, then rebuilds the region lists from the asset on every open.
        KeyboardUtils.hideSoftInput(this);
        initJsonData();//解析数据
        OptionsPickerView pvCustomTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                district = options3Items.get(options1).get(option2).get(options3);
                if (province.equals(city)) {
                    provincesB = options1Items.get(options1).getPickerViewText() +
                            options3Items.get(options1).get(option2).get(options3);
                } else {
                    provincesB = options1Items.get(options1).getPickerViewText() +
                            options2Items.get(options1).get(option2) +
                            options3Items.get(options1).get(option2).get(options3);
                }
                text6.setText(district);
            }
        })
                .setTitleText("所在地区")
                .setDividerColor(getResources().getColor(R.color.app_color))
                .setSubmitColor(getResources().getColor(R.color.app_color))
                .setCancelColor(getResources().getColor(R.color.gray_66))
                .setTextColorCenter(getResources().getColor(R.color.app_color))
                .setContentTextSize(20)
                .build();
        pvCustomTime.setPicker(options1Items, options2Items, options3Items);
        pvCustomTime.show();
    }

    private void initJsonData() {//解析数据
        // Reads province.json from the app's assets as one string.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        // For each province, builds its city-name list and, per city, its district-name list, then
        // appends them so the outer indices match options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // Cities with no district data get a single empty string, so the third wheel
                    // always has an entry and the three levels keep matching sizes.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }

    /**
     * Parses a JSON array and converts each object to JsonBean with Gson. On any exception the
     * stack trace is printed and the entries parsed so far are returned, so unparseable input
     * yields an empty list.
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
