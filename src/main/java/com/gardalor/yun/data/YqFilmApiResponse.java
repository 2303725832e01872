package com.gardalor.yun.data;

import java.util.List;

/**
 * Envelope of the server's replies as parsed with fastjson: ret (compared with
 * ApiFactory.SUCCESS_CODE), msg, and the payload as a list in data.
 *
 * @param <T> type of the payload entries
 */
public class YqFilmApiResponse<T> {
    private String ret;
    private String msg;
    private List<T> data;

    public String getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
