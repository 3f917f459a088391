/*
 * Builds the channels screen and starts the channel fetch. onCreateView inflates the layout, looks
 * up each required child view in a fixed order and keeps them together in a binding. loadContent
 * asks the shared api for channels and enqueues an IndexedCallback with selector 11 that carries
 * this fragment, so the response is handled asynchronously.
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

public class ChannelsFragment extends BaseFragment {
    /**
     * Set only when onCreateView finds every required view; stays null until then.
     */
    public RelativeBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_channels, container, false);
        // id always names the view currently being looked up, so the exception at the end reports
        // the first view found missing.
        int id = R.id.channels;
        RecyclerView channels = (RecyclerView) c_2.z(root, R.id.channels);
        if (channels != null) {
            id = R.id.emptyListMessage;
            TextView emptyListMessage = (TextView) c_2.z(root, R.id.emptyListMessage);
            if (emptyListMessage != null) {
                id = R.id.fetchErrorMessage;
                TextView fetchErrorMessage = (TextView) c_2.z(root, R.id.fetchErrorMessage);
                if (fetchErrorMessage != null) {
                    id = R.id.loadingIndicator;
                    SpinKitView loadingIndicator = (SpinKitView) c_2.z(root, R.id.loadingIndicator);
                    if (loadingIndicator != null) {
                        // The inflated root is itself the RelativeLayout, so this cast holds only
                        // while fragment_channels keeps a RelativeLayout at its root.
                        RelativeLayout layout = (RelativeLayout) root;
                        binding = new RelativeBinding(layout, channels, emptyListMessage, fetchErrorMessage, loadingIndicator);
                        return layout;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. For example, if
        // emptyListMessage is absent, id still holds R.id.emptyListMessage.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The getInstance result is discarded, but the call still runs before the static api field is
     * read, and getClass() throws if it returned null.
     */
    @Override
    public final void loadContent() { AppContainer.getInstance(requireContext()).getClass(); AppContainer.api.getChannels().enqueue(new IndexedCallback(11, this)); }
}
