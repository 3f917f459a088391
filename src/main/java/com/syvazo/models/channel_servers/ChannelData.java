/*
 * Wraps a list of channel server entries; the list stays null until it is set and is kept as the
 * reference passed in.
 */
package com.syvazo.models.channel_servers;

import java.util.List;

public class ChannelData {
    private List<ChannelServerEntity> channelServers;

    public List<ChannelServerEntity> getChannelServers() {
        return channelServers;
    }

    public void setChannelServers(List<ChannelServerEntity> channelServers) {
        this.channelServers = channelServers;
    }

}
