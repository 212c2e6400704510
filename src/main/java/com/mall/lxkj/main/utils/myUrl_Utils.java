/*
 * Sends requests through a per-call Retrofit service that shares one OkHttp client, and sorts
 * every outcome into accepted or rejected before any caller code runs. getData posts a JSON body
 * and parses an accepted reply into the bean's class. The upload methods send files one at a time,
 * each request starting only after the previous one was accepted, and collect the returned
 * addresses. Every request goes through post, which resolves the address, shows an optional
 * loading dialog and reports through the private Reply interface.
 */
package com.mall.lxkj.main.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mall.lxkj.common.http.ApiService;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.utils.RetrofitTools;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.entity.myFilesBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Second request helper of the main screens: posts a parameter map (as JSON, like HttpClient) to
 * the server and hands the reply, parsed into the class of the bean given, to a myUrl_Interface
 * on the main thread. A reply whose result is not "0" shows its resultNote and ends in onError.
 * The {@code lxkj.server} setting applies through {@link HttpClient#serverUrl(String)}.
 */
public class myUrl_Utils {
    /**
     * Relative request paths are resolved against this root before HttpClient.serverUrl sees the
     * address.
     */
    private static final String BASE_URL = "http://203.0.113.10/";
    private static final String UPLOAD_URL = "apiService/common/fileUpload";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves all requests: 15 seconds to connect and 30 seconds to read a reply.
     */
    private static final OkHttpClient OK_HTTP = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * With a loading dialog while it runs.
     */
    public static <T> void getData(Context context, String url, T bean, Map<String, String> params,
                                   myUrl_Interface<T> callback) {
        getData(context, url, bean, params, callback, true);
    }

    public static <T> void getDataNoLoading(Context context, String url, T bean, Map<String, String> params,
                                            myUrl_Interface<T> callback) {
        getData(context, url, bean, params, callback, false);
    }

    public static <T> void getData(Context context, String url, final T bean, Map<String, String> params,
                                   final myUrl_Interface<T> callback, boolean showLoading) {
        // A null map is sent as an empty JSON object.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(params == null ? new HashMap<>() : params));
        post(context, url, body, showLoading, new Reply() {
            @Override
            @SuppressWarnings("unchecked")
            public void onAccepted(JsonObject json) {
                // bean only names the target class and is not filled in; a null bean would fail
                // here after the request had already succeeded.
                callback.onSuccess((T) new Gson().fromJson(json, bean.getClass()));
            }

            @Override
            public void onRejected() {
                callback.onError();
            }
        });
    }

    /**
     * Uploads one image file; onSuccess gets its server address in urls.
     */
    public static void updateHeadImg(Context context, myUrl_Interface<myFilesBean> callback, String path) {
        updateHeadImg(context, Collections.singletonList(path), callback);
    }

    /**
     * Uploads the image files one after another; onSuccess gets their server addresses in urls,
     * in the same order, or onError comes at the first that fails.
     */
    public static void updateHeadImg(Context context, List<String> paths, myUrl_Interface<myFilesBean> callback) {
        // The paths are copied so that a caller changing its list during the uploads cannot shift
        // the indexes.
        upload(context, new ArrayList<>(paths), 0, new ArrayList<String>(), callback);
    }

    private static void upload(final Context context, final List<String> paths, final int index,
                               final List<String> urls, final myUrl_Interface<myFilesBean> callback) {
        // All files are done, so the collected addresses go out in a bean marked with result "0";
        // an empty list reaches this point at once, without any request.
        if (index == paths.size()) {
            myFilesBean files = new myFilesBean();
            files.setResult("0");
            files.setUrls(urls);
            callback.onSuccess(files);
            return;
        }
        // The current file is sent under the part name "file", with no further parameters.
        RequestBody body = RetrofitTools.builder(new HashMap<String, String>(), new String[]{"file"},
                new File[]{new File(paths.get(index))}).build();
        post(context, UPLOAD_URL, body, true, new Reply() {
            @Override
            public void onAccepted(JsonObject json) {
                JsonElement url = json.get("url");
                // A reply without url still adds an empty string, keeping urls aligned with paths.
                // With paths [a, b] the calls run at index 0, 1 and 2, and onSuccess receives two
                // entries.
                urls.add(url == null || url.isJsonNull() ? "" : url.getAsString());
                upload(context, paths, index + 1, urls, callback);
            }

            @Override
            public void onRejected() {
                callback.onError();
            }
        });
    }

    /**
     * Outcome of post: onAccepted gets a reply whose result is "0", and onRejected follows every
     * other ending once its message was shown.
     */
    private interface Reply {
        void onAccepted(JsonObject json);

        void onRejected();
    }

    private static void post(final Context context, String path, RequestBody body, boolean showLoading,
                             final Reply reply) {
        final String url;
        final ApiService api;
        try {
            // A relative path such as the upload path is resolved against BASE_URL, while an
            // absolute URL passes through resolve unchanged.
            url = HttpClient.serverUrl(HttpUrl.get(BASE_URL).resolve(path).toString());
            // Retrofit needs a base URL ending in a slash, so only scheme, host and port are kept
            // here; the full url is passed to the call itself.
            HttpUrl root = HttpUrl.get(url).newBuilder().encodedPath("/").query(null).build();
            api = new Retrofit.Builder().baseUrl(root).client(OK_HTTP).build().create(ApiService.class);
        } catch (RuntimeException e) {
            ToastUtils.showShortToast("请求地址错误");
            reply.onRejected();
            return;
        }
        final ProgressDialog loading;
        // The dialog is created only for an Activity context, which is what lets dismiss cast
        // context without a check.
        if (showLoading && context instanceof Activity) {
            loading = new ProgressDialog(context);
            loading.setMessage("加载中...");
            loading.setCancelable(false);
            loading.show();
        } else {
            loading = null;
        }
        // On Android, Retrofit delivers these callbacks on the main thread, so the toasts, the
        // dialog and the caller's callback all run there.
        api.executePost2(url, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first so that every ending below, accepted or not, closes the dialog.
                dismiss(context, loading);
                JsonObject json;
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        ToastUtils.showShortToast("服务器错误 " + response.code());
                        reply.onRejected();
                        return;
                    }
                    // The body can be read only once. Text that is not a JSON object throws and
                    // ends up in the parse-failure branch.
                    json = new JsonParser().parse(response.body().string()).getAsJsonObject();
                } catch (Exception e) {
                    ToastUtils.showShortToast("数据解析失败");
                    reply.onRejected();
                    return;
                }
                JsonElement result = json.get("result");
                // result is compared as text, so a JSON 0 and "0" both pass, while 1, "00" or a
                // missing result are rejected.
                if (result == null || result.isJsonNull() || !"0".equals(result.getAsString())) {
                    JsonElement note = json.get("resultNote");
                    // The server's resultNote is shown only if present; without it the rejection
                    // is silent.
                    if (note != null && !note.isJsonNull()) {
                        ToastUtils.showShortToast(note.getAsString());
                    }
                    reply.onRejected();
                    return;
                }
                reply.onAccepted(json);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismiss(context, loading);
                ToastUtils.showShortToast("网络连接失败，请稍后重试");
                reply.onRejected();
            }
        });
    }

    /**
     * The answer is handed on even when its screen has closed; only the closed screen's dialog is left alone.
     */
    private static void dismiss(Context context, ProgressDialog loading) {
        // loading is non-null only for Activity contexts, so the cast holds; a destroyed
        // Activity's dialog is skipped.
        if (loading != null && loading.isShowing() && !((Activity) context).isDestroyed()) {
            loading.dismiss();
        }
    }
}
