/*
 * Holds a title and a config_id, both Strings that stay null until their setters run.
 */
package com.gardalor.yun.data.entity;

public class UserComment {
    private String title;
    private String config_id;

    public String getTitle() {
        return title;
    }

    public String getConfig_id() {
        return config_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConfig_id(String config_id) {
        this.config_id = config_id;
    }

}
