/*
 * Holds the matches array in the order the backend sends it.
 */
package com.syvazo.models.matches;

import java.util.List;

/**
 * Payload for a matches response.
 */
public class MatchData {
    private List<MatchEntity> matches;

    public List<MatchEntity> getMatches() {
        return matches;
    }
}
