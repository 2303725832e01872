package com.gardalor.yun.data.entity;

/**
 * Header row of the achievement list: the group's title and its note.
 */
public class AchievementHead {
    private String title;
    private String content;

    public AchievementHead(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
