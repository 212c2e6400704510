package com.mall.lxkj.common.http;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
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
 * Posts a request to the server through {@link ApiService} and hands the parsed response to an
 * {@link OnResultListener} on the main thread, also when the screen that asked has closed meanwhile.
 * <p>
 * The url is resolved against the baseUrl as a relative reference. When the system property
 * {@code lxkj.server} is set (e.g. {@code http://127.0.0.1:8089}), every request goes to that
 * scheme, host and port instead of the code's own address.
 */
public class HttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient OK_HTTP = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Builder builder;

    private HttpClient(Builder builder) {
        this.builder = builder;
    }

    /**
     * Applies the {@code lxkj.server} setting to a full URL; anything else is returned as it is.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("lxkj.server");
        HttpUrl target = url == null ? null : HttpUrl.parse(url);
        HttpUrl to = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null || to == null) {
            return url;
        }
        return target.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    private static ApiService apiService(String url) {
        HttpUrl root = HttpUrl.get(url).newBuilder().encodedPath("/").query(null).build();
        return new Retrofit.Builder().baseUrl(root).client(OK_HTTP).build().create(ApiService.class);
    }

    /**
     * Sends paramsJson as a JSON body.
     */
    public <T> void postJson(OnResultListener<T> listener) {
        String body = builder.paramsJson == null ? "{}" : builder.paramsJson;
        execute(RequestBody.create(JSON, body), listener);
    }

    /**
     * Sends the multipart body given to paramsFile.
     */
    public <T> void post2(OnResultListener<T> listener) {
        execute(builder.paramsFile, listener);
    }

    private <T> void execute(RequestBody body, final OnResultListener<T> listener) {
        final String url;
        try {
            url = serverUrl(HttpUrl.get(builder.baseUrl).resolve(builder.url).toString());
        } catch (RuntimeException e) {
            listener.onFailure("请求地址错误");
            return;
        }
        apiService(url).executePost2(url, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onError(response.code(), response.message());
                    return;
                }
                T result;
                try {
                    String text = response.body().string();
                    result = parse(text);
                } catch (IOException | RuntimeException e) {
                    listener.onFailure("数据解析失败");
                    return;
                }
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure("网络连接失败，请稍后重试");
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String text) {
        if (builder.bodyType == DataType.STRING || builder.clazz == null) {
            return (T) text;
        }
        return (T) new Gson().fromJson(text, builder.clazz);
    }

    public static class Builder {
        private String baseUrl;
        private String url;
        private int bodyType;
        private Class<?> clazz;
        private String paramsJson;
        private RequestBody paramsFile;

        /**
         * The screen that asks; its answer is handed on whatever became of it meanwhile.
         */
        public Builder loader(Context context) {
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * @param type one of {@link DataType}; JSON_OBJECT parses the body into clazz
         */
        public Builder bodyType(int type, Class<?> clazz) {
            this.bodyType = type;
            this.clazz = clazz;
            return this;
        }

        public Builder paramsJson(String json) {
            this.paramsJson = json;
            return this;
        }

        public Builder paramsFile(RequestBody body) {
            this.paramsFile = body;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
