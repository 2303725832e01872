/*
 * Bridge object whose three methods are exposed to page JavaScript through JavascriptInterface.
 * Each method notifies the listener, and the failure and success calls also show a long toast.
 */
package com.gardalor.yun.data.entity;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class AndroidJs {
    private Context mContext;
    private onJsListener mListener;

    public AndroidJs(Context context, onJsListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * WebView calls JavascriptInterface methods on its own bridge thread, so listener
     * implementations must not assume the main thread.
     */
    @JavascriptInterface
    public void showFailed() {
        // The listener runs before the toast; a null listener throws before any toast appears.
        mListener.onFailed();
        Toast.makeText(mContext,"支付失败",Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void showSuccess() {
        mListener.onSuccess();
        Toast.makeText(mContext,"支付成功",Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void toBack() {
        mListener.onBack();
    }

    public interface onJsListener {
        void onFailed();
        void onSuccess();
        void onBack();
    }
}
