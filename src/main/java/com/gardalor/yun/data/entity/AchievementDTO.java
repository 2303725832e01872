/*
 * Response envelope with a String msg, an int ret and a data object whose list field is one
 * ListBeanXX, not a collection. That object splits into two sections, title and base, and each
 * section has its own title, note and list of entries. The two entry types share type, img, title,
 * note, is_up and is_get; only the title section's ListBean adds popup_title_01 and
 * popup_title_02. Members are plain getters and setters with no validation, so a field never set
 * stays null, or 0 for int fields.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class AchievementDTO {

    /**
     * msg and ret sit beside data at the top level, the same pair YqFilmApiResponse exposes
     * through getMsg and getRet.
     */
    private String msg;
    /**
     * ret is an int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int ret;
    /**
     * A single payload object, not a list.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    /**
     * Holds only the list field, which adds one level of nesting between the envelope and the two
     * sections.
     */
    public static class DataBean {

        /**
         * Despite its name, list holds one ListBeanXX rather than a collection.
         */
        private ListBeanXX list;

        public ListBeanXX getList() {
            return list;
        }

        public void setList(ListBeanXX list) {
            this.list = list;
        }

        /**
         * Groups two sections of the same shape, title and base, which differ only in their entry
         * type.
         */
        public static class ListBeanXX {

            /**
             * Reached as getData().getList().getTitle(); any level left null makes that chain
             * throw NullPointerException.
             */
            private TitleBean title;
            /**
             * Reached as getData().getList().getBase(), with the same null risk at every level.
             */
            private BaseBean base;

            public TitleBean getTitle() {
                return title;
            }

            public void setTitle(TitleBean title) {
                this.title = title;
            }

            public BaseBean getBase() {
                return base;
            }

            public void setBase(BaseBean base) {
                this.base = base;
            }

            /**
             * Section whose entries are ListBean. Its own title and note are separate from the
             * title and note of each entry.
             */
            public static class TitleBean {

                private String title;
                private String note;
                /**
                 * Null until set, so code that iterates it must handle null.
                 */
                private List<ListBean> list;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getNote() {
                    return note;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * Entry of the title section: the same fields as ListBeanX plus two popup titles,
                 * declared in a different order.
                 */
                public static class ListBean {

                    private int type;
                    private String img;
                    private String title;
                    private String note;
                    /**
                     * is_up and is_get are ints that read 0 when never set.
                     */
                    private int is_up;
                    private int is_get;
                    /**
                     * Only this entry type has these two fields; ListBeanX has no counterpart, so
                     * code reading them must know which section an entry came from.
                     */
                    private String popup_title_01;
                    private String popup_title_02;

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getImg() {
                        return img;
                    }

                    public void setImg(String img) {
                        this.img = img;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getNote() {
                        return note;
                    }

                    public void setNote(String note) {
                        this.note = note;
                    }

                    public int getIs_up() {
                        return is_up;
                    }

                    public void setIs_up(int is_up) {
                        this.is_up = is_up;
                    }

                    public int getIs_get() {
                        return is_get;
                    }

                    public void setIs_get(int is_get) {
                        this.is_get = is_get;
                    }

                    public String getPopup_title_01() {
                        return popup_title_01;
                    }

                    public void setPopup_title_01(String popup_title_01) {
                        this.popup_title_01 = popup_title_01;
                    }

                    public String getPopup_title_02() {
                        return popup_title_02;
                    }

                    public void setPopup_title_02(String popup_title_02) {
                        this.popup_title_02 = popup_title_02;
                    }
                }
            }

            /**
             * Second section, shaped like TitleBean but listing ListBeanX entries.
             */
            public static class BaseBean {

                private String title;
                private String note;
                /**
                 * Holds ListBeanX, not ListBean, so the two sections' lists cannot share one typed
                 * list without a common type.
                 */
                private List<ListBeanX> list;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getNote() {
                    return note;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public List<ListBeanX> getList() {
                    return list;
                }

                public void setList(List<ListBeanX> list) {
                    this.list = list;
                }

                /**
                 * Entry of the base section. It lacks the popup titles, so it cannot stand in for
                 * ListBean.
                 */
                public static class ListBeanX {

                    private int type;
                    private String title;
                    private String note;
                    private int is_up;
                    private int is_get;
                    private String img;

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getNote() {
                        return note;
                    }

                    public void setNote(String note) {
                        this.note = note;
                    }

                    public int getIs_up() {
                        return is_up;
                    }

                    public void setIs_up(int is_up) {
                        this.is_up = is_up;
                    }

                    public int getIs_get() {
                        return is_get;
                    }

                    public void setIs_get(int is_get) {
                        this.is_get = is_get;
                    }

                    public String getImg() {
                        return img;
                    }

                    public void setImg(String img) {
                        this.img = img;
                    }
                }
            }
        }
    }
}
