/*
 * greenDAO converter that stores a Map<String,String> property as a JSON string column and parses
 * that string back when an entity is read.
 */
package com.gardalor.yun.data.entity;

import java.util.Map;

import mlnx.com.fangutils.Utils.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChannelExtraConverter implements PropertyConverter<Map<String, String>, String> {
    @Override
    public Map<String, String> convertToEntityProperty(String serializedData) {
        // Null passes through in both directions, so a null map is stored as a null column.
        if (serializedData == null) return null;
        Map<String, String> result = null;
        try {
            // A malformed string is printed with printStackTrace and yields null instead of an
            // exception.
            result = JsonUtils.parse(serializedData, Map.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String convertToDatabaseValue(Map<String, String> entityProperty) {
        if (entityProperty == null) return null;
        return JsonUtils.toJson(entityProperty);
    }
}
