/*
 * Parsed reply for the short-video banners: ret and msg sit beside a list of DataBean entries,
 * each giving a row id, the target work's id and its cover image address, all as Strings.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

/**
 * Banner entries of the short-video page, each pointing at a work.
 */
public class ShortBannerDTO {
    private int ret;
    private String msg;
    /**
     * Null if the reply lacks data; an empty JSON array gives an empty list instead.
     */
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
        /**
         * Separate from id: id names the banner entry, while works_id names the work it points at.
         */
        private String works_id;
        private String works_cover_img;

        public String getId() {
            return id;
        }

        public String getWorks_id() {
            return works_id;
        }

        public String getWorks_cover_img() {
            return works_cover_img;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWorks_id(String works_id) {
            this.works_id = works_id;
        }

        public void setWorks_cover_img(String works_cover_img) {
            this.works_cover_img = works_cover_img;
        }
    }
}
