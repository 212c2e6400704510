/*
 * Lets the user view, add, remove and save the archive-data images of their profile. The stored
 * comma-separated path string is split into mSelectPath, which holds the server paths.
 * mSelectPath2 mirrors it with a trailing "add" tile for the grid adapter. Picking images asks for
 * camera and storage permission first, then uploads each chosen file one after another and appends
 * each returned URL, after which finishUpload rebuilds the grid list. Saving joins mSelectPath
 * back into one string, sends it to the profile edit endpoint and caches it locally once the
 * server accepts it.
 */
package com.mall.lxkj.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UploadFileBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.http.UpdataUtils;
import com.mall.lxkj.common.utils.RetrofitTools;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.adapter.ImageEvaluateAdapter0;
import com.mall.lxkj.mine.entity.UpdateUserJsonBean;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 功能描述：存档资料
 */
@Route(path = "/mine/file")
public class FileActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.rv_recycle)
    RecyclerView rvImage;

    private SVProgressHUD svProgressHUD;
    private ImageEvaluateAdapter0 imageEvaluateAdapter;
    /**
     * Request code passed to the image picker; onActivityResult only handles results that carry it
     * together with RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 2;
    private List<File> files = new ArrayList<>();
    /**
     * Local file paths returned by the picker; it is replaced on each pick result, and
     * updateHeadImg3 reads it by index across its whole upload chain.
     */
    private ArrayList<String> newList = new ArrayList<>();
    private ArrayList<String> mSelectPath0 = new ArrayList<>();
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Server paths of the archive images, in display order; this is the list that gets joined and
     * saved.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Adapter data: the entries of mSelectPath followed by one "add" sentinel, so index i names
     * the same image in both lists for every i below mSelectPath.size().
     */
    private ArrayList<String> mSelectPath2 = new ArrayList<>();

    /**
     * Comma-separated archive paths, read from GlobalInfo in initView and rebuilt from mSelectPath
     * just before saving.
     */
    private String image9 = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_mine;
    }

    @Override
    protected void initView() {
        titleText.setText("存档资料图片");

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        image9 = GlobalInfo.getArchiveData();

        // An empty string means no images yet, and then only the add tile is shown. Example:
        // "a.jpg,b.jpg" gives mSelectPath [a.jpg, b.jpg] and mSelectPath2 [a.jpg, b.jpg, add].
        if(!image9.equals("")) {
            if(!image9.contains(",")) {
                mSelectPath2.add(image9);
                mSelectPath.add(image9);
            } else {
                ArrayList<String> imgArray2 = new ArrayList<>(Arrays.asList(image9.split(",")));
                for(int i = 0; i < imgArray2.size(); i++) {
                    mSelectPath.add(imgArray2.get(i));
                    mSelectPath2.add(imgArray2.get(i));
                }
            }
        }
        // The add tile always goes last, which keeps the image indexes of both lists aligned.
        mSelectPath2.add("add");

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvImage.setLayoutManager(layoutManager);
        imageEvaluateAdapter = new ImageEvaluateAdapter0(R.layout.item_add_image, mSelectPath2);
        imageEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_img) {
                    // Tapping the sentinel tile opens the picker; any other tile opens a preview
                    // of all images.
                    if(mSelectPath2.get(position).equals("add")) {
                        pickImage();
                    } else {
                        ArrayList<String> imgUrl = new ArrayList<>();
                        for(int i = 0; i < mSelectPath.size(); i++) {
                            // Stored paths are relative, so the server host is prefixed to make
                            // loadable URLs. The clicked position can index this list directly
                            // because the add tile sits after every image.
                            imgUrl.add("http://203.0.113.10" + mSelectPath.get(i));
                        }
                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                                .saveImgDir(null);
                        photoPreviewIntentBuilder.previewPhotos(imgUrl)
                                .currentPosition(position);
                        startActivity(photoPreviewIntentBuilder.build());
                    }
                } else if (id == R.id.iv_del) {
                    // Removes the same index from both lists to keep them aligned. The image
                    // leaves the saved string only when the user taps save.
                    mSelectPath.remove(position);
                    mSelectPath2.remove(position);
                    imageEvaluateAdapter.notifyDataSetChanged();
                }
            }
        });
        rvImage.setAdapter(imageEvaluateAdapter);
    }

    private void pickImage() {
        // Runtime permissions exist only from API 23, and below that the picker opens directly. A
        // result of -1 is PackageManager.PERMISSION_DENIED, so missing either camera or storage
        // access goes through the request first.
        if(Build.VERSION.SDK_INT >= 23) {
            if(checkSelfPermission(Manifest.permission.CAMERA) == -1
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == -1){
                getPermission(this);
            }else{
                getImage();
            }
        }else{
            getImage();
        }
    }
    private void getPermission(Activity activity) {
        // Requests both permissions. The picker opens only if they are granted; otherwise a toast
        // says album and camera access is missing.
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onGranted(permission -> {
                    getImage();
                })
                .onDenied(permission -> {
                    ToastUtils.showShortToast("没有相册和相机权限");
                })
                .start();
    }
    private void getImage() {
        // Opens a multi-select picker with a camera entry, capped at 9 images per pick. The
        // selection comes back to onActivityResult under REQUEST_IMAGE.
        MultiImageSelector.create(this)
                .showCamera(true).count(9).multi().origin(mSelectPath0).start(this, REQUEST_IMAGE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**选择发送图片*/
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            // 获取返回的图片列表
            newList = data.getStringArrayListExtra("select_result");
            // An empty selection starts nothing. The HUD is created on first use and reused
            // afterwards, and finishUpload dismisses it.
            if (newList.size() > 0) {
                if (svProgressHUD == null) {
                    svProgressHUD = new SVProgressHUD(this);
                    svProgressHUD.showWithStatus("上传...");
                } else {
                    svProgressHUD.showWithStatus("上传...");
                }
                // Uploading starts with the first file; later files follow one by one from the
                // success callback.
                updateHeadImg3(0);
            }
        }
    }


    @OnClick({R2.id.ll_back, R2.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_right) {
            // The save button persists the current image list to the server.
            updateUserInfo();
        }
    }

    /**
     * Uploads newList[start] as the multipart field "file". On result "0" it appends the returned
     * URL to mSelectPath and recurses with start + 1, so uploads run strictly in order. Example
     * with three files: 0, 1 and 2 succeed, and since 2 == size - 1, finishUpload runs. A server
     * error, a failure or an error at any index stops the chain there: URLs already added stay,
     * and later files are not sent.
     */
    private void updateHeadImg3(int start) {
        File file = new File(newList.get(start));
        String key = "file";
        HashMap<String, String> header = new HashMap<>();
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/common/fileUpload")
                .bodyType(3, UploadFileBean.class)
                .paramsFile(RetrofitTools.builder(header, new String[]{key}, new File[]{file}).build())
                .build().post2(new OnResultListener<UploadFileBean>() {
            @Override
            public void onSuccess(UploadFileBean data) {
                if ("0".equals(data.getResult())) {
                    mSelectPath.add(data.getUrl());
                    if (start < newList.size() - 1) {
                        updateHeadImg3(start + 1);
                    } else if (start == newList.size() - 1) {
                        finishUpload();
                    }
                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                    finishUpload();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShortToast(error);
                finishUpload();
            }

            @Override
            public void onError(int code, String msg) {
                finishUpload();
            }
        });
    }

    /**
     * Rebuilds the adapter list from mSelectPath plus the trailing add tile and hides the progress
     * HUD. Every end of an upload chain, whether it succeeds or fails, calls it.
     */
    private void finishUpload() {
        mSelectPath2.clear();
        mSelectPath2.addAll(mSelectPath);
        mSelectPath2.add("add");
        imageEvaluateAdapter.notifyDataSetChanged();
        if (svProgressHUD != null) {
            svProgressHUD.dismiss();
        }
    }

    /**
     * Joins mSelectPath with commas: [a.jpg, b.jpg] gives "a.jpg,b.jpg" and an empty list gives
     * "". It then posts the string with the user id to the profile edit endpoint, showing a
     * loader.
     */
    private void updateUserInfo() {
        image9 = "";
        for(int i = 0; i < mSelectPath.size(); i++) {
            if(i > 0) {
                image9 += ",";
            }
            image9 += mSelectPath.get(i);
        }

        UpdateUserJsonBean bean = new UpdateUserJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setArchiveData(image9);

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/editProfile")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build().postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if ("0".equals(bean.getResult())) {
                    ToastUtils.showShortToast("保存成功！");
                    // The local copy is updated only after the server accepts the change, and then
                    // the screen closes. On any other result the screen stays open so saving can
                    // be retried.
                    UpdataUtils.setValue("archiveData", image9);
                    ViewManager.getInstance().finishActivity();
                } else {
                    ToastUtils.showShortToast(bean.getResultNote());
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShortToast(error);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
