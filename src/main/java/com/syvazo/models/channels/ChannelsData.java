/*
 * Wraps the channels array; Gson leaves the list null when that key is absent.
 */
package com.syvazo.models.channels;

import java.util.List;

/**
 * Payload for a channels response.
 */
public class ChannelsData {
    private List<ChannelEntity> channels;

    public List<ChannelEntity> getChannels() {
        return channels;
    }
}
