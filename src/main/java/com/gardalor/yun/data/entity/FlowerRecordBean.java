/*
 * Maps one page of flower history: the outer ret and msg, a DataBeanX wrapper, and then the
 * records in the order the server sends them. Each record keeps its title, time, flower amount
 * text and type as strings, so this class does no date parsing and no number conversion.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

/**
 * One page of flower records. type "1" marks flowers received; other types mark flowers spent.
 */
public class FlowerRecordBean {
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
         * Null when the reply leaves out the list; an empty list means the page has no records.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String title;
            private String time;
            private String flower_text;
            /**
             * A string, so test it with "1".equals(type). That check is false for a null type as
             * well and never throws.
             */
            private String type;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getFlower_text() {
                return flower_text;
            }

            public String getType() {
                return type;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setFlower_text(String flower_text) {
                this.flower_text = flower_text;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
