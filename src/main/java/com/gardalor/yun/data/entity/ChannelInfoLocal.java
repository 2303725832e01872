/*
 * Plain entity holding an id, a channel string and an extraInfo map, with a full constructor and
 * an empty one.
 */
package com.gardalor.yun.data.entity;

import java.util.Map;

public class ChannelInfoLocal {
    /**
     * Primitive long, so an unset id is 0 rather than null.
     */
    private long id;

    private String channel;
    /**
     * Public and also exposed through a getter and setter, so it can be changed directly without
     * the setter.
     */
    public Map<String, String> extraInfo;

    public ChannelInfoLocal(long id, String channel,
            Map<String, String> extraInfo) {
        this.id = id;
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public ChannelInfoLocal() {
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Map<String, String> getExtraInfo() {
        return this.extraInfo;
    }

    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
