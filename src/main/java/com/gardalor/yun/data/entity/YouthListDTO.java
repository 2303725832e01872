/*
 * Parsed reply for one page of youth-mode works. data holds a list of flat ListBean rows, each
 * with the work's id and cover and its author's nickname and avatar address, all as Strings.
 * Unlike VideoInfoListDTO, the author fields sit on the row itself with a user_ prefix rather than
 * in a nested object.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

/**
 * One page of works for the youth mode.
 */
public class YouthListDTO {
    private int ret;
    private String msg;
    /**
     * Null when the reply has no data object, and the list inside may be null too.
     */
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * A String id, so parse it before passing it to code that takes an int work id, such
             * as WordInfo's.
             */
            private String works_id;
            private String works_cover_img;
            /**
             * Fields are named exactly as the JSON keys, since no annotation renames them;
             * renaming a field leaves it null after parsing.
             */
            private String user_nick_name;
            private String user_head_img;

            public String getWorks_id() {
                return works_id;
            }

            public String getWorks_cover_img() {
                return works_cover_img;
            }

            public String getUser_nick_name() {
                return user_nick_name;
            }

            public String getUser_head_img() {
                return user_head_img;
            }

            public void setWorks_id(String works_id) {
                this.works_id = works_id;
            }

            public void setWorks_cover_img(String works_cover_img) {
                this.works_cover_img = works_cover_img;
            }

            public void setUser_nick_name(String user_nick_name) {
                this.user_nick_name = user_nick_name;
            }

            public void setUser_head_img(String user_head_img) {
                this.user_head_img = user_head_img;
            }
        }
    }
}
