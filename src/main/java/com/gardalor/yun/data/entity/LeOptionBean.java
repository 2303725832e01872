/*
 * Pairs a name with a list of boxed Integer values, so the list may hold null entries as well as
 * numbers.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class LeOptionBean {

    private String name;
    private List<Integer> content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getContent() {
        return content;
    }

    public void setContent(List<Integer> content) {
        this.content = content;
    }
}
