/*
 * Filled by Gson from JSON; stream_link keeps the JSON key name because Gson maps fields by name.
 */
package com.syvazo.models.channel_servers;

/**
 * A channel's server: its name and stream link.
 */
public class ChannelServerEntity {
    private String name;
    private String stream_link;

    public String getName() {
        return name;
    }

    public String getStreamLink() {
        return stream_link;
    }
}
