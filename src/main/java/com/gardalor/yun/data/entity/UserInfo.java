/*
 * Holds a user's uid, head_img, flower, nick_name, level_id, level_name and access_token, all as
 * Strings with plain getters and setters.
 */
package com.gardalor.yun.data.entity;

public class UserInfo {

    private String uid;
    private String head_img;
    private String flower;
    private String nick_name;
    /**
     * level_id is a String here, while UserBean and UserInfoDTO hold level as an int.
     */
    private String level_id;
    private String level_name;
    /**
     * access_token is a plain String with no expiry or validation in this class; any code holding
     * the object can read it through getAccess_token.
     */
    private String access_token;

    public String getUid() {
        return uid;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getFlower() {
        return flower;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getLevel_id() {
        return level_id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setFlower(String flower) {
        this.flower = flower;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

}
