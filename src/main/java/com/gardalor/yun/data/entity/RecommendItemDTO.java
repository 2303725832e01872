/*
 * Holds one work card filled through its five-argument constructor. Unlike the parsed replies, it
 * has no no-argument constructor, so each card is built in code from values already in hand.
 */
package com.gardalor.yun.data.entity;

/**
 * One work card of the recommend page: works id, cover image, title, the author's name shown as
 * the description, and the author's avatar.
 */
public class RecommendItemDTO {
    private String id;
    private String img;
    private String name;
    /**
     * Despite its name, this holds the author's name, which the card shows as its description.
     */
    private String descriptions;
    /**
     * The author's avatar, separate from img, which is the work's cover.
     */
    private String userImg;

    /**
     * Every argument is a String, so swapping two still compiles but shows the wrong value. Keep
     * the order id, img, name, descriptions, userImg.
     */
    public RecommendItemDTO(String id, String img, String name, String descriptions, String userImg) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.descriptions = descriptions;
        this.userImg = userImg;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
