/*
 * Holds a list of default strings, a history list and an int is_show flag, with the default list
 * bound to the JSON key default through a fastjson field annotation.
 */
package com.gardalor.yun.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SearchIndex {

    // JSON key "default" is a Java keyword
    @JSONField(name = "default")
    private List<String> defaultX;

    private List<String> history;

    /**
     * is_show reads 0 when the key is absent.
     */
    private int is_show;

    public List<String> getDefaultX() {
        return defaultX;
    }

    public List<String> getHistory() {
        return history;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setDefaultX(List<String> defaultX) {
        this.defaultX = defaultX;
    }

    public void setHistory(List<String> history) {
        this.history = history;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
