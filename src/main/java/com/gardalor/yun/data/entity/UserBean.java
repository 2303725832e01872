/*
 * Holds a user's uid, nick_name, level, level_name, flower, hot and head_img with plain getters
 * and setters.
 */
package com.gardalor.yun.data.entity;

public class UserBean {

    private String uid;
    private String nick_name;
    /**
     * level is an int here but a String in SquareArticle and a String level_id in UserInfo, so
     * moving values between them needs conversion.
     */
    private int level;
    private String level_name;
    private String flower;
    /**
     * flower and hot are Strings, so numeric use needs parsing, and a null or non-numeric value is
     * left for the caller to handle.
     */
    private String hot;
    private String head_img;

    public String getUid() {
        return uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getFlower() {
        return flower;
    }

    public String getHot() {
        return hot;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setFlower(String flower) {
        this.flower = flower;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

}
