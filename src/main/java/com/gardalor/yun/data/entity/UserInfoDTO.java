/*
 * Holds a response as an outer ret and msg with a nested DataBean record of profile fields. Only
 * getters and setters exist, so every value stays at its Java default until set, and nothing links
 * the outer status to whether data is filled.
 */
package com.gardalor.yun.data.entity;

/**
 * 用户主页
 */
public class UserInfoDTO {

    /**
     * An unset ret reads 0, the same as a returned 0.
     */
    private int ret;
    private String msg;
    /**
     * Null until set; callers must check it before reading any profile field.
     */
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Profile record; level and days are ints, while flower and flower_cash are Strings that need
     * parsing for arithmetic.
     */
    public static class DataBean {

        private String uid;
        /**
         * days is an int and reads 0 when unset.
         */
        private int days;
        /**
         * mobile is kept as a String, so leading zeros and a plus sign survive.
         */
        private String mobile;
        private String flower;
        private String flower_cash;
        private int level;
        private String level_name;
        /**
         * access_token here and in UserInfo are separate fields; setting one does not change the
         * other.
         */
        private String access_token;
        private String nick_name;
        private String head_img;
        /**
         * my_achievement_title and my_achievement_note are stored separately, and nothing here
         * requires both to be set together.
         */
        private String my_achievement_title;
        private String my_achievement_note;
        /**
         * created_at is a raw String; no date parsing or format check happens in this class.
         */
        private String created_at;

        public String getUid() {
            return uid;
        }

        public int getDays() {
            return days;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFlower() {
            return flower;
        }

        public String getFlower_cash() {
            return flower_cash;
        }

        public int getLevel() {
            return level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getMy_achievement_title() {
            return my_achievement_title;
        }

        public String getMy_achievement_note() {
            return my_achievement_note;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setFlower(String flower) {
            this.flower = flower;
        }

        public void setFlower_cash(String flower_cash) {
            this.flower_cash = flower_cash;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setMy_achievement_title(String my_achievement_title) {
            this.my_achievement_title = my_achievement_title;
        }

        public void setMy_achievement_note(String my_achievement_note) {
            this.my_achievement_note = my_achievement_note;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
