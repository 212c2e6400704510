/*
 * Lets the user edit rich text with images and returns it as HTML in which each local image path
 * is replaced by an uploaded URL. Initial content comes from the html_content extra through
 * CustomHtml.fromHtml, or as plain text from htmlString; the FontStylePanel callbacks forward
 * style changes to the RichEditText, and insertImg gets storage permission before opening a picker
 * whose chosen file path is inserted. On 完成 the text is turned into HTML, the img src values are
 * collected, each file is compressed on a worker thread and uploaded, and uoLoad finishes with
 * result 111 once every upload has returned a URL.
 */
package com.mall.lxkj.main.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.compress.Luban;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UploadFileBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.RetrofitTools;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.fuhtml.CustomHtml;
import com.mall.lxkj.main.fuhtml.FontStyle;
import com.mall.lxkj.main.fuhtml.FontStylePanel;
import com.mall.lxkj.main.fuhtml.RichEditImageGetter;
import com.mall.lxkj.main.fuhtml.RichEditText;
import com.mall.lxkj.main.fuhtml.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestHtmlActivity extends BaseActivity implements FontStylePanel.OnFontPanelListener,
        RichEditText.OnSelectChangeListener {
    /**
     * Used both when asking for the permissions and when matching the answer in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String TAG = "TestHtmlActivity";
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.fontStylePanel)
    FontStylePanel fontStylePanel;
    private String htmlString;
    @BindView(R.id.setting)
    LinearLayout setting;

    /**
     * Both storage permissions are asked for together; insertImg opens the picker only when both
     * are granted.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.testhtml_activity;
    }

    @Override
    protected void initView() {
        // Plain text content; it is applied after initRichTextCon, so when both extras are present
        // it replaces the HTML-parsed text.
        htmlString = getIntent().getStringExtra("htmlString");
        titleText.setText("发布图文信息");

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");

        richEditText = (RichEditText) findViewById(R.id.richEditText);
        fontStylePanel = (FontStylePanel) findViewById(R.id.fontStylePanel);

        fontStylePanel.setOnFontPanelListener(this);
        richEditText.setOnSelectChangeListener(this);
        initRichTextCon();

        if (!TextUtils.isEmpty(htmlString)) {
            richEditText.setText(htmlString);
        }

    }

    private void initRichTextCon() {
        String con = getIntent().getStringExtra("html_content");
        if (!TextUtils.isEmpty(con)) {
            Log.d("richText", "html转span:" + con);
            Log.i(TAG, "initRichTextCon: ------>");
            // The image getter is given the editor, so img tags in the HTML are loaded as images
            // inside richEditText.
            Spanned spanned = CustomHtml.fromHtml(con, 0, new RichEditImageGetter(this, richEditText),
                    null);
            richEditText.setText(spanned);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 设置加粗
     *
     * @param blod true 加粗，false不加粗
     */
    @Override
    public void setBold(boolean blod) {
        richEditText.setBold(blod);
    }

    /**
     * 设置倾斜
     *
     * @param italic true倾斜，false不倾斜
     */
    @Override
    public void setItalic(boolean italic) {
        richEditText.setItalic(italic);
    }

    /**
     * 设置下划线
     *
     * @param underline true是下划线，false不是
     */
    @Override
    public void setUnderline(boolean underline) {
        richEditText.setUnderline(underline);
    }

    /**
     * 设置删除线
     *
     * @param strikethrough true删除线，false不是
     */

    @Override
    public void setStreak(boolean strikethrough) {
        richEditText.setStreak(strikethrough);
    }


    /**
     * 插入图片到富文本编辑器中
     */
    @Override
    public void insertImg() {
        // Below Android 6.0 permissions are granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                this.pickPicture();
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            this.pickPicture();
        }
    }

    private void pickPicture() {
        // The picker's answer comes back to onActivityResult with request code 0.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        this.startActivityForResult(intent, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied permission ends the request without a message; only when every result is
        // granted does the picker open, and an empty result array does nothing.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            this.pickPicture();
        }
    }

    @Override
    public void setFontSize(int dp) {
        richEditText.setFontSize(dp);
    }

    @Override
    public void setFontColor(int color) {
        richEditText.setFontColor(color);
    }

    @Override
    public void onFontStyleChang(FontStyle fontStyle) {
        fontStylePanel.initFontStyle(fontStyle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the picker; the chosen content URI is resolved to a file path, and
        // that path becomes the img src the upload step later looks for.
        if (data != null && requestCode == 0) {
            Uri sImage = data.getData();

            String s = Utils.getRealPathFromUri(this, sImage);
            richEditText.setImg(s);
            Log.i(TAG, "onActivityResult: 打印选择的图片路径上传"+s);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Called once per successful upload and run on the UI thread, so imageList and html are only
     * changed there. imageList first counts finished uploads; when its size reaches
     * pathList.size() it is rebuilt in pathList order from uploadedUrls, since uploads can finish
     * in any order, and each local path in html is replaced by its URL at every occurrence. E.g.
     * paths a then b, with b finishing first, still give [url of a, url of b].
     */
    public void uoLoad(final String Imgurl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageList.add(Imgurl);
                // 全部图片上传完成后，把本地路径替换成上传后的地址
                if (imageList.size() == pathList.size()) {
                    for (int i = 0; i < pathList.size(); i++) {
                        imageList.set(i, uploadedUrls.get(pathList.get(i)));
                        html = html.replace(pathList.get(i), imageList.get(i));
                    }
                    Log.e("html", html);

                    Intent intent = new Intent();
                    intent.putExtra("html", html);
                    // The list is sent as its toString form, e.g. "[url1, url2]".
                    intent.putExtra("imageList", imageList.toString());
                    setResult(111, intent);
                    finish();


                }
            }
        });
        Log.i(TAG, "uoLoad: 1111--->" + Imgurl);
    }


    /**
     * HTML built on 完成; uoLoad rewrites it in place once all URLs have arrived.
     */
    String html;


    /**
     * img src values found in html, in document order; a path used twice appears twice.
     */
    List<String> pathList = new ArrayList<>();
    /**
     * Uploaded URLs; first a count of finished uploads, then reordered to follow pathList.
     */
    List<String> imageList = new ArrayList<>();
    /**
     * Compressed file to original src path, so an upload result can be tied back to the path it
     * replaces.
     */
    HashMap<File, String> compressedPaths = new HashMap<>();
    /**
     * Original src path to uploaded URL, filled in by updateHeadImg.
     */
    HashMap<String, String> uploadedUrls = new HashMap<>();

    /**
     * The outer pattern matches from <img to a closing > and the inner one takes each src value,
     * stopping at a quote, > or whitespace; e.g. <img src="/sdcard/a.jpg"> yields /sdcard/a.jpg.
     * Because the outer .* is greedy, several img tags can fall into one match, and the inner loop
     * still collects each src within it.
     */
    private static List<String> getImgStrList(String htmlStr) {
        List<String> pics = new ArrayList<>();
        String img = "";
        Pattern p_image;
        Matcher m_image;
        String regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        m_image = p_image.matcher(htmlStr);
        while (m_image.find()) {
            // 得到<img />数据
            img = m_image.group();
            // 匹配<img>中的src数据
            Matcher m = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(img);
            while (m.find()) {
                String pic = m.group(1);
                pics.add(pic);
                Log.e("path", pic);
            }
        }
        return pics;
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.tv_right:
                Log.i(TAG, "===========" + richEditText.getEditableText());


                html = CustomHtml.toHtml(richEditText.getEditableText(), 0);

                Log.i(TAG, "===========" + html);
                if (TextUtils.isEmpty(html)) {
                    ToastUtils.showShortToast("内容不能为空");
                    return;
                }

                // Reset before each attempt so the count in uoLoad starts from zero; the two maps
                // are also reset below when there are images.
                imageList.clear();
                pathList = getImgStrList(html);
                if (!pathList.isEmpty()) {
                    compressedPaths.clear();
                    uploadedUrls.clear();
                    // Files are compressed one at a time off the UI thread, and each compressed
                    // file is uploaded from the UI thread right away, so uploads overlap with
                    // later compressions. A compression error shows a toast and skips the
                    // remaining files, so the count in uoLoad is then never reached and the screen
                    // stays open.
                    final List<String> paths = pathList;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < paths.size(); i++) {
                                try {

                                    //图片压缩
                                    List<File> ToltImage = Luban.with(TestHtmlActivity.this).load(paths.get(i)).get();
                                    // Only the first compressed file is used, since a single path
                                    // was loaded.
                                    final File cameraFile = ToltImage.get(0);
                                    compressedPaths.put(cameraFile, paths.get(i));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateHeadImg(cameraFile);
                                        }
                                    });

                                } catch (Exception z) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showShortToast("图片处理失败");
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                    }).start();
                } else {
                    // Without images the HTML is returned at once and imageList is sent as "[]".
                    Intent intent = new Intent();
                    intent.putExtra("html", html);
                    intent.putExtra("imageList", imageList.toString());
                    setResult(111, intent);
                    finish();
                }


                break;
        }
    }


    /**
     * Uploads one compressed file as the multipart part "file" with no other fields. A result of
     * "0" maps the original path to the returned URL and passes it to uoLoad; any other result or
     * a failure only shows a toast, so that image never gets a URL and the result is not sent.
     */
    private void updateHeadImg(final File imgFile) {
        File[] files = {imgFile};

        String[] fileList = new String[]{"file"};
        HashMap<String, String> userMap = new HashMap<>();


        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/common/fileUpload")
                .bodyType(3, UploadFileBean.class)
                .paramsFile(RetrofitTools.builder(userMap, fileList, files).build())
                .build()
                .post2(new OnResultListener<UploadFileBean>() {
                    @Override
                    public void onSuccess(UploadFileBean bean) {
                        if ("0".equals(bean.getResult())) {
                            uploadedUrls.put(compressedPaths.get(imgFile), bean.getUrl());
                            uoLoad(bean.getUrl());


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

    @Override
    public void onSelect(int selectionStart, int selectionEnd) {

    }
}
