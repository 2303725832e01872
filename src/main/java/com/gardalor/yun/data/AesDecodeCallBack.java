/*
 * Passes HTTP results on to a wrapped callback, AES-decrypting each successful body with a key
 * derived from the app's process name. Errors go through unchanged. If key derivation or
 * decryption throws, the wrapped callback still gets onSuccess, with the raw body.
 */
package com.gardalor.yun.data;

import com.gardalor.yun.MainApplication;
import com.gardalor.yun.util.AesCipher;
import com.gardalor.yun.util.FileUtils;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class AesDecodeCallBack extends HttpCallback.CommonCallback<String> {

    private HttpCallback.CommonCallback<String> commonCallback;

    public AesDecodeCallBack(HttpCallback.CommonCallback<String> commonCallback) {
        this.commonCallback = commonCallback;
    }

    @Override
    public void onError(Throwable e, String bodyString, String msg) {
        commonCallback.onError(e, bodyString, msg);
    }

    @Override
    public void onSuccess(String response) {
        String aesKey = null;
        try {
            aesKey = FileUtils.deriveKey(MainApplication.getInstance2().getProcessName());
            String decodeResponse = AesCipher.getInstance().decrypt(response, aesKey); // 最后解码得到返回内容
            commonCallback.onSuccess(decodeResponse);
        } catch (Exception e) {
            // The caller still gets a success call, with the undecrypted body as received.
            commonCallback.onSuccess(response);
            e.printStackTrace();
        }
    }
}
