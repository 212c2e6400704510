/*
 * Collects a written reason and up to nine photos, and submits them as a resignation request for
 * the current user. Picked paths live in mSelectPath. mSelectPath2 mirrors them for the grid and
 * ends with an "add" placeholder while fewer than nine are chosen. Each file is uploaded on its
 * own as soon as it is picked, and each successful upload appends its returned URL to the
 * comma-joined image9. Submitting sends the reason with whatever image9 holds at that moment, so
 * it carries only the URLs whose uploads have already succeeded.
 */
package com.mall.lxkj.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.bean.UploadFileBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.RetrofitTools;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.adapter.ImageEvaluateAdapter;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

@Route(path = "/mine/quit")
public class QuitActivity extends BaseActivity {

    /**
     * Request code that routes the image selector's result to the matching branch in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_feedBack)
    EditText etFeedBack;
    @BindView(R2.id.rv_image)
    RecyclerView rvImage;
    private String image = "";
    /**
     * Files in the same order as mSelectPath; a file's index decides whether its upload clears
     * image9 first.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Paths returned by the image selector. They are passed back as origin so earlier picks stay
     * checked, and they are also the list shown in preview.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Grid data: the same paths as mSelectPath, index for index, plus a trailing "add" entry while
     * there is room. Example: two picks give [p0, p1, "add"]; nine picks give the nine paths with
     * no "add".
     */
    private ArrayList<String> mSelectPath2 = new ArrayList<>();
    private ImageEvaluateAdapter imageEvaluateAdapter;
    /**
     * Comma-separated URLs of uploaded images, in the order their uploads succeed; this is the
     * images value addFeedBack sends.
     */
    private String image9 = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quit;
    }

    @Override
    protected void initView() {
        titleText.setText("离职");

        // Seeds the grid with only the "add" tile, so the first tap opens the picker.
        mSelectPath2.add("add");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvImage.setLayoutManager(gridLayoutManager);
        imageEvaluateAdapter = new ImageEvaluateAdapter(R.layout.item_add_image, mSelectPath2);
        imageEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_img) {// 图片点击
                    // A tile is told apart by the "add" sentinel string, not by its position.
                    if (mSelectPath2.get(position).equals("add")) {
                        pickImage();
                    } else {
                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
                        photoPreviewIntentBuilder.saveImgDir(null);
                        // Preview indexes into mSelectPath. Because the "add" tile is always last,
                        // the positions of real photos match in both lists.
                        photoPreviewIntentBuilder.previewPhotos(mSelectPath).currentPosition(position);
                        startActivity(photoPreviewIntentBuilder.build());
                    }
                } else if (id == R.id.iv_del) {
                    // Both lists are trimmed at the same index to stay aligned; files is only
                    // trimmed when it holds that index.
                    mSelectPath.remove(position);
                    mSelectPath2.remove(position);
                    if (files.size() > position)
                        files.remove(position);
                    // image9 is rebuilt from the remaining files so the removed image's URL is dropped.
                    image9 = "";
                    // Every remaining file is uploaded again. Index 0 goes first, so
                    // updateHeadImg3 clears image9 again and each success appends a URL.
                    for (int i = 0; i < files.size(); i++) {
                        updateHeadImg3(i, files.get(i));
                    }
                    // Deleting from a full grid of nine leaves no placeholder, so one is appended
                    // back. Example: nine paths, delete one, eight remain, the last is a path, so
                    // "add" is added.
                    String str = mSelectPath2.get(mSelectPath2.size() - 1);
                    if (!str.equals("add")) {
                        mSelectPath2.add("add");
                    }
                    imageEvaluateAdapter.notifyDataSetChanged();
                }
            }
        });

        rvImage.setAdapter(imageEvaluateAdapter);
    }

    private void pickImage() {
        // Runtime permission checks exist only from Android 6.0 (M); below that, permissions are
        // granted at install and the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing camera or storage permission goes through the request; the picker opens
            // directly only when both are already held.
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                getPermission(this);
            } else {
                getImage();
            }
        } else {
            getImage();
        }
    }

    /**
     * A denial only shows a toast; the next tap asks again.
     */
    private void getPermission(Activity context) {
        AndPermission.with(context)
                .runtime()
                .permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .onGranted(permissions -> {
                            getImage();
                        }
                )
                .onDenied(permissions -> {
                    ToastUtils.showShortToast("没有相册和相机权限");
                })
                .start();
    }

    private void getImage() {
        // Multi-select capped at 9 with a camera tile; the choice comes back to onActivityResult
        // under REQUEST_IMAGE.
        MultiImageSelector
                .create(this)
                .showCamera(true)
                .count(9)
                .multi()
                .origin(mSelectPath)
                .start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the lists and image9 unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    // The selector returns the complete new selection, not an addition, so the
                    // grid and file lists are rebuilt from scratch.
                    mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    mSelectPath2.clear();
                    mSelectPath2.addAll(mSelectPath);
                    // The placeholder is added only while below the nine-image cap.
                    if (mSelectPath2.size() < 9)
                        mSelectPath2.add("add");
                    imageEvaluateAdapter.notifyDataSetChanged();
                    // Earlier files are dropped and every selected file is uploaded again. Index 0
                    // clears image9 inside updateHeadImg3, so URLs from earlier uploads are
                    // discarded.
                    files.clear();
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        for (int i = 0; i < mSelectPath.size(); i++) {
                            File file = new File(mSelectPath.get(i));
                            files.add(file);
                            updateHeadImg3(i, file);
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R2.id.ll_back, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.btn_submit) {
            // Only an empty reason is rejected. Images are optional, so an empty image9 is sent as
            // is.
            if (etFeedBack.getText().toString().equals("")) {
                ToastUtils.showLongToast("请输入离职原因");
            } else {
                addFeedBack();
            }
        }
    }

    /**
     * Uploads one file as the multipart field "file". On a "0" result it appends the returned URL
     * to image9, with a comma before every URL but the first, and index 0 starts a new batch by
     * clearing image9. Example: two successes give "u1" and then "u1,u2". A failed upload only
     * shows a toast, so that image is missing from image9.
     */
    private void updateHeadImg3(int finalI, File file) {
        if (finalI == 0) {
            image9 = "";
        }
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/common/fileUpload")
                .bodyType(3, UploadFileBean.class)
                .paramsFile(RetrofitTools.builder(new HashMap<String, String>(), new String[]{"file"}, new File[]{file}).build())
                .build()
                .post2(new OnResultListener<UploadFileBean>() {
                    @Override
                    public void onSuccess(UploadFileBean bean) {
                        if ("0".equals(bean.getResult())) {
                            if (!image9.equals("")) {
                                image9 += ",";
                            }
                            image9 = image9 + bean.getUrl();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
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

    private void addFeedBack() {
        // The body carries the user id from GlobalInfo, the raw reason text and image9.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setReason(etFeedBack.getText().toString());
        bean.setImages(image9);

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.1")
                .url("api/user/subQuitLog")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // A "0" result shows the success toast and closes the screen. Any other
                        // result keeps the screen open and shows the server's note, so the user
                        // can submit again.
                        if ("0".equals(bean.getResult())) {
                            ToastUtils.showShortToast("提交成功，等待审核！");
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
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
}
