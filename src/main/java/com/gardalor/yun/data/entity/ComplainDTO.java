package com.gardalor.yun.data.entity;

/**
 * Complaint options for a user; data holds the user block and the selectable opinions.
 */
public class ComplainDTO {
    private int ret;
    private String msg;
    private UserComplain data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public UserComplain getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(UserComplain data) {
        this.data = data;
    }
}
