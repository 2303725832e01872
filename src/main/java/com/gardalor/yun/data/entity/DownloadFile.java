/*
 * Plain record of one downloaded item. It holds a long id; the title, size, directory, time, video
 * and cover image as strings; a list of image strings; and int download status and type. Each
 * f-prefixed field has two accessor pairs, for example getfTitle and getFTitle, that read and
 * write the same field, so a change through either pair shows through the other. Size and time are
 * strings, so ordering or arithmetic on them needs parsing first.
 */
package com.gardalor.yun.data.entity;

import java.util.List;

public class DownloadFile {
    /**
     * Primitive long, 0 when the empty constructor is used.
     */
    private long fid;

    private String fTitle;
    private String fSize;
    private String fDir;
    private String fTime;
    private String fVideo;
    /**
     * The list passed in is stored as given, so later changes the caller makes to that list show
     * up here.
     */
    private List<String> imgs;
    private String fCoverImg;
    /**
     * Status and type read 0 after the empty constructor, and no range is enforced on either.
     */
    private int downStatus;
    private int fType;

    /**
     * Assigns every field with no checks; null strings and lists are accepted.
     */
    public DownloadFile(long fid, String fTitle, String fSize, String fDir,
                        String fTime, String fVideo, List<String> imgs, String fCoverImg,
                        int downStatus, int fType) {
        this.fid = fid;
        this.fTitle = fTitle;
        this.fSize = fSize;
        this.fDir = fDir;
        this.fTime = fTime;
        this.fVideo = fVideo;
        this.imgs = imgs;
        this.fCoverImg = fCoverImg;
        this.downStatus = downStatus;
        this.fType = fType;
    }

    public DownloadFile() {
    }

    /**
     * Lowercase-f form; getFTitle further down returns this same field.
     */
    public String getfTitle() {
        return this.fTitle;
    }

    public void setfTitle(String fTitle) {
        this.fTitle = fTitle;
    }

    public String getfSize() {
        return this.fSize;
    }

    public void setfSize(String fSize) {
        this.fSize = fSize;
    }

    public String getfDir() {
        return this.fDir;
    }

    public void setfDir(String fDir) {
        this.fDir = fDir;
    }

    public String getfTime() {
        return this.fTime;
    }

    public void setfTime(String fTime) {
        this.fTime = fTime;
    }

    public String getfCoverImg() {
        return this.fCoverImg;
    }

    public void setfCoverImg(String fCoverImg) {
        this.fCoverImg = fCoverImg;
    }

    public int getDownStatus() {
        return this.downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public int getfType() {
        return this.fType;
    }

    public void setfType(int fType) {
        this.fType = fType;
    }

    public String getfVideo() {
        return this.fVideo;
    }

    public void setfVideo(String fVideo) {
        this.fVideo = fVideo;
    }

    public long getFid() {
        return this.fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    /**
     * Uppercase-F duplicate of getfTitle; both pairs share one field.
     */
    public String getFTitle() {
        return this.fTitle;
    }

    public void setFTitle(String fTitle) {
        this.fTitle = fTitle;
    }

    public String getFSize() {
        return this.fSize;
    }

    public void setFSize(String fSize) {
        this.fSize = fSize;
    }

    public String getFDir() {
        return this.fDir;
    }

    public void setFDir(String fDir) {
        this.fDir = fDir;
    }

    public String getFTime() {
        return this.fTime;
    }

    public void setFTime(String fTime) {
        this.fTime = fTime;
    }

    public String getFCoverImg() {
        return this.fCoverImg;
    }

    public void setFCoverImg(String fCoverImg) {
        this.fCoverImg = fCoverImg;
    }

    public int getFType() {
        return this.fType;
    }

    public void setFType(int fType) {
        this.fType = fType;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getImgs() {
        return this.imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getFVideo() {
        return this.fVideo;
    }

    public void setFVideo(String fVideo) {
        this.fVideo = fVideo;
    }
}
