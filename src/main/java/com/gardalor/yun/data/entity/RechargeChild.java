/*
 * Maps one recharge record: title, price, status text, time and description as strings, plus a
 * numeric status.
 */
package com.gardalor.yun.data.entity;

/**
 * One recharge record. status 1 marks a paid order; status_text describes the state.
 */
public class RechargeChild {
    private String title;
    private String price;
    /**
     * Wording for the state as supplied by the server, kept next to the numeric status.
     */
    private String status_text;
    private String time;
    private String des;
    /**
     * 1 marks a paid order. An absent field parses as 0, which does not count as paid.
     */
    private int status;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus_text() {
        return status_text;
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

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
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
