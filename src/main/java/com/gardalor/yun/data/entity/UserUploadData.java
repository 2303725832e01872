/*
 * One uploaded work as parsed from the server: id, title, time text, cover, image list, type,
 * status with its display text, and a recommend flag. It implements Serializable so the whole
 * object, image list included, can be written into a Bundle and read back elsewhere.
 */
package com.gardalor.yun.data.entity;

import java.util.List;
import java.io.Serializable;

/**
 * One work the user uploaded. type 1 is images (imgs), type 2 a video; status 1 means approved.
 * Serializable so it can travel in a Bundle.
 */
public class UserUploadData implements Serializable {
    /**
     * Without a serialVersionUID the JVM derives one from the class shape, so adding or renaming
     * any field changes it, and a copy serialized before the change no longer reads back.
     */
    private int id;
    private String title;
    private String time;
    private String cover_img;
    /**
     * For the object to serialize, this list instance must itself be Serializable, as ArrayList
     * is.
     */
    private List<String> imgs;
    private int type;
    private int status;
    /**
     * Text delivered beside status; nothing here keeps the two in step.
     */
    private String status_cn;
    /**
     * int flag; an absent key leaves 0.
     */
    private int is_recommend;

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

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_cn() {
        return status_cn;
    }

    public int getIs_recommend() {
        return is_recommend;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_cn(String status_cn) {
        this.status_cn = status_cn;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }
}
