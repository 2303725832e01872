package com.gardalor.yun.data.entity;

/**
 * One item of the flower market grid: the goods id, the flower text shown, its image and price,
 * and whether the item is the selected one.
 */
public class FlowerMarketDTO {
    private String uid;
    private String flowers;
    private String img;
    private String price;
    private boolean select;

    public FlowerMarketDTO(String uid, String flowers, String img, String price, boolean select) {
        this.uid = uid;
        this.flowers = flowers;
        this.img = img;
        this.price = price;
        this.select = select;
    }

    public String getUid() {
        return uid;
    }

    public String getFlowers() {
        return flowers;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFlowers(String flowers) {
        this.flowers = flowers;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
