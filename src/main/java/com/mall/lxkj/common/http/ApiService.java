/*
 * Retrofit interface that takes each call's URL via @Url, so one interface reaches any endpoint
 * and returns the raw ResponseBody. executePost form-encodes the map, and executePost2 sends a
 * prebuilt RequestBody.
 */
package com.mall.lxkj.common.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 描述：ApiService
 */
public interface ApiService {

    @FormUrlEncoded
    @POST
    Call<ResponseBody> executePost(
            @Url String url,
            @FieldMap Map<String, Object> map);

    @POST
    Call<ResponseBody> executePost2(
            @Url String url,
            @Body RequestBody body);

    @GET
    Call<ResponseBody> executeGet(@Url String url);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url, @HeaderMap Map<String, String> headers);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFileWithUrlSync(@Url String fileUrl);
}
