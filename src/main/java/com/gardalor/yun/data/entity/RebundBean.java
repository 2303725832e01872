/*
 * Maps one refund record: title, price, time and des as strings, and status as an int.
 */
package com.gardalor.yun.data.entity;

/**
 * One refund record. status 2 marks a completed refund; des is the reason, if any.
 */
public class RebundBean {
    private String title;
    private String price;
    private String time;
    /**
     * Null when the record gives no reason.
     */
    private String des;
    /**
     * Compare with 2 to show a refund as done. Any other value, including the 0 an absent field
     * leaves, means it is not completed.
     */
    private int status;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getDes() {
        return des;
    }

    public int getStatus() {
        return status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
