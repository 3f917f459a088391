/*
 * Pairs a MatchData payload with a message string. Both remain null until set.
 */
package com.syvazo.models.matches;

public class MatchesModel {
    private MatchData data;
    private String message;

    public MatchData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(MatchData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
