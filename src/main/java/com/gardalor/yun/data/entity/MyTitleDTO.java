/*
 * Maps the list of titles a user owns: the outer ret and msg, data, and then one ListBean per
 * title. Each entry carries a numeric type, its display name, an image, ready-made expiry text and
 * the is_used flag. Only type and is_used are ints; the rest stay as strings exactly as received.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

/**
 * The titles the user owns. is_used is 1 for the title being worn and 0 otherwise; type is sent
 * when a title is put on.
 */
public class MyTitleDTO {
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
         * Null when the reply leaves out the list; an empty list means the user owns no titles.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * An int, so a reply without it parses as 0. This number, not the title text, names
             * the title to the server.
             */
            private int type;
            private String title;
            private String img;
            /**
             * Text for display only; nothing here computes or checks a date.
             */
            private String expire_text;
            /**
             * 1 for the title being worn and 0 for the others, which is also what an absent field
             * gives. For example, entries with is_used 0, 1, 0 mean the second title is the one
             * worn.
             */
            private int is_used;

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getExpire_text() {
                return expire_text;
            }

            public int getIs_used() {
                return is_used;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setExpire_text(String expire_text) {
                this.expire_text = expire_text;
            }

            public void setIs_used(int is_used) {
                this.is_used = is_used;
            }
        }
    }
}
