/*
 * Holds the login reply. The HTTP client's interceptor reads the uid and token from UserConfig for
 * every request, so the two credentials here take effect only once they are stored there.
 */
package com.gardalor.yun.data.entity;

/**
 * Login reply; data carries the uid and the access token of the signed-in user.
 */
public class LoginDTO {
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String uid;
        /**
         * The field name matches the JSON key access_token; renaming it leaves the token unset
         * after parsing.
         */
        private String access_token;

        public String getUid() {
            return uid;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
