/*
 * Edits the signed-in user's avatar, sex and nickname. initView fills the screen from GlobalInfo.
 * Choosing a picture uploads it at once and records the returned path, while the sex and nickname
 * dialogs only change local state and labels. Nothing is sent for the profile itself until
 * btn_submit. saveInfo then posts the nickname plus whichever of sex and avatar are set, and on
 * success copies the same values into the local store through UpdataUtils before closing.
 */
package com.mall.lxkj.mine.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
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
import com.mall.lxkj.common.view.SelectedDialog;
import com.mall.lxkj.mine.Constants;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.entity.EditUserJsonBean;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Edit profile: avatar (picked and uploaded at once), sex and nickname, saved together by
 * "保存".
 */
@Route(path = "/mine/info")
public class InfoActivity extends BaseActivity {
    /**
     * Only one picker request exists, so onActivityResult checks just this code.
     */
    private static final int REQUEST_IMAGE = 1;

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.tv_sex)
    TextView tvSex;
    @BindView(R2.id.tv_nickName)
    TextView tvNickName;

    // uploaded avatar path (relative to the host); null while the avatar is unchanged
    private String avatarUrl;
    /**
     * Holds the sex code: "1", "2", or "" when none is known; saveInfo omits it when empty.
     */
    private String sex = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        titleText.setText("个人资料");
        // Shows the cached avatar cropped to a circle, and falls back to the default head image
        // while loading or on error.
        Glide.with(this)
                .load(GlobalInfo.getHeadImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.head)
                        .error(R.mipmap.head))
                .into(ivHead);
        tvNickName.setText(GlobalInfo.getNickName());
        // A null cached sex becomes "" so that sexName and the empty checks in saveInfo treat it
        // as unset.
        sex = GlobalInfo.getSex() == null ? "" : GlobalInfo.getSex();
        tvSex.setText(sexName(sex));
    }

    /**
     * Any code other than "1" or "2", including "", shows as 未设置.
     */
    private String sexName(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "未设置";
    }

    @OnClick({R2.id.ll_back, R2.id.rl_head, R2.id.rl_sex, R2.id.rl_nick, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_head) {
            pickImage();
        } else if (id == R.id.rl_sex) {
            SelectedDialog dialog = new SelectedDialog(mContext, new SelectedDialog.SelectedListener() {
                @Override
                public void setActivityText(int position) {
                    // position + 1 turns the list index into the stored code: 男 at 0 gives "1" and
                    // 女 at 1 gives "2".
                    sex = String.valueOf(position + 1);
                    tvSex.setText(sexName(sex));
                }
            }, R.style.custom_dialog, Arrays.asList("男", "女"));
            dialog.show();
        } else if (id == R.id.rl_nick) {
            editNickname();
        } else if (id == R.id.btn_submit) {
            // The label is checked because it holds the only copy of the edited nickname; a blank
            // cached nickname is caught here.
            if (TextUtils.isEmpty(tvNickName.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入昵称");
                return;
            }
            saveInfo();
        }
    }

    /**
     * Edits only the label, and saveInfo sends the new name later. An empty entry is refused with
     * a toast, and the label keeps its previous text.
     */
    private void editNickname() {
        final EditText editText = new EditText(this);
        editText.setSingleLine(true);
        editText.setText(tvNickName.getText());
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(this)
                .setTitle("修改昵称")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.showShortToast("昵称不能为空");
                            return;
                        }
                        tvNickName.setText(name);
                    }
                })
                .show();
    }

    private void pickImage() {
        // -1 is the denied result, so either missing grant requests both before the picker opens;
        // below API 23 the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23
                && (checkSelfPermission(Manifest.permission.CAMERA) == -1
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == -1)) {
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .onGranted(permissions -> getImage())
                    .onDenied(permissions -> ToastUtils.showShortToast("没有相册和相机权限"))
                    .start();
        } else {
            getImage();
        }
    }

    private void getImage() {
        MultiImageSelector.create(this)
                .showCamera(true)
                .count(1)
                .single()
                .origin(new ArrayList<String>())
                .start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            // Only the first returned path is uploaded. A cancelled pick leaves avatarUrl and the
            // picture unchanged.
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                uploadHead(paths.get(0));
            }
        }
    }

    /**
     * Uploads the picked file as the multipart part "file". Only a "0" result records the returned
     * path and swaps the preview to the local file. A failed upload therefore keeps the previous
     * avatar both on screen and for saveInfo.
     */
    private void uploadHead(final String path) {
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
                        if ("0".equals(data.getResult())) {
                            avatarUrl = data.getUrl();
                            Glide.with(InfoActivity.this)
                                    .load(new File(path))
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                            .placeholder(R.mipmap.head)
                                            .error(R.mipmap.head))
                                    .into(ivHead);
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtils.showShortToast("上传失败");
                    }
                });
    }

    private void saveInfo() {
        // The nickname is read once and captured, so the callback caches exactly the name that was
        // sent.
        final String nickname = tvNickName.getText().toString().trim();
        EditUserJsonBean bean = new EditUserJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setNickname(nickname);
        if (!TextUtils.isEmpty(sex)) {
            bean.setSex(sex);
        }
        // Null means no upload has succeeded on this screen, so the request carries no avatar
        // field.
        if (avatarUrl != null) {
            bean.setAvatar(avatarUrl);
        }
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url(Constants.EDITUSERINFO)
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if ("0".equals(data.getResult())) {
                            ToastUtils.showShortToast("保存成功！");
                            // The local store is updated only after the server accepts. It uses
                            // the same conditions as the request, so the cached and sent values
                            // match.
                            UpdataUtils.setValue("nickname", nickname);
                            if (!TextUtils.isEmpty(sex)) {
                                UpdataUtils.setValue("sex", sex);
                            }
                            if (avatarUrl != null) {
                                // The stored avatar is the host prefixed to the relative upload
                                // path and passed through HttpClient.serverUrl, whereas the
                                // request above sent the bare relative path.
                                UpdataUtils.setValue("avatar", HttpClient.serverUrl("http://203.0.113.10" + avatarUrl));
                            }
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
                    public void onError(int code, String error) {
                        // Shows a fixed message here, while onFailure shows the text it receives.
                        ToastUtils.showShortToast("保存失败");
                    }
                });
    }
}
