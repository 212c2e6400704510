/*
 * Sends the URL through the server override, builds a one-off Retrofit service rooted at its host,
 * and runs the download on an IO thread. The body is saved through the observer's saveFile, and
 * the File or the error reaches the observer on the main thread.
 */
package com.mall.lxkj.common.netsubscribe;

import com.mall.lxkj.common.download.FileDownloadObserver;
import com.mall.lxkj.common.http.ApiService;
import com.mall.lxkj.common.http.HttpClient;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Downloads a file through {@link ApiService#downloadFileWithUrlSync}: the body is written to
 * destDir/fileName off the main thread, and the observer gets progress and then the saved file
 * (or the failure) on the main thread.
 */
public class DownloadSubscribe {
    private static final OkHttpClient OK_HTTP = new OkHttpClient();

    public static void downloadFile(String url, final String destDir, final String fileName,
                                    final FileDownloadObserver<File> observer) {
        final String target;
        final ApiService api;
        try {
            target = HttpClient.serverUrl(url);
            HttpUrl root = HttpUrl.get(target).newBuilder().encodedPath("/").query(null).build();
            api = new Retrofit.Builder()
                    .baseUrl(root)
                    .client(OK_HTTP)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        } catch (RuntimeException e) {
            // A malformed URL makes HttpUrl.get throw, so the failure is reported on the calling
            // thread and nothing is subscribed.
            observer.onDownLoadFail(e);
            return;
        }
        api.downloadFileWithUrlSync(target)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody body) throws Exception {
                        // This runs on the IO thread, and an IOException from saveFile arrives at
                        // onDownLoadFail on the main thread.
                        return observer.saveFile(body, destDir, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
