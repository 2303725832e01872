/*
 * Holds a count, an int is_show flag and a list of RechargeChild items, each stored and returned
 * as set; count is not derived from the size of the list.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class RechargeList {
    private int count;
    private int is_show;
    private List<RechargeChild> data;

    public int getCount() {
        return count;
    }

    public int getIs_show() {
        return is_show;
    }

    public List<RechargeChild> getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<RechargeChild> data) {
        this.data = data;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
