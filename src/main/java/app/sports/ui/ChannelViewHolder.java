/*
 * Holds a channel card row: the binding's root, which must be a CardView, becomes the item view,
 * and the adapter is kept so binds can load images through it.
 */
package app.sports.ui;

import androidx.cardview.widget.CardView;

import bindings.FrameBinding;

import recycler.BaseViewHolder;

public final class ChannelViewHolder extends BaseViewHolder {
    public final SportsAdapter adapter;
    public final FrameBinding binding;

    public ChannelViewHolder(SportsAdapter sportsAdapter, FrameBinding frameBinding) {
        super((CardView) frameBinding.root);
        this.adapter = sportsAdapter;
        this.binding = frameBinding;
    }
}
