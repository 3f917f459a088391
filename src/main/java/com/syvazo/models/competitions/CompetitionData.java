/*
 * Wraps the competitions array of the data object; if the key is absent, the list stays null.
 */
package com.syvazo.models.competitions;

import java.util.List;

/**
 * Payload for a competitions response.
 */
public class CompetitionData {
    private List<CompetitionEntity> competitions;

    public List<CompetitionEntity> getCompetitions() {
        return competitions;
    }
}
