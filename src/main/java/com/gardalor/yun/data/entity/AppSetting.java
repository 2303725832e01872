/*
 * Plain holder for app-wide settings: contact qq and email, a service image, a login notice, and
 * upload limits and allowed extensions for images and videos. Every field is a String, including
 * the sizes, so callers must parse img_max_size and video_max_size before comparing them with a
 * number. A missing value is null.
 */
package com.gardalor.yun.data.entity;

public class AppSetting {

    private String qq;
    private String email;
    private String service_img;
    private String login_notice;
    /**
     * Kept as text; parse it before numeric use, and handle null or non-numeric values.
     */
    private String img_max_size;
    private String upload_bg_img;
    /**
     * The allowed video extensions are one String, and no separator is defined here.
     */
    private String video_ext;
    /**
     * Same single-String form for image extensions.
     */
    private String img_ext;
    private String video_max_size;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getService_img() {
        return service_img;
    }

    public void setService_img(String service_img) {
        this.service_img = service_img;
    }

    public String getLogin_notice() {
        return login_notice;
    }

    public void setLogin_notice(String login_notice) {
        this.login_notice = login_notice;
    }

    public String getImg_max_size() {
        return img_max_size;
    }

    public void setImg_max_size(String img_max_size) {
        this.img_max_size = img_max_size;
    }

    public String getUpload_bg_img() {
        return upload_bg_img;
    }

    public void setUpload_bg_img(String upload_bg_img) {
        this.upload_bg_img = upload_bg_img;
    }

    public String getVideo_ext() {
        return video_ext;
    }

    public void setVideo_ext(String video_ext) {
        this.video_ext = video_ext;
    }

    public String getImg_ext() {
        return img_ext;
    }

    public void setImg_ext(String img_ext) {
        this.img_ext = img_ext;
    }

    public String getVideo_max_size() {
        return video_max_size;
    }

    public void setVideo_max_size(String video_max_size) {
        this.video_max_size = video_max_size;
    }
}
