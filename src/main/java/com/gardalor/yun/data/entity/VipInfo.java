/*
 * Plain mutable holder for a level, a title and three int values named normal, ye and zi, read and
 * written only through getters and setters that do no checks.
 */
package com.gardalor.yun.data.entity;

public class VipInfo {

    private int lv;

    public int getLv() {
        return lv;
    }

    public int getNormal() {
        return normal;
    }

    public String getTitle() {
        return title;
    }

    public int getYe() {
        return ye;
    }

    public int getZi() {
        return zi;
    }

    /**
     * The fields are declared below the getters; the int fields stay 0 and title stays null until
     * their setters are called.
     */
    private int normal;
    private String title;
    private int ye;
    private int zi;


    public void setLv(int lv) {
        this.lv = lv;
    }



    public void setNormal(int normal) {
        this.normal = normal;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setYe(int ye) {
        this.ye = ye;
    }

    public void setZi(int zi) {
        this.zi = zi;
    }
}
