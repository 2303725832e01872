/*
 * Groups four string values, one per payment channel (alipay, weixin, pddpay, qingpay), each
 * stored and returned exactly as set; Recharge holds one as its pay field.
 */
package com.gardalor.yun.data.entity;

public class PayBean {
    /**
     * All four are Strings, unlike the int alipay and weixin in the nested PayNewBean types.
     */
    private String alipay;
    private String weixin;
    private String pddpay;
    private String qingpay;

    public String getAlipay() {
        return alipay;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getPddpay() {
        return pddpay;
    }

    public String getQingpay() {
        return qingpay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setPddpay(String pddpay) {
        this.pddpay = pddpay;
    }

    public void setQingpay(String qingpay) {
        this.qingpay = qingpay;
    }
}
