/*
 * Holds a paged list response in three levels: outer ret and msg, a page block with count,
 * page_size, page and a list, and per-item records. It has the same shape as ShortVideoListDTO,
 * but its item record has a different field set and types, so the two cannot be swapped. Values
 * stay at Java defaults until set.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class VideoListDTO {

    /**
     * An unset ret reads 0, so a missing status cannot be told from a returned 0.
     */
    private int ret;
    private String msg;
    /**
     * Null until set; check each level before reaching the item list.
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
     * Page block; nothing checks that data's size fits page_size or that page times page_size
     * stays within count, e.g. page 3, page_size 10 and count 25 are stored as given.
     */
    public static class DataBeanX {

        private int count;
        private int page_size;
        private int page;
        /**
         * getData returns this same list, so edits through it change this page block.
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
         * Item record; compared with ShortVideoListDTO's it adds flower and lacks sex, age,
         * constellation and type, and hot is a String here rather than an int.
         */
        public static class DataBean {

            private String uid;
            private String head_img;
            /**
             * flower is an int here but a String in SquareArticle, UserBean and UserInfo.
             */
            private int flower;
            private String nick_name;
            private String hot;
            private String title;
            private String cover_img;
            private String video;
            /**
             * level is an int while level_name is a String; nothing here keeps the two consistent.
             */
            private int level;
            /**
             * imgs is one String here, unlike the List<String> in SquareArticle.
             */
            private String imgs;
            private String video_daration;
            private String id;
            /**
             * comments, total and looks are Strings, so counting or sorting by them needs parsing.
             */
            private String comments;
            private String total;
            private String time;
            /**
             * more_imgs is an int and reads 0 when unset.
             */
            private int more_imgs;
            private String level_name;
            /**
             * looks, like hot, is a String, so comparing it with the int flower needs a
             * conversion.
             */
            private String looks;

            public String getUid() {
                return uid;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getFlower() {
                return flower;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHot() {
                return hot;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getVideo() {
                return video;
            }

            public int getLevel() {
                return level;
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

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public void setFlower(int flower) {
                this.flower = flower;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setHot(String hot) {
                this.hot = hot;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public void setLevel(int level) {
                this.level = level;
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
