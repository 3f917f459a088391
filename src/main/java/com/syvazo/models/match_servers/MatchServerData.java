/*
 * Wraps the list of match server entries; the list is null until it is set and is stored as the
 * reference given.
 */
package com.syvazo.models.match_servers;

import java.util.List;

public class MatchServerData {
    private List<MatchServerEntity> matchServers;

    public List<MatchServerEntity> getMatchServers() {
        return matchServers;
    }

    public void setMatchServers(List<MatchServerEntity> matchServers) {
        this.matchServers = matchServers;
    }
}
