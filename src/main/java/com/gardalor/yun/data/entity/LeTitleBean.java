/*
 * Pairs a name with a list of strings, the same shape as LeOptionBean but with String content
 * instead of Integer.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class LeTitleBean {

    private String name;
    private List<String> content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
