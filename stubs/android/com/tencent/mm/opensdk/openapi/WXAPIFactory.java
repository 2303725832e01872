/*
 * Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory (WeChat Open SDK). The served 6.8.34 fails under
 * Robolectric with a VerifyError, so this plain stand-in is used: a billing client with no WeChat
 * app here; nothing is sent and a payment never completes.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NoWeChatApi(appId);
    }

    /** There is no WeChat app to talk to: registration is kept, requests are not sent. */
    private static final class NoWeChatApi implements IWXAPI {
        private String appId;

        NoWeChatApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.w("WXAPI", "WeChat app not installed; request not sent (app " + appId + ")");
            return false;
        }
    }
}
