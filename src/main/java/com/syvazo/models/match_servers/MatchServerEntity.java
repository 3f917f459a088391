/*
 * Same shape as a channel server; Gson fills stream_link from the JSON key of the same name.
 */
package com.syvazo.models.match_servers;

/**
 * A match's server: its name and stream link.
 */
public class MatchServerEntity {
    private String name;
    private String stream_link;

    public String getName() {
        return name;
    }

    public String getStreamLink() {
        return stream_link;
    }
}
