/*
 * Wraps a single string, alipay_sign, with a getter and setter and no other logic.
 */
package com.gardalor.yun.data.entity;

public class AliSign {

    private String alipay_sign;

    public String getAlipay_sign() {
        return alipay_sign;
    }

    public void setAlipay_sign(String alipay_sign) {
        this.alipay_sign = alipay_sign;
    }
}
