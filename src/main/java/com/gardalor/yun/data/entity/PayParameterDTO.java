/*
 * Holds the payment arguments the server returns for one order. One DataBean carries the fields of
 * every channel at once, so a reply fills only the keys it contains and leaves the other strings
 * null and the timestamp 0. The JSON key package is a Java keyword, so it is mapped onto packageX
 * through Gson's SerializedName.
 */
package com.gardalor.yun.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Payment arguments for an order: url for the web channels, the WeChat request fields, or
 * alipay_sign for the Alipay SDK. The JSON name of packageX is "package".
 */
public class PayParameterDTO {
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
         * Filled for the channels that are paid through a web page.
         */
        private String url;
        /**
         * appid through sign make up the WeChat request; each field name matches its JSON key.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Only Gson reads this annotation. A parser that ignores it looks for the key packageX
         * instead and leaves this field null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * A long, so an absent timestamp parses as 0 rather than null.
         */
        private long timestamp;
        private String sign;
        /**
         * The signed order string handed to the Alipay SDK. It is kept apart from sign, which
         * belongs to the WeChat fields.
         */
        private String alipay_sign;

        public String getUrl() {
            return url;
        }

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

        public String getAlipay_sign() {
            return alipay_sign;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public void setAlipay_sign(String alipay_sign) {
            this.alipay_sign = alipay_sign;
        }
    }
}
