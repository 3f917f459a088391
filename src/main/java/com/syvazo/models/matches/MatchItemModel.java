package com.syvazo.models.matches;

/**
 * Represents one row in a mixed list: a league header when type is TYPE_LEAGUE (0) or a match when
 * it is TYPE_MATCH (1). The constructor stores all three values as given and does not check that
 * the matching field is non-null.
 */
public class MatchItemModel {
    public static final int TYPE_LEAGUE = 0;
    public static final int TYPE_MATCH = 1;

    private final int type;
    private final MatchEntity match;
    private final MatchLeague league;

    public MatchItemModel(int type, MatchEntity match, MatchLeague league) {
        this.type = type;
        this.match = match;
        this.league = league;
    }

    public MatchLeague getLeague() {
        return league;
    }

    public MatchEntity getMatch() {
        return match;
    }

    public int getType() {
        return type;
    }
}
