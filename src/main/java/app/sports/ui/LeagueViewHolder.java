/*
 * League header row; binding starts null and SportsAdapter assigns it right after construction.
 */
package app.sports.ui;

import android.view.View;

import bindings.ListItemBinding;

import recycler.BaseViewHolder;

public final class LeagueViewHolder extends BaseViewHolder {
    public ListItemBinding binding;

    public LeagueViewHolder(View view) {
        super(view);
    }
}
