/*
 * Holds the reply to placing a recharge order; the only payload it carries is the order number.
 */
package com.gardalor.yun.data.entity;

/**
 * Reply to a recharge order; data.order_sn names the order to request payment arguments for.
 */
public class RechargeSubDTO {
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the reply leaves it out, so check ret before passing it on to request payment
         * arguments.
         */
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
