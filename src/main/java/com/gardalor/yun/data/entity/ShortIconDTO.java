/*
 * Parsed reply for the category icons. Each DataBean carries an id, a work id, an image address
 * for the on state and one for the off state, and a select flag that the server does not fill.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

/**
 * Category icons of the short-video page. select is kept by the screen for the chosen icon.
 */
public class ShortIconDTO {
    private int ret;
    private String msg;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String works_id;
        private String icon_on;
        private String icon_off;
        /**
         * Primitive, so it starts false for every parsed entry unless the reply carries a select
         * key. Nothing here clears the other entries when one is set, so a screen that allows only
         * one choice must reset the rest itself.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getWorks_id() {
            return works_id;
        }

        public String getIcon_on() {
            return icon_on;
        }

        public String getIcon_off() {
            return icon_off;
        }

        public boolean isSelect() {
            return select;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWorks_id(String works_id) {
            this.works_id = works_id;
        }

        public void setIcon_on(String icon_on) {
            this.icon_on = icon_on;
        }

        public void setIcon_off(String icon_off) {
            this.icon_off = icon_off;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
