package com.mall.lxkj.myapplication.payUtils;

/**
 * Outcome of a wallet (Alipay / WeChat) payment, delivered on the main thread.
 */
public interface PayResultListener {

    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
