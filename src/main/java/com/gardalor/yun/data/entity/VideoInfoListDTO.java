/*
 * Parsed reply for one page of the video player: data holds a list, and each ListBean pairs a
 * UserBean with a WorksBean. Both inner types are nested here, so within ListBean the name
 * UserBean means the nested class, not the entity package's own UserBean. Ids, hot and all text
 * arrive as Strings, while the work's limit and duration are ints.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

/**
 * One page of the video player list; each entry pairs the author with the work.
 */
public class VideoInfoListDTO {
    private int ret;
    private String msg;
    /**
     * Null when the reply has no data object, and data.getList() may in turn be null, so both need
     * a check before paging.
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
        /**
         * Entries keep the order of the JSON array.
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
             * The declared type resolves to the nested
             * VideoInfoListDTO.DataBean.ListBean.UserBean, so an instance of the package-level
             * UserBean cannot be assigned here.
             */
            private UserBean user;
            private WorksBean works;

            public UserBean getUser() {
                return user;
            }

            public WorksBean getWorks() {
                return works;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public void setWorks(WorksBean works) {
                this.works = works;
            }

            public static class UserBean {
                /**
                 * uid is a String here, so comparing it with an int id elsewhere requires a parse.
                 */
                private String uid;
                private String nick_name;
                private String head_img;
                /**
                 * hot and achievement are both text, so parse hot before doing any arithmetic on
                 * it.
                 */
                private String hot;
                private String achievement;

                public String getUid() {
                    return uid;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public String getHead_img() {
                    return head_img;
                }

                public String getHot() {
                    return hot;
                }

                public String getAchievement() {
                    return achievement;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }

                public void setHot(String hot) {
                    this.hot = hot;
                }

                public void setAchievement(String achievement) {
                    this.achievement = achievement;
                }
            }

            /**
             * limit and duration are in seconds; notice is the text shown when the free part ends.
             */
            public static class WorksBean {
                /**
                 * The work id is a String here but an int in WordInfo and SearchTime, so moving
                 * between them takes Integer.parseInt, which throws on non-numeric text.
                 */
                private String id;
                private String title;
                private String time;
                private String cover_img;
                /**
                 * Address of the video itself, separate from cover_img.
                 */
                private String video;
                /**
                 * Both are ints, so a missing key reads as 0 and cannot be told apart from a 0
                 * that the server sent.
                 */
                private int limit;
                private int duration;
                /**
                 * Text only; nothing in this class decides when it appears.
                 */
                private String notice;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getTime() {
                    return time;
                }

                public String getCover_img() {
                    return cover_img;
                }

                public String getVideo() {
                    return video;
                }

                public int getLimit() {
                    return limit;
                }

                public int getDuration() {
                    return duration;
                }

                public String getNotice() {
                    return notice;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setCover_img(String cover_img) {
                    this.cover_img = cover_img;
                }

                public void setVideo(String video) {
                    this.video = video;
                }

                public void setLimit(int limit) {
                    this.limit = limit;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public void setNotice(String notice) {
                    this.notice = notice;
                }
            }
        }
    }
}
