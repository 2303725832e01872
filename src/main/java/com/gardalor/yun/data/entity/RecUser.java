/*
 * Holds display values for a user (head image, nickname, numeric level, level name and expiry) as
 * plain fields with getters and setters; Recharge holds one as its user field.
 */
package com.gardalor.yun.data.entity;

public class RecUser {
    private String head_img;
    private String nick_name;
    private int level;
    private String level_name;
    /**
     * expired is a String here, while the UserBean types nested in RechargeInfoDTO and
     * RechargeNewDTO hold it as an int.
     */
    private String expired;

    public String getExpired() {
        return expired;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
