package com.gardalor.yun.data.entity;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import mlnx.com.fangutils.Utils.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO converter that stores a list of strings (the image addresses of a DownloadFile) as a
 * JSON array string.
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) return null;
        List<String> result = null;
        try {
            result = JsonUtils.parse(databaseValue, new TypeReference<List<String>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) return null;
        return JsonUtils.toJson(entityProperty);
    }
}
