/*
 * Holds a competition form row whose binding root must be a ConstraintLayout; the adapter is kept
 * so listeners can reach its context and binds can read its item count.
 */
package app.sports.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.CompetitionBinding;

import recycler.BaseViewHolder;

public final class CompetitionViewHolder extends BaseViewHolder {
    public final SportsAdapter adapter;
    public final CompetitionBinding binding;

    public CompetitionViewHolder(SportsAdapter sportsAdapter, CompetitionBinding competitionBinding) {
        super((ConstraintLayout) competitionBinding.root);
        this.adapter = sportsAdapter;
        this.binding = competitionBinding;
    }
}
