/*
 * Builds the matches screen and starts the match fetch. onCreateView checks four child views in
 * order (the server list, its empty message, the loading indicator and the picker) and wraps them
 * in a RelativeBinding. loadContent enqueues the api's matches call with an IndexedCallback using
 * selector 13 and this fragment.
 */
package com.syvazo.fragments;

import base.BaseFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.IndexedCallback;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;
import com.syvazo.R;

import core.AppContainer;

import databinding.RelativeBinding;

public class MatchesFragment extends BaseFragment {
    public RelativeBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_matches, container, false);
        // id is updated before each lookup, so the thrown message names the first view missing
        // from fragment_matches.
        int id = R.id.serversList;
        RecyclerView matchServersList = (RecyclerView) c_2.z(root, R.id.serversList);
        if (matchServersList != null) {
            id = R.id.serversListEmptyMessage;
            TextView matchServersListEmptyMessage = (TextView) c_2.z(root, R.id.serversListEmptyMessage);
            if (matchServersListEmptyMessage != null) {
                id = R.id.loadingIndicator;
                SpinKitView loadingIndicator = (SpinKitView) c_2.z(root, R.id.loadingIndicator);
                if (loadingIndicator != null) {
                    // The picker is checked last, even though it is passed before the loading
                    // indicator below.
                    id = R.id.serversListPicker;
                    TextView matchServersListPicker = (TextView) c_2.z(root, R.id.serversListPicker);
                    if (matchServersListPicker != null) {
                        RelativeLayout layout = (RelativeLayout) root;
                        // The picker takes the slot that ChannelsFragment fills with its fetch
                        // error message, so any code that reads this binding sees a picker
                        // TextView there.
                        binding = new RelativeBinding(layout, matchServersList, matchServersListEmptyMessage, matchServersListPicker, loadingIndicator);
                        return layout;
                    }
                }
            }
        }
        // Reached when any of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The discarded getInstance call runs before the static api field is read.
     */
    @Override
    public final void loadContent() { AppContainer.getInstance(requireContext()).getClass(); AppContainer.api.getMatches().enqueue(new IndexedCallback(13, this)); }
}
