/*
 * Builds the settings-style screen and wires its controls. onCreateView binds two cards and a
 * theme switch from fragment_more. loadContent, which needs that binding to be set first, restores
 * the switch from the stored isDark preference and then attaches MoreCheckedListener and two
 * MoreClickListener instances.
 */
package com.syvazo.fragments;

import bindings.FrameBinding;

import base.BaseFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.c_2;
import com.syvazo.R;
import com.suke.widget.SwitchButton;

import core.AppContainer;

import listeners.MoreCheckedListener;
import listeners.MoreClickListener;

public class MoreFragment extends BaseFragment {
    public FrameBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_more, container, false);
        // Each lookup updates id first, so the exception names whichever view is missing.
        int id = R.id.aboutAppTile;
        CardView aboutAppTile = (CardView) c_2.z(root, R.id.aboutAppTile);
        if (aboutAppTile != null) {
            id = R.id.privacyPolicyTile;
            CardView privacyPolicyTile = (CardView) c_2.z(root, R.id.privacyPolicyTile);
            if (privacyPolicyTile != null) {
                id = R.id.themeSwitch;
                SwitchButton themeSwitch = (SwitchButton) c_2.z(root, R.id.themeSwitch);
                if (themeSwitch != null) {
                    // The root is a LinearLayout even though it is stored in a FrameBinding, so
                    // the cast depends on fragment_more's root type.
                    LinearLayout layout = (LinearLayout) root;
                    binding = new FrameBinding(layout, aboutAppTile, privacyPolicyTile, themeSwitch, 24);
                    return layout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void loadContent() {
        // Throws NullPointerException if onCreateView has not yet set binding.
        SwitchButton themeSwitch = (SwitchButton) binding.switchView;
        AppContainer.getInstance(requireContext()).getClass();
        // With no stored value, isDark defaults to true, so the switch starts checked. The state
        // is set before any listener is attached, so restoring it is not reported through
        // MoreCheckedListener.
        themeSwitch.setChecked(AppContainer.preferences.getBoolean("isDark", true));
        ((SwitchButton) binding.switchView).setOnCheckedChangeListener(new MoreCheckedListener(this));
        ((CardView) binding.firstCard).setOnClickListener(new MoreClickListener(this, 0));
        ((CardView) binding.secondCard).setOnClickListener(new MoreClickListener(this, 1));
    }
}
