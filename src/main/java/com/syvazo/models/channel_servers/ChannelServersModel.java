/*
 * Pairs a channel server payload with a message string. data and message stay null until they are
 * set.
 */
package com.syvazo.models.channel_servers;

public class ChannelServersModel {
    private ChannelData data;
    private String message;

    public ChannelData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(ChannelData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
