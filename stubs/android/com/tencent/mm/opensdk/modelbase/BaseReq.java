/*
 * Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq (WeChat Open SDK). The served 6.8.34 fails under
 * Robolectric with a VerifyError, so this plain stand-in is used: a billing client with no WeChat
 * app here; nothing is sent and a payment never completes.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
