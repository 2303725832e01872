package com.gardalor.yun.data.entity;

/**
 * One comment on a work, with the commenter's name and VIP level.
 */
public class CommentChat {
    private int level;
    private String nick_name;
    private String comment;

    public int getLevel() {
        return level;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getComment() {
        return comment;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
