/*
 * Holds an upload listing: a background image string, an is_show flag, a count and a list of
 * UserUploadData, with getters and setters only.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class UploadIndex {
    private String bg_img;
    private int is_show;
    private int count;
    /**
     * getData returns this same list; nothing checks its size against count.
     */
    private List<UserUploadData> data;

    public String getBg_img() {
        return bg_img;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getCount() {
        return count;
    }

    public List<UserUploadData> getData() {
        return data;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<UserUploadData> data) {
        this.data = data;
    }

}
