/*
 * Extends UserInfo with mobile, flower_cash, level, days, created_at and a flower value, each kept
 * exactly as given through plain getters and setters, with no checks or conversion.
 */
package com.gardalor.yun.data.entity;

public class LoginUser extends UserInfo{
    private String mobile;
    private String flower_cash;
    private int level;
    private int days;
    private String created_at;
    private String flower;

    public String getCreated_at() {
        return created_at;
    }

    public int getDays() {
        return days;
    }

    /**
     * getFlower and setFlower override UserInfo's, so calls made through a UserInfo reference read
     * and write this class's own flower field.
     */
    @Override
    public String getFlower() {
        return flower;
    }

    public String getFlower_cash() {
        return flower_cash;
    }

    public int getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDays(int days) {
        this.days = days;
    }

    @Override
    public void setFlower(String flower) {
        this.flower = flower;
    }

    public void setFlower_cash(String flower_cash) {
        this.flower_cash = flower_cash;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
