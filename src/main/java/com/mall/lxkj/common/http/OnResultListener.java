package com.mall.lxkj.common.http;

/**
 * Result of one request, delivered on the main thread: onSuccess with the parsed body, onFailure
 * when the request could not be made or read, onError for an HTTP error status.
 */
public interface OnResultListener<T> {
    void onSuccess(T result);

    void onFailure(String message);

    void onError(int code, String message);
}
