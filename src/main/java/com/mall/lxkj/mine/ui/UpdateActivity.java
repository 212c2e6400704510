/*
 * Checks the server for a newer build and installs it. On open it shows the installed version name
 * and posts a version request. When the server's build number is above the installed version code
 * and it gives a file address, that address goes into apkUrl. apkUrl is the state that decides
 * what the single button does: check again, or download. A download goes into the app's own apk
 * folder with a progress dialog. The finished package must match this app's package name and
 * signing certificates before the install screen opens.
 */
package com.mall.lxkj.mine.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.NullJsonBean;
import com.mall.lxkj.common.download.FileDownloadObserver;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.netsubscribe.DownloadSubscribe;
import com.mall.lxkj.common.utils.APKVersionCodeUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.Constants;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.entity.VersionBean;

import java.io.File;
import java.util.Arrays;

/**
 * Version check from the settings: shows the installed version and what the server offers;
 * with a newer version the button downloads and installs it.
 */
public class UpdateActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_message)
    TextView tvMessage;
    @BindView(R2.id.tv_version)
    TextView tvVersion;

    // not bound: its text changes between "检查更新" and "立即更新"
    private TextView btnSubmit;

    // package address of a newer version; null while none is known
    private String apkUrl;
    /**
     * A new dialog is made for each download. Both the success and the failure callback dismiss
     * it, so it never outlives a finished transfer.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_update;
    }

    @Override
    protected void initView() {
        titleText.setText("检查更新");
        btnSubmit = findViewById(R.id.btn_submit);
        // versionName returns an empty string when the lookup fails, so the label then reads just
        // "当前版本：V".
        tvVersion.setText("当前版本：V" + versionName());
        checkVersion();
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @OnClick({R2.id.ll_back, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.btn_submit) {
            // apkUrl is set only by a check that found a newer build, so until then the button
            // runs another check.
            if (apkUrl == null) {
                checkVersion();
            } else {
                download(apkUrl);
            }
        }
    }

    private void checkVersion() {
        tvMessage.setText("正在检查新版本…");
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url(Constants.VERSIONUPDATE)
                .bodyType(3, VersionBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build()
                .postJson(new OnResultListener<VersionBean>() {
                    @Override
                    public void onSuccess(VersionBean result) {
                        // A result of "0" is the server's success code. Any other code shows the
                        // server's note and leaves apkUrl and the button as they were.
                        if (!"0".equals(result.getResult())) {
                            tvMessage.setText("检查失败");
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }
                        int number;
                        try {
                            // A missing or non-numeric number falls back to 0, which is never
                            // above the installed code, so it reads as up to date. For example,
                            // number "12" against installed code 11 with a non-empty file counts
                            // as newer; "12" against 12 does not.
                            number = Integer.parseInt(result.getNumber());
                        } catch (NumberFormatException e) {
                            number = 0;
                        }
                        if (number > APKVersionCodeUtils.getVersionCode(mContext) && !TextUtils.isEmpty(result.getFile())) {
                            apkUrl = result.getFile();
                            // The version name is added only when present: version "2.1" gives
                            // "发现新版本：V2.1". Release notes, when present, go on the next line.
                            String text = "发现新版本" + (TextUtils.isEmpty(result.getVersion()) ? "" : "：V" + result.getVersion());
                            if (!TextUtils.isEmpty(result.getContent())) {
                                text += "\n" + result.getContent();
                            }
                            tvMessage.setText(text);
                            btnSubmit.setText("立即更新");
                        } else {
                            // Clearing apkUrl returns the button to checking, even if an earlier
                            // check had found an update.
                            apkUrl = null;
                            tvMessage.setText("已是最新版本！");
                            btnSubmit.setText("检查更新");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        tvMessage.setText("检查失败");
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A transport error only changes the message; it shows no toast.
                        tvMessage.setText("检查失败");
                    }
                });
    }

    private void download(String url) {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.show();

        // The file name is fixed, so each download replaces the previous package in the same
        // folder.
        File file = new File(getApkPath(), "reward.apk");
        DownloadSubscribe.downloadFile(url, file.getPath(), file.getName(), new FileDownloadObserver<File>() {
            @Override
            public void onDownLoadSuccess(File file) {
                progressDialog.dismiss();
                // A package that fails the match is deleted and never offered to the installer.
                if (!isSignedAsThisApp(file)) {
                    file.delete();
                    ToastUtils.showShortToast("安装失败");
                    return;
                }
                install(file);
            }

            @Override
            public void onDownLoadFail(Throwable throwable) {
                progressDialog.dismiss();
                ToastUtils.showShortToast("下载失败");
            }

            @Override
            public void onProgress(int progress, long total) {
                // The progress value is passed to the dialog unchanged and is shown against the
                // dialog's own maximum.
                progressDialog.setProgress(progress);
            }
        });
    }

    // the package must be this app, signed with the same key
    private boolean isSignedAsThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            // getPackageArchiveInfo returns null when the file cannot be read as a package. That
            // case, and an empty signature list on either side, gives false.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Both conditions must hold. Arrays.equals compares the two signature arrays element
            // by element in order, so different counts or order also fail.
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void install(File file) {
        try {
            ToastUtils.showShortToast("下载完成！正在安装...");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // getUriForFile needs a FileProvider declared with this authority whose paths
                // cover the apk folder; if not, it throws and the catch below reports failure.
                Uri contentUri = FileProvider.getUriForFile(mContext, "com.mall.lxkj.FileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // setFlags replaces all flags, so this branch carries only NEW_TASK and the other
                // branch carries only the read grant.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast("安装失败");
        }
    }

    private String getApkPath() {
        File dir;
        // With external storage mounted the package goes under the app's external files folder
        // "apk". Otherwise it goes to an "apk" folder in internal storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = getExternalFilesDir("apk");
        } else {
            dir = new File(getFilesDir(), "apk");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
