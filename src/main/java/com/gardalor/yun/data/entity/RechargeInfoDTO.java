/*
 * Models a response envelope: ret and msg sit beside a data object that bundles common page
 * settings, one user summary, payment values and a list of level entries. Every nested type is a
 * static member class, so each can be created without an outer instance. Inside DataBean the names
 * PayNewBean and LevelBean bind to these nested classes rather than to package-level types of the
 * same name. Nothing here reads ret, so any decision based on it, and any null check on data or
 * its parts, lies with the caller.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class RechargeInfoDTO {
    /**
     * ret is a primitive int, so a response without that key leaves it at 0, the same value a
     * literal 0 would give; callers cannot tell the two apart from this field alone.
     */
    private int ret;
    /**
     * data stays null until set, and the getters on the nested beans likewise return null for
     * absent object or list fields, so a chain like getData().getUser().getNick_name() needs a
     * check at each step.
     */
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * DataBean is the payload; common, user, pay_new and level are independent, and any of them
     * may be null.
     */
    public static class DataBean {
        private CommonBean common;
        private UserBean user;
        private PayNewBean pay_new;
        /**
         * getLevel returns the stored list itself, so changes a caller makes to it are seen by
         * every later getLevel call on this object.
         */
        private List<LevelBean> level;

        public CommonBean getCommon() {
            return common;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public PayNewBean getPay_new() {
            return pay_new;
        }

        public UserBean getUser() {
            return user;
        }

        public void setCommon(CommonBean common) {
            this.common = common;
        }

        public void setLevel(List<LevelBean> level) {
            this.level = level;
        }

        public void setPay_new(PayNewBean pay_new) {
            this.pay_new = pay_new;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * CommonBean carries images, a notice string and service, a list of string lists; this
         * version has bg_img_02, which the CommonBean in RechargeNewDTO lacks.
         */
        public static class CommonBean {
            private String bg_img;
            private String pay_bg_img;
            private String bg_img_02;
            private String pay_notice;
            /**
             * service is a nested list in which each inner list is a separate string list, and
             * neither level is checked for null or size.
             */
            private List<List<String>> service;

            public String getBg_img() {
                return bg_img;
            }

            public String getBg_img_02() {
                return bg_img_02;
            }

            public String getPay_bg_img() {
                return pay_bg_img;
            }

            public String getPay_notice() {
                return pay_notice;
            }

            public List<List<String>> getService() {
                return service;
            }

            public void setBg_img(String bg_img) {
                this.bg_img = bg_img;
            }

            public void setBg_img_02(String bg_img_02) {
                this.bg_img_02 = bg_img_02;
            }

            public void setPay_bg_img(String pay_bg_img) {
                this.pay_bg_img = pay_bg_img;
            }

            public void setPay_notice(String pay_notice) {
                this.pay_notice = pay_notice;
            }

            public void setService(List<List<String>> service) {
                this.service = service;
            }
        }

        /**
         * UserBean mirrors RecUser's fields except that expired is an int here, so the two types
         * cannot share one value without conversion.
         */
        public static class UserBean {
            private String head_img;
            private String nick_name;
            private int level;
            private String level_name;
            /**
             * As a primitive, expired reads 0 whenever it was never set.
             */
            private int expired;

            public int getExpired() {
                return expired;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getLevel() {
                return level;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setExpired(int expired) {
                this.expired = expired;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }
        }

        /**
         * This PayNewBean holds alipay and weixin as ints, unlike the package-level PayNewBean
         * whose same-named fields are Strings.
         */
        public static class PayNewBean {
            private int alipay;
            private int weixin;
            private int third_pay_type;

            public int getAlipay() {
                return alipay;
            }

            public int getThird_pay_type() {
                return third_pay_type;
            }

            public int getWeixin() {
                return weixin;
            }

            public void setAlipay(int alipay) {
                this.alipay = alipay;
            }

            public void setThird_pay_type(int third_pay_type) {
                this.third_pay_type = third_pay_type;
            }

            public void setWeixin(int weixin) {
                this.weixin = weixin;
            }
        }

        /**
         * LevelBean keeps id, level and price as Strings and only original_price as an int, so
         * comparing price with original_price needs a numeric parse of price first.
         */
        public static class LevelBean {
            private String id;
            private String title;
            private String note_01;
            private String note_02;
            private String note_03;
            private String note_04;
            /**
             * original_price defaults to 0 when unset, while price stays null.
             */
            private int original_price;
            private String level;
            private String bg_img_02;
            /**
             * Nothing here parses price, so a non-numeric or empty value reaches the caller
             * unchanged.
             */
            private String price;
            private String new_user_note;

            public String getBg_img_02() {
                return bg_img_02;
            }

            public String getId() {
                return id;
            }

            public String getLevel() {
                return level;
            }

            public String getNew_user_note() {
                return new_user_note;
            }

            public String getNote_01() {
                return note_01;
            }

            public String getNote_02() {
                return note_02;
            }

            public String getNote_03() {
                return note_03;
            }

            public String getNote_04() {
                return note_04;
            }

            public int getOriginal_price() {
                return original_price;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public void setBg_img_02(String bg_img_02) {
                this.bg_img_02 = bg_img_02;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setNew_user_note(String new_user_note) {
                this.new_user_note = new_user_note;
            }

            public void setNote_01(String note_01) {
                this.note_01 = note_01;
            }

            public void setNote_02(String note_02) {
                this.note_02 = note_02;
            }

            public void setNote_03(String note_03) {
                this.note_03 = note_03;
            }

            public void setNote_04(String note_04) {
                this.note_04 = note_04;
            }

            public void setOriginal_price(int original_price) {
                this.original_price = original_price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
