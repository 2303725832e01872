/*
 * Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI (WeChat Open SDK). The served 6.8.34 fails under
 * Robolectric with a VerifyError, so this plain stand-in is used: a billing client with no WeChat
 * app here; nothing is sent and a payment never completes.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Hands the request to the WeChat app; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
