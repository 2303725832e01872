/*
 * Holds one parsed flower-gifting reply. The top level carries ret, msg and data; data holds one
 * exchange rate and a list of gift packages; and every leaf value is a String. Nothing here
 * computes anything: screens read the getters after a JSON parser has filled the fields.
 */
package com.gardalor.yun.data.entity;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Flower gifting options: the flower-to-hot exchange rate and the packages on offer. The JSON
 * name of packageX is "package".
 */
public class SendFlowerBean {
    /**
     * int rather than String, so a reply without this key leaves 0.
     */
    private int ret;
    private String msg;
    /**
     * Null when the reply has no data object, so callers must check it before calling getExchange
     * or getPackageX.
     */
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
        private ExchangeBean exchange;
        /**
         * The field cannot be named package because that is a reserved word in Java, hence the X
         * suffix and the annotation that maps the key back onto it.
         */
        @SerializedName("package")
        private List<PackageBean> packageX;

        public ExchangeBean getExchange() {
            return exchange;
        }

        public List<PackageBean> getPackageX() {
            return packageX;
        }

        public void setExchange(ExchangeBean exchange) {
            this.exchange = exchange;
        }

        public void setPackageX(List<PackageBean> packageX) {
            this.packageX = packageX;
        }

        public static class ExchangeBean {
            /**
             * Both rates are Strings, so any arithmetic on them needs a parse first, and that
             * parse throws on non-numeric text.
             */
            private String flower;
            private String hot;

            public String getFlower() {
                return flower;
            }

            public String getHot() {
                return hot;
            }

            public void setFlower(String flower) {
                this.flower = flower;
            }

            public void setHot(String hot) {
                this.hot = hot;
            }
        }

        public static class PackageBean {
            private String text;
            private String img;
            /**
             * value is text too; compare it or add it only after parsing.
             */
            private String value;

            public String getText() {
                return text;
            }

            public String getImg() {
                return img;
            }

            public String getValue() {
                return value;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
