/*
 * Holds the parsed version check reply. ret and msg report how the request went, and data carries
 * the upgrade decision.
 */
package com.gardalor.yun.data.entity;

/**
 * Version check reply. is_upgrade is 1 when a newer version can be downloaded from upgrade_url.
 */
public class CheckUpdateDTO {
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
        /**
         * An int, so a reply without this field parses as 0, which is not the upgrade value 1.
         */
        private int is_upgrade;
        /**
         * Null when the reply leaves it out; it is only meaningful when is_upgrade is 1.
         */
        private String upgrade_url;

        public int getIs_upgrade() {
            return is_upgrade;
        }

        public String getUpgrade_url() {
            return upgrade_url;
        }

        public void setIs_upgrade(int is_upgrade) {
            this.is_upgrade = is_upgrade;
        }

        public void setUpgrade_url(String upgrade_url) {
            this.upgrade_url = upgrade_url;
        }
    }
}
