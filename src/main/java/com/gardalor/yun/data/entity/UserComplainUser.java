/*
 * Holds head_img and nick_name Strings; it has the same two fields and accessors as UserOpinion,
 * but the two types are not interchangeable.
 */
package com.gardalor.yun.data.entity;

public class UserComplainUser {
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
