/*
 * Shows the signed-in user's invitation card, with avatar, nickname and a QR code for a
 * registration link that carries the user's id, above a paged list of invited users. initView
 * fills the card, draws the code once storage permission is settled, wires the adapter and starts
 * an automatic refresh. onRefresh and onLoadmore then drive getInvitationList, sharing page,
 * isUpdate and isLoading with it to fetch ten entries per request. The share and save actions both
 * snapshot the card layout with view2Bitmap, then hand the bitmap to the share helper or write it
 * as a PNG to external storage.
 */
package com.mall.lxkj.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.adapter.InvitationAdapter;
import com.mall.lxkj.mine.entity.InvitationListBean;
import com.mall.lxkj.mine.entity.MsgListJsonBean;
import com.mall.lxkj.myapplication.BaseApp;
import com.mall.lxkj.myapplication.UmengShare;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Other modules open this screen through the ARouter path below rather than by class reference.
 */
@Route(path = "/mine/share/qrcode")
public class ShareQrcodeActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.btn_apply)
    Button btnApply;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R2.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    private InvitationAdapter invitationAdapter;
    /**
     * getInvitationList clears and appends to this same list, then calls notifyDataSetChanged on
     * the adapter built from it in initView.
     */
    private List<InvitationListBean.DataListBean> invitationLists = new ArrayList<>();
    /**
     * Next page to request, counted from 1; onRefresh resets it to 1, and it advances only after a
     * successful page that is not the last.
     */
    private int page = 1;
    /**
     * Goes false once the page equal to totalPage has arrived; onLoadmore stops requesting until a
     * refresh sets it back to true.
     */
    private Boolean isUpdate = true;
    /**
     * Set while a request is in flight and cleared in each of the three callbacks; onLoadmore
     * skips a request while it is set, so the same page is not fetched twice.
     */
    private boolean isLoading = false;
    /**
     * The text encoded in the QR code; initView assigns it before setImage reads it.
     */
    private String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_qrcode;
    }

    @Override
    protected void initView() {
        titleText.setText("我的邀请");

        // The avatar is cropped to a circle, and the default head image shows while it loads or if
        // loading fails.
        Glide.with(this)
                .load(GlobalInfo.getHeadImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.head)
                        .error(R.mipmap.head))
                .into(ivHead);

        tvName.setText(GlobalInfo.getNickName());

        UmengShare.getInstance(this);


        String.valueOf(System.currentTimeMillis());
        tvName.setText(GlobalInfo.getNickName());
        // The card's code is the registration link with this user as the inviter.
        url = "http://app.mall.example/h5/#/pages/registe/index?inviteType=1&inviteId=" + GlobalInfo.getUserId();

        // From API 23 storage permission is checked at runtime: the code is drawn at once when
        // neither permission is denied, otherwise after the request resolves. Below 23 it is drawn
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                setImage();
            } else {
                getPermission(this);
            }
        } else {
            setImage();
        }

        srlRecycle.setOnRefreshLoadmoreListener(this);
        // Nested scrolling is turned off so the list does not scroll on its own inside its parent
        // container.
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecycle.setLayoutManager(manager);
        invitationAdapter = new InvitationAdapter(R.layout.item_invitation, invitationLists);
        rvRecycle.setAdapter(invitationAdapter);
        // This triggers onRefresh, which loads the first page; nothing else here loads the initial
        // list.
        srlRecycle.autoRefresh();
    }

    /**
     * Draws a laid-out view into a new ARGB_8888 bitmap at its current size. The view's background
     * is painted first, or plain white when it has none, so transparent areas come out opaque in
     * the shared or saved image. Returns null for a null view. A view not yet measured has zero
     * width or height, and createBitmap rejects that.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    //保存文件到指定路径
    public static String saveBitmap(Bitmap mBitmap) {
        // Writes the bitmap as qrcode.png at the root of external storage, then registers it with
        // the MediaStore image collection. Returns the file path, or an empty string when an
        // IOException is thrown; onViewClicked turns an empty string into a failure toast.
        try {
            String path = Environment.getExternalStorageDirectory().getPath();

            // Any earlier qrcode.png is removed first, so repeated saves keep one file. listFiles
            // returns null when the directory cannot be read, which is why the result is checked.
            File delectFile = new File(path);
            File[] files = delectFile.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    if (file.getName().equals("qrcode.png")) {
                        file.delete();
                    }
                }
            }

            String savePath = path + "/qrcode.png";
            File file = new File(savePath);
            FileOutputStream fos = new FileOutputStream(file);
            // The finally block closes the stream even when compress or flush throws, and the
            // exception still reaches the outer catch.
            try {
                // PNG is lossless, so the quality value 100 does not change the output.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            // This makes the saved image appear in the device gallery under the title qrcode.png.
            MediaStore.Images.Media.insertImage(BaseApp.getInstance().getContentResolver(), file.getAbsolutePath(), "qrcode.png", null);

            return savePath;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Requests both storage permissions through AndPermission and calls setImage whether they are
     * granted or denied. setImage only encodes and displays the code, without touching storage.
     */
    private void getPermission(Activity context) {
        AndPermission.with(context)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(permissions -> {
                    setImage();
                })
                .onDenied(permissions -> {
                    setImage();
                })
                .start();
    }

    /**
     * Encodes url into a 400 by 400 QR bitmap and shows it on the card.
     */
    private void setImage() {
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.app0);
        Bitmap mBitmap = CodeCreator.createQRCode(url, 400, 400, null);
        ivQrcode.setImageBitmap(mBitmap);
    }


    /**
     * Both share and save snapshot llQrcode at its current on-screen size, so the image matches
     * what the user sees.
     */
    @OnClick({R2.id.ll_back, R2.id.iv_share, R2.id.btn_apply})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_share) {
            UmengShare.shareImage(view2Bitmap(llQrcode));
        } else if (id == R.id.btn_apply) {
            // An empty path from saveBitmap means the write threw an IOException.
            String path = saveBitmap(view2Bitmap(llQrcode));
            ToastUtils.showShortToast(path.isEmpty() ? "保存失败！" : "已保存到本地！");
        }
    }

    /**
     * Posts uid, the current page and a page size of 10 as JSON. On result "0", an empty first
     * page shows the placeholder and clears the list; otherwise page 1 replaces the list and later
     * pages are appended. Example with totalPage "3": pages 1 and 2 move page on to 2 and then 3,
     * and page 3 sets isUpdate false while page stays at 3.
     */
    private void getInvitationList() {
        // Set before the request is sent so that a load-more gesture meanwhile does not start a
        // second request.
        isLoading = true;
        MsgListJsonBean msgListJsonBean = new MsgListJsonBean();
        msgListJsonBean.setUid(GlobalInfo.getUserId());
        msgListJsonBean.setNowPage(page + "");
        msgListJsonBean.setPageCount("10");
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("api/user/myInvitation")
                .bodyType(3, InvitationListBean.class)
                .paramsJson(new Gson().toJson(msgListJsonBean))
                .build()
                .postJson(new OnResultListener<InvitationListBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        isLoading = false;
                    }

                    @Override
                    public void onSuccess(InvitationListBean result) {
                        isLoading = false;
                        if ("0".equals(result.getResult())) {
                            if (page == 1 && result.getDataList().size() == 0) {
                                // The binding's unbind sets rlNull to null, and the reply can
                                // arrive after that, so it is checked before use.
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.VISIBLE);
                                }
                                invitationLists.clear();
                                invitationAdapter.notifyDataSetChanged();
                            } else {
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.GONE);
                                }
                                if (page == 1) {
                                    invitationLists.clear();
                                }
                                for (int i = 0; i < result.getDataList().size(); i++) {
                                    invitationLists.add(result.getDataList().get(i));
                                }
                                invitationAdapter.notifyDataSetChanged();
                                // totalPage arrives as a string; a value that is not numeric makes
                                // parseInt throw NumberFormatException.
                                if (page == Integer.parseInt(result.getTotalPage())) {
                                    isUpdate = false;
                                } else {
                                    isUpdate = true;
                                    page++;
                                }
                            }
                        } else {
                            // Any result other than "0" shows the server's note and leaves page
                            // and isUpdate unchanged.
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading = false;
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (isUpdate && !isLoading) {
            getInvitationList();
        }
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        isUpdate = true;
        getInvitationList();
        refreshlayout.finishRefresh();
    }
}
