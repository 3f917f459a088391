/*
 * Holds one match: its id, league, both teams and the start and end times. The times are raw
 * strings, so callers parse them themselves.
 */
package com.syvazo.models.matches;

public class MatchEntity {
    private String end_at;
    private int id;
    /**
     * league and league_id are set separately, and nothing keeps the id in step with the league
     * object.
     */
    private MatchLeague league;
    private int league_id;
    private String start_at;
    /**
     * Both teams share the MatchLeague type with league.
     */
    private MatchLeague team1;
    private MatchLeague team2;

    public String getEndAt() {
        return end_at;
    }

    public int getId() {
        return id;
    }

    public MatchLeague getLeague() {
        return league;
    }

    public int getLeagueId() {
        return league_id;
    }

    public String getStartAt() {
        return start_at;
    }

    public MatchLeague getTeam1() {
        return team1;
    }

    public MatchLeague getTeam2() {
        return team2;
    }

    public void setEndAt(String end_at) {
        this.end_at = end_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeague(MatchLeague league) {
        this.league = league;
    }

    public void setLeagueId(int league_id) {
        this.league_id = league_id;
    }

    public void setStartAt(String start_at) {
        this.start_at = start_at;
    }

    public void setTeam1(MatchLeague team1) {
        this.team1 = team1;
    }

    public void setTeam2(MatchLeague team2) {
        this.team2 = team2;
    }
}
