/*
 * Models a response envelope whose data bundles two link entries, a flag int, a top block and a
 * list of further blocks, each block holding an image, a title and a list of work entries.
 * AdRechargeBean and AdWorksMoreBean have identical fields, as do TopBean and ListBean, and
 * WorksBean and WorksBeanX. Each pair is two separate types, so values do not pass between them
 * without copying. All nested classes are static, getters return stored references, and nothing is
 * checked or converted, so missing objects or lists come back null.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class RecommendBean {
    /**
     * ret is an int that reads 0 when never set, while msg and data stay null.
     */
    private int ret;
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
     * DataBean's five fields are independent and any of them may be absent; is_show_member_vip is
     * the only primitive among them.
     */
    public static class DataBean {
        private AdRechargeBean ad_recharge;
        private AdWorksMoreBean ad_works_more;
        /**
         * is_show_member_vip is a primitive int, so an absent value reads 0 and cannot be told
         * apart from an explicit 0.
         */
        private int is_show_member_vip;
        private TopBean top;
        /**
         * list is the stored list itself, in whatever order it was set, and callers iterating it
         * must handle both null and empty.
         */
        private List<ListBean> list;

        public AdRechargeBean getAd_recharge() {
            return ad_recharge;
        }

        public AdWorksMoreBean getAd_works_more() {
            return ad_works_more;
        }

        public int getIs_show_member_vip() {
            return is_show_member_vip;
        }

        public TopBean getTop() {
            return top;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Setters replace the whole reference without copying, so a list or object passed in stays
         * shared with the caller.
         */
        public void setAd_recharge(AdRechargeBean ad_recharge) {
            this.ad_recharge = ad_recharge;
        }

        public void setAd_works_more(AdWorksMoreBean ad_works_more) {
            this.ad_works_more = ad_works_more;
        }

        public void setIs_show_member_vip(int is_show_member_vip) {
            this.is_show_member_vip = is_show_member_vip;
        }

        public void setTop(TopBean top) {
            this.top = top;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * AdRechargeBean describes one link entry: an image, a url, an app identification string,
         * a show flag and an int link_type, none of which is interpreted here.
         */
        public static class AdRechargeBean {
            private String app_identification;
            private String img;
            private String url;
            /**
             * is_show is a String here, unlike the int is_show of RechargeList and SearchIndex, so
             * a numeric check needs parsing or a string comparison.
             */
            private String is_show;
            /**
             * link_type reads 0 when never set, and no value range is enforced.
             */
            private int link_type;

            public String getApp_identification() {
                return app_identification;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public String getIs_show() {
                return is_show;
            }

            public int getLink_type() {
                return link_type;
            }

            public void setApp_identification(String app_identification) {
                this.app_identification = app_identification;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public void setLink_type(int link_type) {
                this.link_type = link_type;
            }
        }

        /**
         * AdWorksMoreBean has the same five fields and types as AdRechargeBean but is a separate
         * class, so code handling both needs two paths or a copy.
         */
        public static class AdWorksMoreBean {
            private String app_identification;
            private String img;
            private String url;
            private String is_show;
            private int link_type;

            public String getApp_identification() {
                return app_identification;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public String getIs_show() {
                return is_show;
            }

            public int getLink_type() {
                return link_type;
            }

            public void setApp_identification(String app_identification) {
                this.app_identification = app_identification;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public void setLink_type(int link_type) {
                this.link_type = link_type;
            }
        }

        /**
         * TopBean is a single block made of an image, a title and works, a list of WorksBean
         * entries.
         */
        public static class TopBean {
            private String img;
            private String title;
            /**
             * works may be null or empty, and nothing here caps its size.
             */
            private List<WorksBean> works;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public List<WorksBean> getWorks() {
                return works;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setWorks(List<WorksBean> works) {
                this.works = works;
            }

            /**
             * WorksBean holds one work's id, title and cover image plus its author's head image
             * and nickname, all as Strings, so works_id is not numeric here.
             */
            public static class WorksBean {
                private String works_id;
                private String works_title;
                private String user_head_img;
                private String user_nick_name;
                private String works_cover_img;

                /**
                 * Getters return fields as set; because works_id is kept as text, leading zeros or
                 * non-digits survive.
                 */
                public String getWorks_id() {
                    return works_id;
                }

                public String getWorks_title() {
                    return works_title;
                }

                public String getUser_head_img() {
                    return user_head_img;
                }

                public String getUser_nick_name() {
                    return user_nick_name;
                }

                public String getWorks_cover_img() {
                    return works_cover_img;
                }

                public void setWorks_id(String works_id) {
                    this.works_id = works_id;
                }

                public void setWorks_title(String works_title) {
                    this.works_title = works_title;
                }

                public void setUser_head_img(String user_head_img) {
                    this.user_head_img = user_head_img;
                }

                public void setUser_nick_name(String user_nick_name) {
                    this.user_nick_name = user_nick_name;
                }

                public void setWorks_cover_img(String works_cover_img) {
                    this.works_cover_img = works_cover_img;
                }
            }
        }

        /**
         * ListBean has TopBean's shape but holds WorksBeanX entries, so one loop over getList()
         * and getTop() cannot share an element type without conversion.
         */
        public static class ListBean {
            private String img;
            private String title;
            /**
             * works here is typed to WorksBeanX, not WorksBean.
             */
            private List<WorksBeanX> works;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public List<WorksBeanX> getWorks() {
                return works;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setWorks(List<WorksBeanX> works) {
                this.works = works;
            }

            /**
             * WorksBeanX repeats WorksBean's five String fields under a distinct type, so a method
             * written for WorksBean cannot accept it directly.
             */
            public static class WorksBeanX {
                private String works_id;
                private String works_title;
                private String user_head_img;
                private String user_nick_name;
                private String works_cover_img;

                public String getWorks_id() {
                    return works_id;
                }

                public String getWorks_title() {
                    return works_title;
                }

                public String getUser_head_img() {
                    return user_head_img;
                }

                public String getUser_nick_name() {
                    return user_nick_name;
                }

                public String getWorks_cover_img() {
                    return works_cover_img;
                }

                public void setWorks_id(String works_id) {
                    this.works_id = works_id;
                }

                public void setWorks_title(String works_title) {
                    this.works_title = works_title;
                }

                public void setUser_head_img(String user_head_img) {
                    this.user_head_img = user_head_img;
                }

                public void setUser_nick_name(String user_nick_name) {
                    this.user_nick_name = user_nick_name;
                }

                public void setWorks_cover_img(String works_cover_img) {
                    this.works_cover_img = works_cover_img;
                }
            }
        }
    }
}
