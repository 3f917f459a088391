/*
 * Holds one server button row for SportsAdapter: the binding's view, which must be a
 * MaterialButton, becomes the item view and is kept with its adapter and binding.
 */
package app.sports.ui;

import bindings.ListItemBinding;

import com.google.android.material.button.MaterialButton;

import recycler.BaseViewHolder;

public final class ChannelServerViewHolder extends BaseViewHolder {
    public final SportsAdapter adapter;
    public final ListItemBinding binding;

    public ChannelServerViewHolder(SportsAdapter sportsAdapter, ListItemBinding listItemBinding) {
        super((MaterialButton) listItemBinding.view);
        this.adapter = sportsAdapter;
        this.binding = listItemBinding;
    }
}
