/*
 * Pairs an int item type with an untyped payload and offers two type constants; the constructor
 * routes both values through the setters, and nothing checks that the type matches the payload.
 */
package com.gardalor.yun.data.entity;

public class ShortBannerMultiDTO {

    private int itemType;
    public static final int VIDEO = 1901;
    public static final int AD = 1902;
    private Object mObject;

    public ShortBannerMultiDTO(int itemType, Object object) {
        setItemType(itemType);
        setObject(object);
    }

    public int getItemType() {
        return itemType;
    }

    public Object getObject() {
        return mObject;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setObject(Object object) {
        mObject = object;
    }

}
