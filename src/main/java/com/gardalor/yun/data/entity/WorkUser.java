/*
 * Mutable holder for six fields: achievement, head_img, hot, level, nick_name and uid. Each field
 * has one getter and one setter, and none of them checks the values it is given.
 */
package com.gardalor.yun.data.entity;

public class WorkUser {

    private String achievement;
    private String head_img;
    /**
     * hot is stored as a String while level is an int, so the String fields stay null and level
     * stays 0 until they are set.
     */
    private String hot;
    private int level;
    private String nick_name;
    private String uid;

    public String getAchievement() {
        return achievement;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getHot() {
        return hot;
    }

    public int getLevel() {
        return level;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUid() {
        return uid;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
