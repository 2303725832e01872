/*
 * Stand-in for com.tencent.mm.opensdk.modelpay.PayReq (WeChat Open SDK). The served 6.8.34 fails under
 * Robolectric with a VerifyError, so this plain stand-in is used: a billing client with no WeChat
 * app here; nothing is sent and a payment never completes.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
