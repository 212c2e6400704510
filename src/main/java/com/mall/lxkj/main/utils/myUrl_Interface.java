package com.mall.lxkj.main.utils;

/**
 * Result of a myUrl_Utils request, on the main thread: onSuccess with the parsed reply when the
 * server accepted it (result "0"), otherwise onError after the reason was shown.
 */
public interface myUrl_Interface<T> {

    void onSuccess(T t);

    void onError();
}
