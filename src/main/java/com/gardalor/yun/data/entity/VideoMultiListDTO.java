/*
 * Wraps one list entry for a BaseRecyclerViewAdapterHelper multi-type adapter, which reads
 * getItemType to pick a layout; the type is fixed at construction, and getObject returns the
 * uncast payload.
 */
package com.gardalor.yun.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多布局列表数据，itemType 区分普通视频和各类广告
 */
public class VideoMultiListDTO implements MultiItemEntity {
    public static final int VIDEO_TYPE_NORMAL = 1801;
    public static final int VIDEO_TYPE_AD = 1802;
    public static final int VIDEO_TYPE_AD_CSJ = 1803;
    private Object mObject;
    private int itemType;

    public VideoMultiListDTO(int itemType, Object object) {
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
