package com.gardalor.yun.data.entity;

/**
 * Reply that carries only ret and msg, for requests whose result is just success or failure.
 */
public class BaseResultDTO {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
