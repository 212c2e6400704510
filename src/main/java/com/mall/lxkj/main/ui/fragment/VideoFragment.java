/*
 * Shows one network video in a JZVD player and lets the user save it to external storage. The
 * video URL and thumbnail URL travel through the arguments bundle built by newInstance and are
 * read back in initView. initView sets up the player, extracts a thumbnail frame on a worker
 * thread and wires the download button. A download runs getFileFromServer on a background thread,
 * which streams into a new file while updating a horizontal progress dialog, and then asks the
 * media scanner to index the file. Hiding, pausing or stopping the fragment releases all players.
 */
package com.mall.lxkj.main.ui.fragment;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.mall.lxkj.common.base.LazyFragment2;
import com.mall.lxkj.common.utils.MyJzvdStd;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.utils.VideoUtils2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

public class VideoFragment extends LazyFragment2 {


    /**
     * Injected by the generated binding; it is null until that binding runs and again after
     * unbind.
     */
    @BindView(R2.id.jz_video)
    MyJzvdStd myJzvdStd;

    private String videoUrl;
    private String videoImg;

    private ImageView im_xiazai;

    /**
     * The keys "videoUrl" and "videoImg" must match the ones read in initView; passing them as
     * arguments lets them survive the framework recreating the fragment.
     */
    public static VideoFragment newInstance(String videoUrl, String videoImg) {

        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        bundle.putString("videoImg", videoImg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // The static call releases every player instance, not only this fragment's.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView(View view) {

        Bundle arguments = getArguments();
        if (null != arguments){
            videoUrl = arguments.getString("videoUrl");
            videoImg = arguments.getString("videoImg");
        }


        im_xiazai = view.findViewById(R.id.im_xiazai);

        // Sets up the player with an empty title; its thumbnail stays blank until the worker
        // thread below posts a frame.
        myJzvdStd.setUp(videoUrl, "", 0);
        //加载网络视频第一帧的截图 开启子线程进行耗时操作
        new Thread() {
            @Override
            public void run() {
                //截取网络视频中的某一想要的图片帧
                int q = videoImg.lastIndexOf("?");
                // Drops any query string before extracting the frame, e.g. "v.mp4?t=1" becomes
                // "v.mp4"; with no "?", lastIndexOf gives -1 and the URL is used whole.
                final Bitmap bitmap = VideoUtils2.getInstance().createVideoThumbnail(q < 0 ? videoImg : videoImg.substring(0, q));
                // A null bitmap leaves the thumbnail untouched; views may only be changed on the
                // main thread, hence the Handler on the main looper.
                if (bitmap != null) {
                    //使用handler切换到主线程更新ui
                    new Handler(mContext.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            myJzvdStd.thumbImageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }.start();


        im_xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ProgressDialog pd; //进度条对话框
                // The dialog is created on the UI thread and handed to the worker, which sets its
                // max and progress as bytes arrive.
                pd = new ProgressDialog(getActivity());
                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd.setMessage("下载中...");
                pd.setCanceledOnTouchOutside(false);
                pd.show();
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            File file = getFileFromServer(videoUrl, pd);
                            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + file)));
                            // The dialog stays up five seconds after the download finishes before
                            // it is dismissed.
                            sleep(5000);
                            pd.dismiss(); //结束掉进度条对话框
                        } catch (Exception e) {
                            e.printStackTrace();
                            pd.dismiss();
                            ToastUtils.showShortToast("下载失败");
                        }
                    }
                }.start();
            }
        });

    }


    /**
     * Builds media-store column values for a video file, using the given time for the taken,
     * modified and added timestamps and the file's current length as its size.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "video/3gp");
        values.put("datetaken", Long.valueOf(time));
        values.put("date_modified", Long.valueOf(time));
        values.put("date_added", Long.valueOf(time));
        values.put("_data", file.getAbsolutePath());
        values.put("_size", Long.valueOf(file.length()));
        return values;
    }

    /*
     *   第一个参数 ：文件的服务器路径
     *   第二个参数 ：下载时弹出的进度条对话框
     * */
    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The network is touched only when external storage is mounted; otherwise the method
            // returns null.
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only connecting is bounded by this five-second timeout; the dialog max below is the
            // Content-Length, which HttpURLConnection reports as -1 when the server sends none.
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();

            // The folder is named after the current second of the minute, so it is one of 60
            // names, e.g. a download at 10:15:42 goes into "/42"; an existing folder is reused.
            String name = "/"+ String.valueOf(Calendar.getInstance().get(Calendar.SECOND));

            String ph = Environment.getExternalStorageDirectory().getPath()+name;
            File fi = new File(ph);
            if (!fi.exists()){
                fi.mkdir();
            }

            // The millisecond timestamp in the name keeps downloads in the same folder from
            // overwriting each other.
            File file = new File(fi, "下载视频" + System.currentTimeMillis() + ".mp4");
            FileOutputStream fos = null;
            BufferedInputStream bis = new BufferedInputStream(is);
            try {
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                int total=0;
                // Copies up to 1 KB per read; total is the running byte count fed to the dialog,
                // e.g. a 2500-byte body reports 1024, 2048, then 2500 when each read fills the
                // buffer.
                while ((len =bis.read(buffer))!=-1){
                    fos.write(buffer, 0, len);
                    total+=len;
                    //获取当前下载量
                    pd.setProgress(total);
                }
            } finally {
                // The nested finally closes the output file first and still closes the input
                // streams and the connection if that close throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    bis.close();
                    is.close();
                    conn.disconnect();
                }
            }
            return file;
        } else {
            return null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        JzvdStd.releaseAllVideos();
    }
}
