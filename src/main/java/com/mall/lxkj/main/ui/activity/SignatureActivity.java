/*
 * Lets the user sign and store the signature on their profile. Tapping iv_image opens
 * SignatureEditActivity with request code 1. When it returns result code 2, onActivityResult
 * previews the cache file qianming.png in ivImage and uploads it through updateHeadImg, whose
 * success sets imageUrl to the returned relative path. btn_save then calls addSignature, which
 * posts imageUrl with the user id and closes the screen on success; saving is refused while
 * imageUrl is still empty.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.bean.UploadFileBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.http.UpdataUtils;
import com.mall.lxkj.common.utils.RetrofitTools;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;

import java.io.File;
import java.util.HashMap;

/**
 * Registers the screen with ARouter under this path so it can be opened by route string.
 */
@Route(path = "/main/signature")
public class SignatureActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.iv_image)
    ImageView ivImage;

    /**
     * Local path of the signature picture, set in onActivityResult.
     */
    private String image = "";
    /**
     * Server-relative path from the upload; stays "" until an upload succeeds, which is the
     * condition btn_save checks.
     */
    private String imageUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initView() {
        titleText.setText("手写签字");



    }

    @OnClick({R2.id.ll_back, R2.id.iv_image, R2.id.btn_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_image) {
            // Request code 1 is matched in onActivityResult; SignatureEditActivity signals a
            // written file with result code 2.
            startActivityForResult(new Intent(mContext, SignatureEditActivity.class), 1);
        } else if (id == R.id.btn_save) {
            // This also blocks saving while the upload is pending or after it failed, since only a
            // successful upload sets imageUrl.
            if (imageUrl.equals("")) {
                ToastUtils.showShortToast("您还没有签名，无法保存！");
                return;
            }
            addSignature();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the cancelled result of leaving the editor with back, keeps
        // the previous preview and imageUrl.
        if (requestCode == 1 && resultCode == 2) {
            // Same cache file name SignatureEditActivity writes, which is what ties the two
            // screens together.
            File file = new File(getCacheDir(), "qianming.png");
            image = file.getPath();
            // Memory and disk caching are skipped because the file name never changes, and a
            // cached copy would show the previous signature.
            Glide.with(mContext).load(image).apply(new RequestOptions().skipMemoryCache(true).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0).error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)).into(ivImage);
            // The upload starts right after the preview, so imageUrl is filled in asynchronously.
            updateHeadImg();
        }
    }

    //图片上传接口
    private void updateHeadImg() {
        // Sends the single file under the multipart part name "file", with an empty map of other
        // fields.
        File[] files = new File[1];
        files[0] = new File(image);
        String[] names = new String[1];
        names[0] = "file";
        RetrofitTools param = null;

        HashMap<String, String> map = new HashMap<>();
        param = RetrofitTools.builder(map, names, files);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/common/fileUpload")
                .bodyType(3, UploadFileBean.class)
                .paramsFile(param.build())
                .build()
                .post2(new OnResultListener<UploadFileBean>() {
                    @Override
                    public void onSuccess(UploadFileBean bean) {
                        // Result "0" means success; any other value shows resultNote and leaves
                        // imageUrl unchanged.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        imageUrl = bean.getUrl();

                        // UpdataUtils gets the full URL under "signname", while imageUrl keeps
                        // only the relative path that addSignature sends.
                        UpdataUtils.setValue("signname", "http://203.0.113.10" + imageUrl);
                    }

                    @Override
                    public void onError(int code, String resultNote) {
                        ToastUtils.showShortToast(resultNote);
                    }

                    @Override
                    public void onFailure(String exception) {
                        ToastUtils.showShortToast(exception);
                    }
                });

    }

    /**
     * Posts the user id and the relative imageUrl as JSON; only onViewClicked calls it, after the
     * empty check.
     */
    private void addSignature() {
        UidJsonBean jsonBody = new UidJsonBean();
        jsonBody.setUid(GlobalInfo.getUserId());
        jsonBody.setSignname(imageUrl);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("api/user/updateUserInfo")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBody))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        ToastUtils.showShortToast("签名上传成功！");

                        // The screen closes only after the server accepts the change; errors and
                        // failures leave it open with a toast.
                        ViewManager.getInstance().finishActivity();

                    }

                    @Override
                    public void onError(int code, String resultNote) {
                        ToastUtils.showShortToast(resultNote);
                    }

                    @Override
                    public void onFailure(String exception) {
                        ToastUtils.showShortToast(exception);
                    }
                });
    }
}
