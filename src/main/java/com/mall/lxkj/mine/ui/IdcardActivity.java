/*
 * Collects both sides of an ID card as uploaded images and sends them off to be read. Tapping
 * either card area checks camera and storage permissions and opens a single-image picker under a
 * request code that names the side. onActivityResult then uploads the chosen file, and the upload
 * callback stores the returned URL in img1 or img2 and previews the local file. Submit requires
 * both URLs. distinguish then posts them with the user id and, on success, hands the read fields
 * and both URLs to IdcardDetailsActivity.
 */
package com.mall.lxkj.mine.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UploadFileBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.RetrofitTools;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.Constants;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.entity.IdcardDistinguishBean;
import com.mall.lxkj.mine.entity.IdcardInfoBean;
import com.mall.lxkj.mine.entity.SubIdcardBean;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Real-name verification, step 1: upload the front and back photos of the ID card; the server
 * reads them and IdcardDetailsActivity shows what it read for confirmation.
 */
public class IdcardActivity extends BaseActivity {
    /**
     * The request code travels from pickImage through the picker and the upload callback, and it
     * is the only thing telling the front (1) from the back (2).
     */
    private static final int REQUEST_FRONT = 1;
    private static final int REQUEST_BACK = 2;

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.iv_idcard1)
    ImageView ivIdcard1;
    @BindView(R2.id.rl_idcard1)
    RelativeLayout rlIdcard1;
    @BindView(R2.id.iv_idcard2)
    ImageView ivIdcard2;
    @BindView(R2.id.rl_idcard2)
    RelativeLayout rlIdcard2;

    // uploaded paths of the front and back photos
    private String img1 = "";
    private String img2 = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcard_upload;
    }

    @Override
    protected void initView() {
        titleText.setText("实名认证");
    }

    @OnClick({R2.id.ll_back, R2.id.rl_idcard1, R2.id.rl_idcard2, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_idcard1) {
            pickImage(REQUEST_FRONT);
        } else if (id == R.id.rl_idcard2) {
            pickImage(REQUEST_BACK);
        } else if (id == R.id.btn_submit) {
            // Empty means no upload for that side has succeeded yet, since only a successful
            // upload assigns img1 or img2.
            if (TextUtils.isEmpty(img1)) {
                ToastUtils.showShortToast("请上传身份证人像面");
                return;
            }
            if (TextUtils.isEmpty(img2)) {
                ToastUtils.showShortToast("请上传身份证国徽面");
                return;
            }
            distinguish();
        }
    }

    private void pickImage(final int requestCode) {
        // -1 is the denied result, so a missing camera or storage grant asks for both. Below API
        // 23 the picker opens at once.
        if (Build.VERSION.SDK_INT >= 23
                && (checkSelfPermission(Manifest.permission.CAMERA) == -1
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == -1)) {
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .onGranted(permissions -> getImage(requestCode))
                    .onDenied(permissions -> ToastUtils.showShortToast("没有相册和相机权限"))
                    .start();
        } else {
            getImage(requestCode);
        }
    }

    private void getImage(int requestCode) {
        // Allows one image with the camera, and the empty origin list means nothing is
        // preselected. The result comes back to onActivityResult under requestCode.
        MultiImageSelector.create(this)
                .showCamera(true)
                .count(1)
                .single()
                .origin(new ArrayList<String>())
                .start(this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancel or missing data are ignored, and only the first selected
        // path is used.
        if (resultCode == RESULT_OK && data != null
                && (requestCode == REQUEST_FRONT || requestCode == REQUEST_BACK)) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                upload(requestCode, paths.get(0));
            }
        }
    }

    /**
     * Sends the file as a multipart part named "file". A failed or rejected upload leaves the
     * side's earlier URL and preview in place, so picking again replaces them only when the new
     * upload succeeds.
     */
    private void upload(final int requestCode, final String path) {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url(Constants.UPLOADFILE)
                .bodyType(3, UploadFileBean.class)
                .paramsFile(RetrofitTools.builder(new HashMap<String, String>(), new String[]{"file"},
                        new File[]{new File(path)}).build())
                .build()
                .post2(new OnResultListener<UploadFileBean>() {
                    @Override
                    public void onSuccess(UploadFileBean data) {
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                            return;
                        }
                        ImageView target;
                        if (requestCode == REQUEST_FRONT) {
                            // The URL is stored exactly as returned, and distinguish sends it
                            // unchanged.
                            img1 = data.getUrl();
                            target = ivIdcard1;
                        } else {
                            img2 = data.getUrl();
                            target = ivIdcard2;
                        }
                        // The preview shows the local file just picked, not the server copy at the
                        // returned URL.
                        Glide.with(IdcardActivity.this)
                                .load(new File(path))
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder))
                                .into(target);
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Shows a fixed message here, while onFailure shows the text it receives.
                        ToastUtils.showShortToast("上传失败");
                    }
                });
    }

    /**
     * Has the server read both photos, then shows the result for confirmation.
     */
    private void distinguish() {
        SubIdcardBean bean = new SubIdcardBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setImg1(img1);
        bean.setImg2(img2);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url(Constants.IDCARDDISTINGUISH)
                .bodyType(3, IdcardDistinguishBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<IdcardDistinguishBean>() {
                    @Override
                    public void onSuccess(IdcardDistinguishBean data) {
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                            return;
                        }
                        // Copies the read fields into IdcardInfoBean, which goes into the intent
                        // as an extra and so must be Serializable or Parcelable.
                        IdcardInfoBean info = new IdcardInfoBean();
                        info.setName(data.getName());
                        info.setSex(data.getSex());
                        info.setNation(data.getNation());
                        info.setBirth(data.getBirth());
                        info.setAddress(data.getAddress());
                        info.setIdcard(data.getIdcard());
                        info.setIssue(data.getIssue());
                        info.setIssuetime(data.getIssuetime());
                        info.setInvalidtime(data.getInvalidtime());
                        // Both uploaded URLs travel with the read data under the keys "img1",
                        // "img2" and "idcardInfo", and IdcardDetailsActivity has to read them back
                        // by those names.
                        startActivity(new Intent(mContext, IdcardDetailsActivity.class)
                                .putExtra("img1", img1)
                                .putExtra("img2", img2)
                                .putExtra("idcardInfo", info));
                        // This screen closes only after a successful read. On any failure the user
                        // stays here with both photos kept.
                        ViewManager.getInstance().finishActivity();
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Uses the same fixed-message pattern as upload.
                        ToastUtils.showShortToast("识别失败");
                    }
                });
    }
}
