/*
 * Holds head_img and nick_name Strings, the same two fields as UserComplainUser, with plain
 * getters and setters and no other behaviour.
 */
package com.gardalor.yun.data.entity;

public class UserOpinion {
    private String head_img;
    private String nick_name;

    public String getHead_img() {
        return head_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

}
