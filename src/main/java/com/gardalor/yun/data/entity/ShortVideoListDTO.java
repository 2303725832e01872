/*
 * Holds a paged list response in three levels: an outer ret and msg, a page block with count,
 * page_size, page and a list, and per-item records. Only getters and setters are present, so every
 * value stays at its Java default (0 or null) until set, and nothing checks the list against count
 * or page_size.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class ShortVideoListDTO {

    /**
     * An unset ret reads 0, so a missing status cannot be told apart from a returned 0.
     */
    private int ret;
    private String msg;
    /**
     * Null until set; callers reaching data.getData() must check each level for null.
     */
    private DataBeanX data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Page block; count, page_size and page are plain ints with no relation enforced among them,
     * e.g. count 25 with page_size 10 does not stop a list of any length from being stored.
     */
    public static class DataBeanX {

        private int count;
        private int page_size;
        private int page;
        /**
         * Items of this page; getData hands back this same list, so changes made through it show
         * here.
         */
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public int getPage_size() {
            return page_size;
        }

        public int getPage() {
            return page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One item record. Counts are typed unevenly: level, hot, sex, age and more_imgs are ints,
         * while comments, total and looks are Strings, so numeric use of the latter needs parsing.
         */
        public static class DataBean {

            private String uid;
            private int level;
            private String head_img;
            /**
             * sex is a plain int; this class defines no allowed values for it.
             */
            private int sex;
            private int age;
            private String constellation;
            private String nick_name;
            /**
             * hot is an int here but a String in the item record of VideoListDTO, so the two
             * records are not interchangeable.
             */
            private int hot;
            private String title;
            /**
             * type is a String here, while SquareArticle holds type as an int.
             */
            private String type;
            private String cover_img;
            private String video;
            /**
             * imgs is a single String here, while SquareArticle holds a List<String> under the
             * same name.
             */
            private String imgs;
            private String video_daration;
            private String id;
            private String comments;
            private String total;
            private String time;
            /**
             * more_imgs is an int while imgs is a String; nothing here ties the two together.
             */
            private int more_imgs;
            private String level_name;
            /**
             * looks is a String while hot is an int, so comparing them needs a conversion.
             */
            private String looks;

            public String getUid() {
                return uid;
            }

            public int getLevel() {
                return level;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getHot() {
                return hot;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getVideo() {
                return video;
            }

            public String getImgs() {
                return imgs;
            }

            public String getVideo_daration() {
                return video_daration;
            }

            public String getId() {
                return id;
            }

            public String getComments() {
                return comments;
            }

            public String getTotal() {
                return total;
            }

            public String getTime() {
                return time;
            }

            public int getMore_imgs() {
                return more_imgs;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getLooks() {
                return looks;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public void setVideo_daration(String video_daration) {
                this.video_daration = video_daration;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setMore_imgs(int more_imgs) {
                this.more_imgs = more_imgs;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public void setLooks(String looks) {
                this.looks = looks;
            }
        }
    }
}
