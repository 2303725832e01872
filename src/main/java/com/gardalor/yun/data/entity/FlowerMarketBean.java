/*
 * Maps the flower market reply in three levels: the outer ret and msg, a DataBeanX wrapper, and
 * inside that the list of goods. Each good keeps its id, display text, image and price as strings.
 * A price can therefore be shown without conversion, but it must be parsed before any arithmetic
 * or comparison.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

/**
 * Flower market reply: data.data lists the goods that flowers can be exchanged for.
 */
public class FlowerMarketBean {
    private int ret;
    private String msg;
    private DataBeanX data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Null when the reply leaves out the list; an empty list means there are no goods to show.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * The id that names this good; it is kept separate from flower_text, which is only for
             * display.
             */
            private String id;
            private String flower_text;
            private String img;
            /**
             * Kept as the server's text, so parse it before comparing or adding prices.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getFlower_text() {
                return flower_text;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setFlower_text(String flower_text) {
                this.flower_text = flower_text;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
