/*
 * Models a response envelope with the same top-level shape as RechargeInfoDTO (ret, msg and a data
 * object holding common settings, a user summary, payment values and a list of levels), but with
 * its own nested classes whose field types differ. Its LevelBean carries numeric id, price and
 * level plus days, day_price and a selected flag, and its CommonBean has no bg_img_02. All nested
 * types are static, and within DataBean the names PayNewBean and LevelBean bind to these nested
 * classes. No method validates or converts anything; every getter returns the stored value or
 * reference.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class RechargeNewDTO {
    /**
     * ret defaults to 0 when unset, and no code here compares it against a success value.
     */
    private int ret;
    /**
     * data is null until set, so callers walk getData(), then getUser() or getLevel(), checking
     * each result for null.
     */
    private DataBean data;
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        private CommonBean common;
        private UserBean user;
        private PayNewBean pay_new;
        /**
         * getLevel hands back the stored list, so a caller that toggles select flags on its
         * entries changes the entries this object holds.
         */
        private List<LevelBean> level;

        public CommonBean getCommon() {
            return common;
        }

        public void setCommon(CommonBean common) {
            this.common = common;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public PayNewBean getPay_new() {
            return pay_new;
        }

        public void setPay_new(PayNewBean pay_new) {
            this.pay_new = pay_new;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public void setLevel(List<LevelBean> level) {
            this.level = level;
        }

        /**
         * CommonBean has background images, a notice and a service list of string lists, with no
         * defaults; absent values stay null.
         */
        public static class CommonBean {
            private String bg_img;
            private String pay_bg_img;
            private String pay_notice;
            private List<List<String>> service;

            public String getBg_img() {
                return bg_img;
            }

            public void setBg_img(String bg_img) {
                this.bg_img = bg_img;
            }

            public String getPay_bg_img() {
                return pay_bg_img;
            }

            public void setPay_bg_img(String pay_bg_img) {
                this.pay_bg_img = pay_bg_img;
            }

            public String getPay_notice() {
                return pay_notice;
            }

            public void setPay_notice(String pay_notice) {
                this.pay_notice = pay_notice;
            }

            public List<List<String>> getService() {
                return service;
            }

            public void setService(List<List<String>> service) {
                this.service = service;
            }
        }

        /**
         * UserBean matches the UserBean in RechargeInfoDTO field for field, yet it is a distinct
         * type, so an instance of one cannot be assigned to the other.
         */
        public static class UserBean {
            private String head_img;
            private String nick_name;
            private int level;
            private String level_name;
            /**
             * expired is an int and reads 0 when never set.
             */
            private int expired;

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public int getExpired() {
                return expired;
            }

            public void setExpired(int expired) {
                this.expired = expired;
            }
        }

        /**
         * This PayNewBean also holds alipay and weixin as ints, and all three of its fields read 0
         * when never set.
         */
        public static class PayNewBean {
            private int alipay;
            private int weixin;
            private int third_pay_type;

            public int getAlipay() {
                return alipay;
            }

            public void setAlipay(int alipay) {
                this.alipay = alipay;
            }

            public int getWeixin() {
                return weixin;
            }

            public void setWeixin(int weixin) {
                this.weixin = weixin;
            }

            public int getThird_pay_type() {
                return third_pay_type;
            }

            public void setThird_pay_type(int third_pay_type) {
                this.third_pay_type = third_pay_type;
            }
        }

        /**
         * This LevelBean differs from the one in RechargeInfoDTO: id, price and level are ints,
         * and original_price is an int too, so the two prices compare directly; for example, price
         * 30 and original_price 45 give a difference of 15 without parsing.
         */
        public static class LevelBean {
            private int id;
            private String title;
            private String new_user_note;
            /**
             * day_price and days are Strings, so any per-day arithmetic needs parsing, and nothing
             * here relates them to price.
             */
            private String day_price;
            private String days;
            private int original_price;
            /**
             * price is a primitive, so a missing value reads 0, which is the same as a genuine
             * zero price.
             */
            private int price;
            private String note_01;
            private String note_02;
            private String note_03;
            private String note_04;
            /**
             * level here is an int, whereas the LevelBean in RechargeInfoDTO stores level as a
             * String.
             */
            private int level;
            private String bg_img_02;
            /**
             * isSelect starts false and changes only through setSelect; by JavaBean naming its
             * accessors form a property called select, not isSelect.
             */
            private boolean isSelect;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNew_user_note() {
                return new_user_note;
            }

            public void setNew_user_note(String new_user_note) {
                this.new_user_note = new_user_note;
            }

            public String getDay_price() {
                return day_price;
            }

            public void setDay_price(String day_price) {
                this.day_price = day_price;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public int getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(int original_price) {
                this.original_price = original_price;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getNote_01() {
                return note_01;
            }

            public void setNote_01(String note_01) {
                this.note_01 = note_01;
            }

            public String getNote_02() {
                return note_02;
            }

            public void setNote_02(String note_02) {
                this.note_02 = note_02;
            }

            public String getNote_03() {
                return note_03;
            }

            public void setNote_03(String note_03) {
                this.note_03 = note_03;
            }

            public String getNote_04() {
                return note_04;
            }

            public void setNote_04(String note_04) {
                this.note_04 = note_04;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getBg_img_02() {
                return bg_img_02;
            }

            public void setBg_img_02(String bg_img_02) {
                this.bg_img_02 = bg_img_02;
            }

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * setSelect writes the flag without looking at other entries, so keeping a single
             * selected level across the list is left to the caller.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
