package com.gardalor.yun.data.entity;

/**
 * A title search hit. type 1 is an image work and type 2 a video work.
 */
public class SearchTime {
    private int id;
    private String title;
    private int type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
