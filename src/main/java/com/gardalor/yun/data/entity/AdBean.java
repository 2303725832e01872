/*
 * Plain holder for one advertisement entry: an image, a url, an app identification, a show flag
 * and a link type.
 */
package com.gardalor.yun.data.entity;

public class AdBean {

    private String img;
    private String url;
    private String app_identification;
    /**
     * is_show is a String while link_type is an int, so tests on is_show need string equality, and
     * an unset is_show is null rather than 0.
     */
    private String is_show;
    /**
     * Reads 0 when never set.
     */
    private int link_type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApp_identification() {
        return app_identification;
    }

    public void setApp_identification(String app_identification) {
        this.app_identification = app_identification;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }
}
