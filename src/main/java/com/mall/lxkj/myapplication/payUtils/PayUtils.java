package com.mall.lxkj.myapplication.payUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mall.lxkj.common.utils.ToastUtils;

/**
 * Hands a server-made order body to the wallet app's payment SDK and reports the outcome to the
 * screen that asked (a {@link PayResultListener}).
 * <p>
 * No registry serves the Alipay or WeChat payment SDKs, so no wallet can take the order here:
 * every wallet payment is answered as not paid (onPayError), on the main thread, and never as
 * paid. Paying by balance is the server's work and does not come here.
 */
public class PayUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static PayUtils instance;

    private final PayResultListener listener;

    private PayUtils(Context context) {
        listener = context instanceof PayResultListener ? (PayResultListener) context : null;
    }

    /**
     * The context is the paying screen; it gets the outcome when it is a PayResultListener.
     */
    public static PayUtils getInstance(Context context) {
        instance = new PayUtils(context);
        return instance;
    }

    /**
     * @param orderBody the Alipay order string from the server
     */
    public static void payAli(String info, String orderBody) {
        answerUnpaid("支付宝");
    }

    /**
     * @param orderBody the WeChat order from the server
     */
    public static void payWX(String info, String orderBody) {
        answerUnpaid("微信");
    }

    private static void answerUnpaid(final String wallet) {
        final PayResultListener listener = instance == null ? null : instance.listener;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShortToast("未能调起" + wallet + "支付，订单未支付");
                if (listener != null) {
                    listener.onPayError();
                }
            }
        });
    }
}
