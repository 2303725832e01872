/*
 * Carries the parameters of one WeChat payment as parsed by fastjson. Every value is a String
 * except timestamp, and nothing here checks or alters them, so each one is passed on exactly as
 * received.
 */
package com.gardalor.yun.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WeChat pay request fields for an order. The JSON name of packageX is "package".
 */
public class WxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a reserved word in Java, so the field takes another name, and the annotation
     * restores the key for both parsing and serializing.
     */
    @JSONField(name = "package")
    private String packageX;
    private String noncestr;
    /**
     * long, so a large numeric timestamp in the reply parses without the overflow an int would
     * hit.
     */
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
