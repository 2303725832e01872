/*
 * Plain holder for level status: flowers given, days, an expired value, per-day price, an int
 * level, a show flag and a title.
 */
package com.gardalor.yun.data.entity;

public class LevelInfoBean {

    private String give_flower;
    private String days;
    /**
     * expired is kept as an uninterpreted string, and its format is not checked here.
     */
    private String expired;
    private String day_price;
    /**
     * level is an int here, unlike the String level of LevelBean, and reads 0 when never set.
     */
    private int level;
    /**
     * is_show is a String, as in AdBean, so tests on it use string equality.
     */
    private String is_show;
    private String title;

    public String getGive_flower() {
        return give_flower;
    }

    public void setGive_flower(String give_flower) {
        this.give_flower = give_flower;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getDay_price() {
        return day_price;
    }

    public void setDay_price(String day_price) {
        this.day_price = day_price;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
