/*
 * Wraps an arbitrary object as one row of a sectioned list, marked as header or not, with a view
 * type read through getItemType; TITLE and BASE are the two type constants defined here.
 */
package com.gardalor.yun.data.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class MyAchievement extends JSectionEntity {
    public static final int BASE = 112;
    public static final int TITLE = 111;
    private boolean isHeader;
    private int itemType;
    private Object object;

    /**
     * itemType is not checked against TITLE or BASE, and a header built with either one still
     * reports the header type.
     */
    public MyAchievement(boolean isHeader, int itemType, Object object) {
        this.isHeader = isHeader;
        this.object = object;
        this.itemType = itemType;
    }

    // Headers report -99 as their view type
    @Override
    public int getItemType() {
        return isHeader() ? -99 : this.itemType;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }



}
