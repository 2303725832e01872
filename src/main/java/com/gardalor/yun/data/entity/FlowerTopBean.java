/*
 * Maps the flower ranking reply: the outer ret and msg, then data.list with one ListBean per
 * ranked user. A user's place is its list index plus one, so the first entry is rank 1 and the
 * third is rank 3. Every user field is kept as a string.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

/**
 * Flower ranking reply: data.list holds the ranked users, best first.
 */
public class FlowerTopBean {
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
         * Order carries meaning: index 0 is the top user, so sorting or filtering this list
         * changes the ranks shown.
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
             * Identifies the ranked user, apart from name, which is only shown on screen.
             */
            private String uid;
            private String name;
            private String head_img;
            private String level_name;
            /**
             * The user's score as text. The rank comes from the list order, so this value needs no
             * parsing to place the user.
             */
            private String hot;

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getHot() {
                return hot;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public void setHot(String hot) {
                this.hot = hot;
            }
        }
    }
}
