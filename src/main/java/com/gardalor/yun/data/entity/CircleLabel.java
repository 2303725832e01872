package com.gardalor.yun.data.entity;

/**
 * A circle tab: id selects the works, title is shown on the tab.
 */
public class CircleLabel {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
