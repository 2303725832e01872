/*
 * Holds alipay and weixin as strings plus an int third_pay_type, with plain accessors; Recharge
 * refers to this top-level type, while RechargeInfoDTO and RechargeNewDTO use nested classes of
 * the same name whose alipay and weixin are ints.
 */
package com.gardalor.yun.data.entity;

public class PayNewBean {
    private String alipay;
    private String weixin;
    private int third_pay_type;
    public String getAlipay() {
        return alipay;
    }

    public int getThird_pay_type() {
        return third_pay_type;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setThird_pay_type(int third_pay_type) {
        this.third_pay_type = third_pay_type;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
