/*
 * Wraps one row of a sectioned list: a header flag, a view type, an arbitrary payload object, a
 * display name and a head image, with RECOMMEND_VIDEO and RECOMMEND_AD defined as two type
 * constants.
 */
package com.gardalor.yun.data.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class RecommendDTO extends JSectionEntity {

    private boolean isHeader;
    private int itemType;
    private String headImg;
    private String name;
    private Object mObject;
    private RecommendItemDTO recommendItemDTO;

    /**
     * Name and head image go through the public setters, so a subclass overriding them runs during
     * construction; itemType is stored even for headers, which ignore it.
     */
    public RecommendDTO(boolean isHeader, int itemType, Object object, String name, String headImg) {
        this.isHeader = isHeader;
        this.mObject = object;
        this.itemType = itemType;
        setName(name);
        setHeadImg(headImg);
    }

    public String getHeadImg() {
        return headImg;
    }

    // Headers report -99 as their view type
    @Override
    public int getItemType() {
        return isHeader() ? -99 : this.itemType;
    }

    public String getName() {
        return name;
    }

    public Object getObject() {
        return mObject;
    }

    public RecommendItemDTO getRecommendItemDTO() {

        return recommendItemDTO;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final int RECOMMEND_VIDEO = 1702;
    public static final int RECOMMEND_AD = 1703;

}
