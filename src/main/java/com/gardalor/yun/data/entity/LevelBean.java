/*
 * Plain holder for one level option: days, original price, price, per-day price, level, flowers
 * given, an int id and a title.
 */
package com.gardalor.yun.data.entity;

public class LevelBean {

    /**
     * Days and all prices are strings, so any calculation needs parsing first. Compared as text,
     * "19.9" sorts before "9.9".
     */
    private String days;
    private String original_price;
    private String price;
    private String day_price;
    /**
     * level is a String here but an int in LevelInfoBean, so matching the two needs a conversion.
     */
    private String level;
    private String give_flower;
    /**
     * id is the only int field; it reads 0 when never set.
     */
    private int id;
    private String title;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDay_price() {
        return day_price;
    }

    public void setDay_price(String day_price) {
        this.day_price = day_price;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGive_flower() {
        return give_flower;
    }

    public void setGive_flower(String give_flower) {
        this.give_flower = give_flower;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
