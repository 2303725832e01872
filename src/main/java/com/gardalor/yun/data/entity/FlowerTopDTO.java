/*
 * Holds one ranked entry as six strings, num, url, name, vip, flowerNum and uid, all supplied
 * through the constructor.
 */
package com.gardalor.yun.data.entity;

/**
 * 小花榜
 */
public class FlowerTopDTO {

    /**
     * num and flowerNum are strings, so sorting them as text puts "10" before "9"; parse them to
     * get numeric order.
     */
    private String num;
    private String url;
    private String name;
    private String vip;
    private String flowerNum;
    private String uid;

    /**
     * Every argument goes through its setter. There is no empty constructor, so all six values
     * must be supplied, possibly as null.
     */
    public FlowerTopDTO(String num, String url, String name, String vip, String flowerNum, String uid) {
        setNum(num);
        setUrl(url);
        setName(name);
        setVip(vip);
        setFlowerNum(flowerNum);
        setUid(uid);
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getFlowerNum() {
        return flowerNum;
    }

    public void setFlowerNum(String flowerNum) {
        this.flowerNum = flowerNum;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
