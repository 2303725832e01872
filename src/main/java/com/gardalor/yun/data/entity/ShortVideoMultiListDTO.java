/*
 * Wraps one list entry for a BaseRecyclerViewAdapterHelper multi-type adapter: getItemType returns
 * the type fixed at construction, and getObject returns the payload, which callers must cast.
 */
package com.gardalor.yun.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多布局列表数据，itemType 区分普通视频和广告
 */
public class ShortVideoMultiListDTO implements MultiItemEntity {
    public static final int VIDEO_TYPE_NORMAL = 1801;
    public static final int VIDEO_TYPE_AD = 1802;
    private Object mObject;
    private int itemType;

    public ShortVideoMultiListDTO(int itemType, Object object) {
        this.itemType = itemType;
        this.mObject = object;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getObject() {
        return mObject;
    }
}
