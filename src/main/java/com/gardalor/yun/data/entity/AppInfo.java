package com.gardalor.yun.data.entity;

/**
 * App info stored under a title; content is the text or address kept there.
 */
public class AppInfo {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
