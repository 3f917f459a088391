/*
 * Pairs a ChannelsData payload with a message string. Both fields stay null until their setters
 * are called.
 */
package com.syvazo.models.channels;

public class ChannelsModel {
    private ChannelsData data;
    private String message;

    public ChannelsData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(ChannelsData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
