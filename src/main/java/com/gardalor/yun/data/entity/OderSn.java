/*
 * Carries an order serial string and a return URL string as plain fields with matching getters and
 * setters, kept unchanged and unchecked.
 */
package com.gardalor.yun.data.entity;

public class OderSn {
    private String order_sn;
    private String qing_return_url;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getQing_return_url() {
        return qing_return_url;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setQing_return_url(String qing_return_url) {
        this.qing_return_url = qing_return_url;
    }
}
