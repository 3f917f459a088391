package com.syvazo.models.match_servers;

/**
 * Pairs a match server payload with a message string. Neither field has a default beyond null.
 */
public class MatchServersModel {
    private MatchServerData data;
    private String message;

    public MatchServerData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(MatchServerData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
