/*
 * Match row; binding starts null and SportsAdapter assigns it right after construction.
 */
package app.sports.ui;

import android.view.View;

import recycler.BaseViewHolder;

import views.MatchBinding;

public final class MatchViewHolder extends BaseViewHolder {
    public MatchBinding binding;

    public MatchViewHolder(View view) {
        super(view);
    }
}
