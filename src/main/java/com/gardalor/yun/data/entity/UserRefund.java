/*
 * Holds a list of RebundBean entries with is_show and count ints; getData returns the held list,
 * and count is not derived from its size.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class UserRefund {
    private List<RebundBean> data;
    private int is_show;
    private int count;

    public List<RebundBean> getData() {
        return data;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getCount() {
        return count;
    }

    public void setData(List<RebundBean> data) {
        this.data = data;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
