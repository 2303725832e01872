/*
 * Work detail body as parsed JSON: text fields, a cover, a delivered image list with a count of
 * the rest, the free-part limit and its notice, and a type that says whether imgs or video
 * applies.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

/**
 * The work part of a work detail. limit is the free part; more_imgs counts the images
 * beyond those delivered.
 */
public class WordInfo {
    /**
     * An int id, unlike the String work ids of the list beans, so ids taken from those need
     * parsing before a lookup.
     */
    private int id;
    private String title;
    private String time;
    private String cover_img;
    /**
     * By the class comment, the full image count is imgs.size() plus more_imgs; for example, 3
     * delivered with more_imgs 5 means 8 in all.
     */
    private List<String> imgs;
    private int more_imgs;
    /**
     * int, so a reply without the key reads as 0.
     */
    private int limit;
    private String notice;
    /** 1 image work, 2 video work. */
    private int type;
    /** URL of a video work's video. */
    private String video;

    public int getId() {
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

    public List<String> getImgs() {
        return imgs;
    }

    public int getMore_imgs() {
        return more_imgs;
    }

    public int getLimit() {
        return limit;
    }

    public String getNotice() {
        return notice;
    }

    public void setId(int id) {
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

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setMore_imgs(int more_imgs) {
        this.more_imgs = more_imgs;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
