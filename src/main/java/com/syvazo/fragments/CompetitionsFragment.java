/*
 * Builds the competitions screen and starts the competitions fetch. onCreateView inflates the
 * layout, checks the list, the empty message and the loading indicator in that order, then stores
 * them in a FrameBinding. loadContent enqueues the api's competitions call with an IndexedCallback
 * using selector 12 and this fragment.
 */
package com.syvazo.fragments;

import bindings.FrameBinding;

import base.BaseFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.IndexedCallback;

import com.bumptech.glide.c_2;
import com.github.ybq.android.spinkit.SpinKitView;
import com.syvazo.R;

import core.AppContainer;

public class CompetitionsFragment extends BaseFragment {
    public FrameBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_competitions, container, false);
        // id follows each lookup so that a missing view is reported by its own resource name.
        int id = R.id.competitionsList;
        RecyclerView competitionsList = (RecyclerView) c_2.z(root, R.id.competitionsList);
        if (competitionsList != null) {
            id = R.id.competitionsListEmptyMessage;
            TextView competitionsListEmptyMessage = (TextView) c_2.z(root, R.id.competitionsListEmptyMessage);
            if (competitionsListEmptyMessage != null) {
                id = R.id.loadingIndicator;
                SpinKitView loadingIndicator = (SpinKitView) c_2.z(root, R.id.loadingIndicator);
                if (loadingIndicator != null) {
                    FrameLayout layout = (FrameLayout) root;
                    // MoreFragment passes 24 as the last argument to this same binding class; this
                    // screen passes 23.
                    binding = new FrameBinding(layout, competitionsList, competitionsListEmptyMessage, loadingIndicator, 23);
                    return layout;
                }
            }
        }
        // Thrown for the first lookup that returned null, with id naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * getInstance runs for its side effect only, before the static api is used; selector 12 sets
     * this callback apart from the channel (11) and match (13) fetches.
     */
    @Override
    public final void loadContent() { AppContainer.getInstance(requireContext()).getClass(); AppContainer.api.getCompetitions().enqueue(new IndexedCallback(12, this)); }
}
