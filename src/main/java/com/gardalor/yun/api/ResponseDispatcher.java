/*
 * Turns the outcome of a Retrofit call into a Handler Message. The call runs through
 * ApiFactory.httpClient with its listener wrapped in AesDecodeCallBack. On success the body is
 * logged, checked by ResponseChecker and sent as message.obj. A failed check or a network error
 * instead sends arg1 = -1 with obj left null, so receivers should test arg1 before using obj.
 */
package com.gardalor.yun.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.gardalor.yun.config.ApiFactory;
import com.gardalor.yun.data.AesDecodeCallBack;
import com.gardalor.yun.util.ResponseChecker;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.http.callback.HttpCallback;

import retrofit2.Call;

public class ResponseDispatcher {
    private Handler handler;
    private Context context;

    public ResponseDispatcher(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    /**
     * what is echoed back unchanged in Message.what, and tag only labels the log line, so two
     * concurrent requests with the same what cannot be told apart by the receiver.
     */
    public void enqueueRequest(Call<String> call, final int what, final String tag) {
        ApiFactory.httpClient.execute(call, new AesDecodeCallBack(new HttpCallback.Listener<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("RetrofitResult---" + tag + "--->", response);
                Message message = handler.obtainMessage();
                message.what = what;
                // When check passes, arg1 keeps the default 0 from obtainMessage, so 0 with a
                // non-null obj means usable data.
                if (ResponseChecker.check(response)) {
                    message.obj = response;
                } else {
                    message.arg1 = -1;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable throwable, String errCode, String errMsg) {
                Logger.log(errCode + errMsg);
                Message message = handler.obtainMessage();
                message.what = what;
                message.arg1 = -1;
                handler.sendMessage(message);
                // The toast is shown after the message is sent, on every error regardless of which
                // request failed.
                AppUtils.showToast("网络错误");
            }
        }));
    }
}
