package com.gardalor.yun.data.entity;

/**
 * One complaint reason offered to the user; id is sent when it is chosen.
 */
public class ComOpinion {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
