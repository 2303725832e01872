/*
 * Serializable holder for one image. It keeps thumbnail and large URLs, the on-screen size and
 * position of the view that shows the image, a word id and a more_imgs count. Because it is
 * Serializable, the whole object can be placed in an Intent or Bundle; every field is an int or a
 * String, so each one serializes with it.
 */
package com.gardalor.yun.data.entity;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    /**
     * The fields are public and also have getters and setters, so direct writes and setter calls
     * change the same values.
     */
    public String thumbnailUrl;
    public String bigImageUrl;
    /**
     * Height, width, X and Y are ints, all 0 until set.
     */
    public int imageViewHeight;
    public int imageViewWidth;
    public int imageViewX;
    public int imageViewY;
    public String wordId;

    /**
     * Private, unlike the other fields, so from outside it can only be set through setMore_imgs.
     */
    private int more_imgs;

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public int getImageViewHeight() {
        return imageViewHeight;
    }

    public int getImageViewWidth() {
        return imageViewWidth;
    }

    public int getImageViewX() {
        return imageViewX;
    }

    public int getImageViewY() {
        return imageViewY;
    }

    public int getMore_imgs() {
        return more_imgs;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getWordId() {
        return wordId;
    }


    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public void setImageViewHeight(int imageViewHeight) {
        this.imageViewHeight = imageViewHeight;
    }

    public void setImageViewWidth(int imageViewWidth) {
        this.imageViewWidth = imageViewWidth;
    }

    public void setImageViewX(int imageViewX) {
        this.imageViewX = imageViewX;
    }

    public void setImageViewY(int imageViewY) {
        this.imageViewY = imageViewY;
    }


    public void setMore_imgs(int more_imgs) {
        this.more_imgs = more_imgs;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    /**
     * more_imgs is left out of this text, so two objects that print the same can still differ in
     * it.
     */
    @Override
    public String toString() {
        return "ImageInfo{" +
                "thumbnailUrl='" + thumbnailUrl + '\'' +
                ", bigImageUrl='" + bigImageUrl + '\'' +
                ", imageViewHeight=" + imageViewHeight +
                ", imageViewWidth=" + imageViewWidth +
                ", imageViewX=" + imageViewX +
                ", imageViewY=" + imageViewY +
                ", wordId='" + wordId + '\'' +
                '}';
    }
}
