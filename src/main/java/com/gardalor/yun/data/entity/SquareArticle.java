/*
 * Holds one article record as plain fields with getters and setters, plus an extra untyped mObject
 * slot that is not part of the other record fields and is set separately. Values stay at Java
 * defaults until set, so type and more_imgs read 0 and everything else reads null.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class SquareArticle {

    private String uid;
    private String looks;
    private String comments;
    private String level;
    private String head_img;
    private String level_name;
    private String title;
    /**
     * type is one of only two ints here, with more_imgs; level, hot and the other counts are
     * Strings, unlike the int level in UserBean.
     */
    private int type;
    private String nick_name;
    private String cover_img;
    private String video;
    /**
     * imgs is a List here; getImgs returns this same list, not a copy, and it is null until set.
     */
    private List<String> imgs;
    private String video_daration;
    /**
     * hot is a String here but an int in ShortVideoListDTO's item record.
     */
    private String hot;
    private String time;
    private int more_imgs;
    private String id;
    /**
     * flower is a String here, while VideoListDTO's item record holds flower as an int.
     */
    private String flower;

    public String getUid() {
        return uid;
    }

    public String getLooks() {
        return looks;
    }

    public String getComments() {
        return comments;
    }

    public String getLevel() {
        return level;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getVideo() {
        return video;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getVideo_daration() {
        return video_daration;
    }

    public String getHot() {
        return hot;
    }

    public String getTime() {
        return time;
    }

    public int getMore_imgs() {
        return more_imgs;
    }

    public String getId() {
        return id;
    }

    public String getFlower() {
        return flower;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLooks(String looks) {
        this.looks = looks;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setVideo_daration(String video_daration) {
        this.video_daration = video_daration;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMore_imgs(int more_imgs) {
        this.more_imgs = more_imgs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFlower(String flower) {
        this.flower = flower;
    }

    /**
     * Declared after the accessors and changed only through setObject; it carries any payload
     * alongside the article, and callers must cast what getObject returns.
     */
    private Object mObject;

    public Object getObject() {
        return mObject;
    }

    /**
     * Replaces the payload without touching any other field.
     */
    public void setObject(Object object) {
        mObject = object;
    }
}
