/*
 * Collects and submits an identity certification, leaving each subclass only its title, photo
 * slots and type. setSlots must run before any click or activity result, because the slot arrays
 * are null until then. Tapping an empty slot opens a one-image picker. onActivityResult shows the
 * chosen photo, tags the slot with its local path and uploads it, keeping the returned URL. submit
 * checks the fields in order, joins the URLs with "|" and posts them with the form.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.bean.JsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.utils.GetJsonDataUtil;
import com.mall.lxkj.common.utils.IsMobileUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.Constants;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.myFilesBean;
import com.mall.lxkj.main.utils.Utils;
import com.mall.lxkj.main.utils.myUrl_Interface;
import com.mall.lxkj.main.utils.myUrl_Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Certification for info posts, shared by the certification screens: name, ID number, phone,
 * city, photo slots (picked, uploaded, previewed, cleared), agreement, submit. Each screen binds
 * its views (its _ViewBinding calls onViewClicked), names its photo slots in initView through
 * setSlots and gives its certification type.
 */
public abstract class BaseRenzhengActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.ed1)
    EditText ed1;
    @BindView(R2.id.ed2)
    EditText ed2;
    @BindView(R2.id.ed3)
    EditText ed3;
    @BindView(R2.id.text1)
    TextView text1;
    @BindView(R2.id.checkbox)
    CheckBox checkbox;
    @BindView(R2.id.xieyi)
    TextView xieyi;
    @BindView(R2.id.tijiao)
    Button tijiao;

    // photo slots: the picture, its close mark, what it shows, its uploaded path
    private ImageView[] imgs;
    /**
     * Indexed by slot like imgs: the click loop reads closeds[i] for each i below imgs.length, and
     * onActivityResult writes urls[slot], so imgs, closeds and names need the same length.
     */
    private ImageView[] closeds;
    private String[] names;
    /**
     * urls[i] is null until slot i's upload succeeds, and again after the slot is cleared; submit
     * requires every entry to be non-empty.
     */
    private String[] urls;
    /**
     * Both stay empty until the city picker is confirmed and are then set together; submit checks
     * only city.
     */
    private String province = "";
    private String city = "";

    /** The infoCertificationType sent with the submission. */
    protected abstract String certificationType();

    /** Sets the title and the photo slots, in the order their paths are sent. */
    protected void setSlots(String title, String[] names, ImageView[] imgs, ImageView[] closeds) {
        titleText.setText(title);
        this.names = names;
        // A fresh array, so a later setSlots call discards earlier uploads.
        this.urls = new String[names.length];
        this.imgs = imgs;
        this.closeds = closeds;
    }

    // each screen's _ViewBinding sends here the clicks on ll_back, text1, xieyi, tijiao and the photos
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.text1) {
            showCityPicker();
        } else if (id == R.id.xieyi) {
            ARouter.getInstance().build("/main/webview")
                    .withString("title", "信息发布认证协议")
                    .withString("url", "http://203.0.113.10/apiService/common/protocol/5")
                    .navigation();
        } else if (id == R.id.tijiao) {
            submit();
        } else {
            // Other clicks are matched by identity against each slot's picture and close mark.
            for (int i = 0; i < imgs.length; i++) {
                if (view == imgs[i]) {
                    pickOrPreview(i);
                } else if (view == closeds[i]) {
                    clearSlot(i);
                }
            }
        }
    }

    private void pickOrPreview(int slot) {
        // The tag holds the local path of the shown photo, so null means the slot is empty and a
        // tap picks; otherwise a tap previews.
        if (imgs[slot].getTag() == null) {
            // The request code is slot + 1: slot 2 uses code 3, and onActivityResult subtracts 1
            // to find the slot.
            MultiImageSelector.create(this).showCamera(true).count(1).single()
                    .origin(new ArrayList<String>()).start(this, slot + 1);
        } else {
            List<LocalMedia> medias = new ArrayList<>();
            LocalMedia media = new LocalMedia();
            media.setPath(imgs[slot].getTag().toString());
            medias.add(media);
            // Previews the local file stored in the tag, not the uploaded URL.
            PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(0, medias);
        }
    }

    private void clearSlot(int slot) {
        // Resets the picture, tag and URL together, so the slot counts as empty both for tapping
        // and for submit.
        imgs[slot].setImageResource(R.mipmap.updata_img);
        imgs[slot].setTag(null);
        closeds[slot].setVisibility(View.GONE);
        urls[slot] = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final int slot = requestCode - 1;
        // Codes outside 1..imgs.length, for example 0, are ignored, as are cancelled picks and
        // results without data.
        if (resultCode != RESULT_OK || data == null || slot < 0 || slot >= imgs.length) {
            return;
        }
        List<String> paths = data.getStringArrayListExtra("select_result");
        if (paths == null || paths.isEmpty()) {
            return;
        }
        final String path = paths.get(0);
        Glide.with(this).load(path)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0))
                .into(imgs[slot]);
        // The tag is set before the upload starts, so the callbacks can tell whether the slot
        // still shows this photo.
        imgs[slot].setTag(path);
        closeds[slot].setVisibility(View.VISIBLE);
        myUrl_Utils.updateHeadImg(this, new myUrl_Interface<myFilesBean>() {
            @Override
            public void onSuccess(myFilesBean files) {
                // If the slot was cleared or given another photo in the meantime, the tag no
                // longer equals path and the URL is dropped. An empty URL list also leaves
                // urls[slot] unset.
                if (path.equals(imgs[slot].getTag()) && files.getUrls().size() > 0) {
                    urls[slot] = files.getUrls().get(0);
                }
            }

            @Override
            public void onError() {
                // A failed upload empties the slot only if it still shows this photo.
                if (path.equals(imgs[slot].getTag())) {
                    clearSlot(slot);
                }
            }
        }, path);
    }

    private void showCityPicker() {
        // province.json is read and parsed each time the picker opens; an empty or missing list
        // opens no picker.
        final List<JsonBean> regions = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "province.json"),
                new TypeToken<List<JsonBean>>() {
                }.getType());
        if (regions == null || regions.isEmpty()) {
            return;
        }
        final List<String> provinces = new ArrayList<>();
        final List<List<String>> cities = new ArrayList<>();
        // provinces and cities are filled from the same region in the same order, so the picker's
        // first index names a province and its second names one of that province's cities.
        for (JsonBean region : regions) {
            provinces.add(region.getName());
            List<String> cityNames = new ArrayList<>();
            for (JsonBean.CityBean c : region.getCityList()) {
                cityNames.add(c.getName());
            }
            cities.add(cityNames);
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For example, options1 = 1 and options2 = 0 pick the second province and its
                // first city. Only the city is shown.
                province = provinces.get(options1);
                city = cities.get(options1).get(options2);
                text1.setText(city);
            }
        })
                .setTitleText("所在城市")
                .setDividerColor(getResources().getColor(R.color.app_color))
                .setSubmitColor(getResources().getColor(R.color.app_color))
                .setCancelColor(getResources().getColor(R.color.gray_66))
                .setTextColorCenter(getResources().getColor(R.color.app_color))
                .setContentTextSize(20)
                .build();
        // Two levels only, so options3 is never read.
        picker.setPicker(provinces, cities);
        picker.show();
    }

    private void submit() {
        if (TextUtils.isEmpty(ed1.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入真实姓名");
            return;
        }
        // matches() needs the whole string: 17 digits followed by a digit, X or x, or exactly 15
        // digits. Sixteen digits fail.
        if (!ed2.getText().toString().trim().matches("\\d{17}[\\dXx]|\\d{15}")) {
            ToastUtils.showShortToast("请输入正确的身份证号");
            return;
        }
        if (!IsMobileUtils.isMobileNO(ed3.getText().toString().trim())) {
            ToastUtils.showShortToast("手机号格式错误！");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showShortToast("请选择所在城市");
            return;
        }
        // Checks stop at the first failure, with one toast each. Slot URLs are joined in slot
        // order: two slots give "a|b". Every slot must be uploaded.
        StringBuilder images = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (TextUtils.isEmpty(urls[i])) {
                ToastUtils.showShortToast("请上传" + names[i]);
                return;
            }
            if (i > 0) {
                images.append("|");
            }
            images.append(urls[i]);
        }
        // The agreement is checked last, after the photos.
        if (!checkbox.isChecked()) {
            ToastUtils.showShortToast("请阅读认证协议并勾选同意");
            return;
        }
        // Each key is followed by its value; the joined image URLs go under "images".
        Map<String, String> map = Utils.getmp("uid", GlobalInfo.getUserId(), "infoCertificationType", certificationType(),
                "province", province, "city", city, "name", ed1.getText().toString().trim(),
                "cardNo", ed2.getText().toString().trim(), "mobile", ed3.getText().toString().trim(),
                "images", images.toString());
        myUrl_Utils.getData(this, Constants.RenZheng, new BaseBean(), map, new myUrl_Interface<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // The screen closes only on success; on error the form stays filled for another
                // try.
                ToastUtils.showShortToast("提交成功！");
                finish();
            }

            @Override
            public void onError() {

            }
        });
    }
}
