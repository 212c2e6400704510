/*
 * Hosts the app's five-tab main screen and the start-up tasks around it. A radio-button selection
 * creates that tab's fragment the first time. After that, the selection hides all fragments and
 * shows the chosen one, so each fragment is built once and kept. initView also shows the first-run
 * agreement dialog, asks the server for a newer build and, when the coupon flag is "1", fetches
 * newcomer coupons. Claiming coupons runs getCouponList, coupon, getCoupon and coupon2 in that
 * order. A newer build passes through goUpdate, download, isSignedAsThisApp and getInstallIntent.
 * A GoMainEvent stores a tab number, and onResume uses it once.
 */
package com.mall.lxkj.main.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseApplication;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.NullJsonBean;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.download.FileDownloadObserver;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.http.UpdataUtils;
import com.mall.lxkj.common.netsubscribe.DownloadSubscribe;
import com.mall.lxkj.common.utils.APKVersionCodeUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.AgreementDialog;
import com.mall.lxkj.common.view.UpdateDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.GoMainEvent;
import com.mall.lxkj.main.entity.NewCouponListBean;
import com.mall.lxkj.main.entity.UpdateBean;
import com.mall.lxkj.main.frag.HomeFragment;
import com.mall.lxkj.main.frag.MineFragment;
import com.mall.lxkj.main.frag.MsgFragment;
import com.mall.lxkj.main.frag.OrderFragment;
import com.mall.lxkj.main.frag.VipFragment;
import com.mall.lxkj.main.view.CouponDialog;
import com.mall.lxkj.main.view.HomeDialog;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router resolves the "/main/main" path to this activity.
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R2.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R2.id.rb1)
    RadioButton rb1;
    @BindView(R2.id.rb2)
    RadioButton rb2;
    @BindView(R2.id.rb4)
    RadioButton rb4;


    private HomeFragment homeFragment;
    private VipFragment vipFragment;
    private OrderFragment orderFragment;
    private MsgFragment msgFragment;
    private MineFragment mineFragment;

    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always shows the hint.
     */
    private long mExitTime = 0;
    private AgreementDialog agreementDialog;

    private List<NewCouponListBean.DataListBean> newCouponList = new ArrayList<>();
    private HomeDialog homeDialog;
    private CouponDialog couponDialog;
    /**
     * Pending tab request from GoMainEvent. On the next onResume, 2 opens the VIP tab and 4 opens
     * the message tab. The value 1, or any other value, means no switch.
     */
    private int isV=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        setStatusBar(getResources().getColor(R.color.app_color),0);
        // EventBus needs the @Subscribe method onEventMainThread to accept this registration. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        radiogroup.setOnCheckedChangeListener(this);
        // Id 0 matches none of the tab branches in onCheckedChanged, so checking it adds no
        // fragment. The home tab is actually selected by the next line.
        radiogroup.check(0);
        rb1.setChecked(true);
        // isFirst is stored only when the agreement dialog reports "ok". getBoolean defaults to
        // false, so the dialog reappears on every launch until then.
        if (!SPUtils.getInstance().getBoolean("isFirst")) {
            toAgreement();
        }
        versionUpdate();

        // equals is called on the returned value, so it must be non-null. Only the value "1"
        // starts the coupon fetch.
        if (GlobalInfo.getHasCoupon().equals("1")) {
            getCouponList();
        }

    }

    /**
     * Type "1" opens the service agreement and "2" opens the privacy policy, both in the web-view
     * route. "cancel" exits the whole app. "ok" records consent so later launches skip the dialog.
     * Any other type does nothing.
     */
    private void toAgreement() {//协议隐私政策
        agreementDialog = new AgreementDialog(this, new AgreementDialog.AgreementListener() {
            @Override
            public void setActivityText(String type) {
                if (type.equals("1")) {
                    ARouter.getInstance()
                            .build("/main/webview")
                            .withString("title", "服务协议")
                            .withString("url", "http://203.0.113.10/apiService/common/protocol/15")
                            .navigation();
                } else if (type.equals("2")) {
                    ARouter.getInstance()
                            .build("/main/webview")
                            .withString("title", "隐私政策")
                            .withString("url", "http://203.0.113.10/apiService/common/protocol/16")
                            .navigation();
                } else if(type.equals("cancel")) {
                    ViewManager.getInstance().exitApp(BaseApplication.getIns());
                }
                else if(type.equals("ok")) {
                    SPUtils.getInstance().put("isFirst", true);
                }
            }
        }, R.style.custom_dialog);
        // The dialog can be closed by touching outside it or by pressing back. isFirst is set only
        // when the listener receives "ok".
        agreementDialog.setCanceledOnTouchOutside(true);
        agreementDialog.setCancelable(true);
        agreementDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        agreementDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the event bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and only records the tab number. The actual switch waits for
     * onResume, so it happens when this screen is visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoMainEvent event) {
        isV=event.getI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, if an event with 2 is posted while another screen covers this one, onResume
        // clicks rb2, which reaches onCheckedChanged with R.id.rb2. Resetting isV to 1 afterwards
        // makes the switch happen only once.
        if(isV==2){
            goVip();
        }else if(isV==4){
            goMsg();
        }
        isV=1;
    }

    public void goVip() {
        // performClick goes through the radio group, so onCheckedChanged swaps the fragment and
        // the status-bar color just as a real tap would.
        rb2.performClick();
    }

    public void goMsg() {
        rb4.performClick();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Hiding every existing fragment first means that, after commit, only the fragment chosen
        // below is visible.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (checkedId == R.id.rb1) {
            // The first selection adds the fragment into fragment_main. Later selections only show
            // it, so its views and state survive tab switches.
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                fragmentTransaction.add(R.id.fragment_main, homeFragment);
            } else {
                fragmentTransaction.show(homeFragment);
            }
            // Each tab sets its own status-bar color: the app color for home, white for the next
            // three tabs, and gray_f6 for the last.
            setStatusBar(getResources().getColor(R.color.app_color), 0);
        } else if (checkedId == R.id.rb2) {
            if (vipFragment == null) {
                vipFragment = new VipFragment();
                fragmentTransaction.add(R.id.fragment_main, vipFragment);
            } else {
                fragmentTransaction.show(vipFragment);
            }
            setStatusBar(getResources().getColor(R.color.white), 0);
        } else if (checkedId == R.id.rb3) {
            if (orderFragment == null) {
                orderFragment = new OrderFragment();
                fragmentTransaction.add(R.id.fragment_main, orderFragment);
            } else {
                fragmentTransaction.show(orderFragment);
            }
            setStatusBar(getResources().getColor(R.color.white), 0);
        } else if (checkedId == R.id.rb4) {
            if (msgFragment == null) {
                msgFragment = new MsgFragment();
                fragmentTransaction.add(R.id.fragment_main, msgFragment);
            } else {
                fragmentTransaction.show(msgFragment);
            }
            setStatusBar(getResources().getColor(R.color.white), 0);
        } else if (checkedId == R.id.rb5) {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
                fragmentTransaction.add(R.id.fragment_main, mineFragment);
            } else {
                fragmentTransaction.show(mineFragment);
            }
            setStatusBar(getResources().getColor(R.color.gray_f6), 0);
        }

        // commit schedules the transaction, so the fragment change is applied shortly after this
        // method returns.
        fragmentTransaction.commit();
    }

    //隐藏所有fragment
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Tabs never opened have null fragments and are skipped.
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (vipFragment != null) {
            fragmentTransaction.hide(vipFragment);
        }
        if (orderFragment != null) {
            fragmentTransaction.hide(orderFragment);
        }
        if (msgFragment != null) {
            fragmentTransaction.hide(msgFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled here. Returning true consumes it, so the default
        // back action does not finish the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: with mExitTime 0, a press at 10000 ms differs by more than 2000, so it
            // shows the hint and stores 10000. A press at 11500 differs by 1500 and exits the app.
            // A press at 12500 instead would show the hint again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showShortToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                ViewManager.getInstance().exitApp(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the share SDK can finish the flows it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private UpdateDialog updateDialog;
    private ProgressDialog progressDialog;

    /**
     * Asks the version service for the latest build number and file URL. A reply with code "0" and
     * a larger number opens the update prompt.
     */
    private void versionUpdate() {
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/common/updateAppVersion/1")
                .bodyType(3, UpdateBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build()
                .postJson(new OnResultListener<UpdateBean>() {
                    @Override
                    public void onSuccess(UpdateBean result) {
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }

                        // A missing number ends the check, and the number must parse as an int.
                        // For example, installed version 12 against "13" gives 12 < 13 and opens
                        // the prompt, while "12" does nothing.
                        if (result.getNumber() == null) return;
                        if (APKVersionCodeUtils.getVersionCode(mContext) < Integer.parseInt(result.getNumber())) {
                            goUpdate(result.getFile());//apkUrl
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    // Errors of this kind are dropped, so a failed version check shows nothing.
                    @Override
                    public void onError(int errorType, String msg) {
                    }
                });
    }

    /**
     * Fetches the newcomer coupons for the current user id. The claim dialog opens only when at
     * least one coupon comes back.
     */
    private void getCouponList() {//弹出优惠券
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/newcomersCouponList")
                .bodyType(3, NewCouponListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<NewCouponListBean>() {
                    @Override
                    public void onSuccess(NewCouponListBean result) {
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }
                        newCouponList.clear();
                        // newCouponList is also read by coupon2, which passes it to CouponDialog
                        // after the claim succeeds. An empty list opens no dialog.
                        newCouponList.addAll(result.getDataList());
                        if (newCouponList.size()>0) {
                            coupon();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int errorType, String msg) {
                    }
                });
    }

    /**
     * Called only from the claim dialog's listener, so homeDialog is already set when onSuccess
     * dismisses it.
     */
    private void getCoupon() {//领取新人券
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/getNewcomersCoupon")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {

                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());

                            return;
                        }

                        // After a successful claim, stores "1" under the "hasCoupon" key, confirms
                        // with a toast, closes the claim dialog and shows the claimed coupons.
                        UpdataUtils.setValue("hasCoupon", "1");
                        ToastUtils.showShortToast("新人优惠券领取成功！");
                        homeDialog.dismiss();
                        coupon2();

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);

                    }

                    @Override
                    public void onError(int errorType, String msg) {

                    }
                });
    }

    private void coupon() {//新人券弹窗
        homeDialog = new HomeDialog(this, new HomeDialog.HomeListener() {
            @Override
            public void setActivityText(String type) {
                // Only type "1" triggers the claim request.
                if (type.equals("1")) {//领取
                    getCoupon();
                }
            }
        }, R.style.custom_dialog);
        homeDialog.setCanceledOnTouchOutside(true);
        homeDialog.setCancelable(true);
        homeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        homeDialog.show();
    }

    private void coupon2() {//优惠券弹窗
        couponDialog = new CouponDialog(this, new CouponDialog.CouponListener() {
            @Override
            public void setActivityText(String type) {
                // Every callback type simply closes the coupon dialog.
                couponDialog.dismiss();
            }
        }, R.style.custom_dialog,newCouponList);
        couponDialog.setCanceledOnTouchOutside(true);
        couponDialog.setCancelable(true);
        couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        couponDialog.show();
    }

    // 升级
    private void goUpdate(String url) {
        // Tapping the dialog's action starts downloading the given APK URL. The int passed to the
        // listener is ignored.
        updateDialog = new UpdateDialog(mContext, new UpdateDialog.UpdateListener() {
            @Override
            public void setActivityText(int text) {
                download(url);
            }
        }, R.style.custom_dialog);

        // Requested before show, so the no-title feature applies before the dialog adds its
        // content.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.show();

    }

    // 下载apk
    private void download(String url) {
        // A horizontal progress dialog has a default maximum of 100. onProgress sets its value
        // directly, so that value is read against that range.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.show();

        // Every update downloads to the same path: reward.apk in the directory from getApkPath.
        File file = new File(getApkPath(), "reward.apk");
        DownloadSubscribe.downloadFile(url, file.getPath(), file.getName(), new FileDownloadObserver<File>() {
            @Override
            public void onDownLoadSuccess(File file) {

                Log.e("==============>", "下载成功");
                progressDialog.dismiss();
                // The package is installed only if it carries this app's package name and signing
                // certificates. Otherwise the file is deleted and an install-failure toast is
                // shown.
                if (!isSignedAsThisApp(file)) {
                    file.delete();
                    Toast.makeText(MainActivity.this, "安装失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                getInstallIntent(file);
            }

            @Override
            public void onDownLoadFail(Throwable throwable) {
                Log.e("==============>", "下载失败");
                progressDialog.dismiss();
                Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(int progress, long total) {
                // Progress updates move the bar while the file downloads.
                progressDialog.setProgress(progress);
            }
        });
    }

    // 校验安装包与当前应用的包名和签名一致
    private boolean isSignedAsThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            // GET_SIGNATURES reads the certificates of both the downloaded archive and the
            // installed app. getPackageArchiveInfo returns null when the file cannot be parsed as
            // a package.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Missing or empty signatures on either side count as a mismatch, so a package with no
            // certificates is never accepted.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Both the package name and the signatures must match. Arrays.equals compares the
            // certificate arrays element by element, so both sides must hold equal certificates in
            // the same order.
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find this app's own package is treated as a mismatch.
            return false;
        }
    }

    // 安装应用
    private void getInstallIntent(File file) {
        try {
            Toast.makeText(this, "下载完成！正在安装...", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(mContext, "com.mall.lxkj.FileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                // On older versions the plain file URI is passed and only the new-task flag is
                // set. setFlags replaces any flags set earlier.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            startActivity(intent);
        } catch (Exception e) {
            // Any exception, such as a file path that the provider does not cover, ends with a
            // failure toast instead of a crash.
            Toast.makeText(this, "安装失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    // 设置安装包地址
    public String getApkPath() {
        String apkPath;
        // Uses the app-specific "apk" folder on external storage when it is mounted, and otherwise
        // an "apk" folder under the app's internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            apkPath = getExternalFilesDir("apk").getAbsolutePath();
        } else {
            apkPath = getFilesDir() + File.separator + "apk";
        }

        File f = new File(apkPath);
        Log.e("测试路径", apkPath);
        // Creates the folder if it is missing, so the download has a directory to write into.
        if (!f.exists()) {
            f.mkdirs();
        }

        return apkPath;
    }
}
