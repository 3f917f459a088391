/*
 * One shape shared by a match's league and both teams, matching the league, team1 and team2 JSON
 * objects.
 */
package com.syvazo.models.matches;

/**
 * A league or a team: a name and an image path under the uploads address.
 */
public class MatchLeague {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
