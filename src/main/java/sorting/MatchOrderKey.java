/*
 * Supplies the league id as a sort key, so leagues 7, 5 and 9 sort as 5, 7, 9.
 */
package sorting;

import com.syvazo.models.matches.MatchEntity;

import java.util.function.ToIntFunction;

/**
 * Orders matches by league id, so that each league's matches follow its one header.
 */
public final class MatchOrderKey implements ToIntFunction<MatchEntity> {
    @Override
    public int applyAsInt(MatchEntity match) {
        return match.getLeagueId();
    }
}
