/*
 * Shows an order's pickup-code screen. initView reads the order type, id, name, image and a text
 * list from the launching Intent. It fills the header views and the RecyclerView, then builds a
 * type-specific string in url. setImage encodes url as a QR bitmap into ivQrcode, either directly
 * or from AndPermission's callbacks, so url must be set before either path runs. Tapping btn_apply
 * renders the llQrcode container with view2Bitmap and writes it out with saveBitmap, and the
 * returned path decides which toast appears.
 */
package com.mall.lxkj.main.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.QrcodeAdapter;
import com.mall.lxkj.myapplication.BaseApp;
import com.mall.lxkj.myapplication.UmengShare;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 自提码
 */
public class ShopQrcodeActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.btn_apply)
    Button btnApply;
    @BindView(R2.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R2.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R2.id.iv_shop)
    ImageView ivShop;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_id)
    TextView tvId;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    /**
     * QR content; stays "" when type is outside 1 to 4, since the switch in initView has no
     * default branch.
     */
    private String url = "";
    /**
     * Order kind from the Intent extra "type", defaulting to 1; it selects the prefix written into
     * url.
     */
    private int type = 1;
    private String oid = "";
    private String name = "";
    private String img = "";
    /**
     * Rows for qrcodeAdapter; replaced in initView by the Intent's "lists" extra, which is null
     * when that extra is absent.
     */
    private List<String> lists = new ArrayList<>();
    private QrcodeAdapter qrcodeAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_qrcode;
    }

    @Override
    protected void initView() {
        titleText.setText("自提码");


        type = getIntent().getIntExtra("type", 1);
        oid = getIntent().getStringExtra("oid");
        name = getIntent().getStringExtra("name");
        img = getIntent().getStringExtra("img");
        lists = getIntent().getStringArrayListExtra("lists");

        // Loads the shop image through GlideRoundTransform2 with argument 2, showing
        // ic_placeholder both while loading and on error.
        Glide.with(mContext).load(img).apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 2)).
                placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder)).into(ivShop);
        tvName.setText(name);
        tvId.setText("核销码" + oid);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        qrcodeAdapter = new QrcodeAdapter(R.layout.item_qrcode, lists);
        rvList.setAdapter(qrcodeAdapter);

        UmengShare.getInstance(mContext);
        String.valueOf(System.currentTimeMillis());

        // Example: type 2 with oid "15" gives url "xdj/ds/id=15"; any other type leaves url as "".
        switch (type) {
            case 1:
                url = "xdj/cj/id=" + oid;
                break;
            case 2:
                url = "xdj/ds/id=" + oid;
                break;
            case 3:
                url = "xdj/wm/id=" + oid;
                break;
            case 4:
                url = "xdj/ts/id=" + oid;
                break;
        }

        //android 6.0以上环境 需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            //如果没有写的权限，需要申请
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                // Reached when neither storage permission reads as denied, so the QR is drawn
                // immediately.
                setImage();
            } else {
                // Otherwise both storage permissions are requested, and the QR is drawn from the
                // callback whatever the user answers.
                getPermission(this);
            }
        } else {
            //否则直接写入
            setImage();
        }

    }

    /**
     * 保存view截图
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        // The bitmap takes the view's current laid-out size; Bitmap.createBitmap throws for a zero
        // width or height, so the view must already be measured.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //判断view中是否有背景
        Drawable bgDrawable = view.getBackground();
        // The background goes down first so view.draw paints over it; without one the bitmap is
        // filled white rather than left transparent.
        if (bgDrawable != null) {
            //有背景的话就将背景绘制在Bitmap中
            bgDrawable.draw(canvas);
        } else {
            //没有的话就给个白色背景
            canvas.drawColor(Color.WHITE);
        }
        //将view的实例绘制在Bitmap中
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片到图库
     */
    public static String saveBitmap(Bitmap bmp) {
        // Removes any qrcode.png in the external storage root, writes bmp there as PNG, then
        // registers the file with MediaStore; returns the path, or "" if an IOException occurs.
        try {
            String root = Environment.getExternalStorageDirectory().getPath();
            File[] files = new File(root).listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];

                    // Only an exact name match is deleted, so the loop clears just the previous
                    // output of this method.
                    if (file.getName().equals("qrcode.png")) {
                        file.delete();
                    }
                }
            }
            //获取的是本地手机SDCard的根目录

            String path = root + "/qrcode.png";

            File file = new File(path);
            FileOutputStream out = new FileOutputStream(file);
            try {
                //设置保存参数到文件中
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                //保存图片到文件中
                out.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                out.close();
            }
            //保存的图片通知到手机相册中（刷新相册）
            MediaStore.Images.Media.insertImage(BaseApp.getInstance().getContentResolver(), file.getAbsolutePath(), "qrcode.png", null);
            // A non-empty return is what onViewClicked reads as success.
            return path;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Asks for both storage permissions at runtime; granted and denied both call setImage, so the
     * QR appears once the request finishes in either case.
     */
    private void getPermission(Activity context) {
        AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted((List<String> permissions) -> {
                    setImage();
                })
                .onDenied((List<String> permissions) -> {
                    setImage();
                })
                .start();
    }

    /**
     * Encodes url into a 400 by 400 pixel QR with null as the logo argument and shows it in
     * ivQrcode.
     */
    private void setImage() {
        Resources res = getResources();
        Bitmap logo = BitmapFactory.decodeResource(res, R.mipmap.app0);
        //二维码不显示logo
        Bitmap mBitmap = CodeCreator.createQRCode(url, 400, 400, null);
        ivQrcode.setImageBitmap(mBitmap);
    }

    @OnClick({R2.id.ll_back, R2.id.btn_apply})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.btn_apply) {

            // Saves llQrcode as it is currently drawn, so the picture holds everything inside that
            // container, not only the QR bitmap.
            String path = saveBitmap(view2Bitmap(llQrcode));

            // saveBitmap returns "" after an IOException, which selects the failure toast.
            if (path.isEmpty()) {
                ToastUtils.showShortToast("保存失败！");
            } else {
                ToastUtils.showShortToast("已保存到本地！");
            }
        }
    }
}
