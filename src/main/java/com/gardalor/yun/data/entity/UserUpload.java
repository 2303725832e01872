/*
 * Holds an upload listing with count, is_show, two note Strings and a list of UserUploadData, the
 * same element type that UploadIndex lists.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class UserUpload {

    private int count;
    private int is_show;
    /**
     * recharge_note and unrecommend_note are plain Strings that stay null until set, so display
     * code must handle null.
     */
    private String recharge_note;
    private String unrecommend_note;
    /**
     * getData returns this same list, not a copy.
     */
    private List<UserUploadData> data;

    public int getCount() {
        return count;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getRecharge_note() {
        return recharge_note;
    }

    public String getUnrecommend_note() {
        return unrecommend_note;
    }

    public List<UserUploadData> getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setRecharge_note(String recharge_note) {
        this.recharge_note = recharge_note;
    }

    public void setUnrecommend_note(String unrecommend_note) {
        this.unrecommend_note = unrecommend_note;
    }

    public void setData(List<UserUploadData> data) {
        this.data = data;
    }

}
