/*
 * Persists the theme choice and applies it right away.
 */
package listeners;

import androidx.appcompat.app.AppCompatDelegate;

import com.suke.widget.SwitchButton;
import com.syvazo.fragments.MoreFragment;

import core.AppContainer;

/**
 * Theme switch of the settings screen: stores the choice as isDark and switches day or night.
 */
public final class MoreCheckedListener implements SwitchButton.OnCheckedChangeListener {
    public final MoreFragment fragment;

    public MoreCheckedListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        AppContainer.getInstance(fragment.requireContext());
        // Stored before the mode changes, because changing the mode recreates running activities
        // and MainActivity.onCreate reads isDark again; apply updates memory at once and writes to
        // disk later.
        AppContainer.preferences.edit().putBoolean("isDark", isChecked).apply();
        AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
