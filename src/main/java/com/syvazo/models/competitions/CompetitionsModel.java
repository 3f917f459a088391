package com.syvazo.models.competitions;

/**
 * Pairs a CompetitionData payload with a message string. Both stay null until they are set.
 */
public class CompetitionsModel {
    private CompetitionData data;
    private String message;

    public CompetitionData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(CompetitionData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
