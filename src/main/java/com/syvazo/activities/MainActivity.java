/*
 * Sets up the main screen in a fixed order. The container and its preferences come first, the
 * theme is applied before the activity's own onCreate, and then the layout and the tab listener
 * are set. Each tab tap builds a new fragment that replaces the previous one. The topic
 * subscription is skipped once isSubscribed is true.
 */
package com.syvazo.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import callbacks.IndexedCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.syvazo.R;
import com.syvazo.fragments.ChannelsFragment;
import com.syvazo.fragments.CompetitionsFragment;
import com.syvazo.fragments.MatchesFragment;
import com.syvazo.fragments.MoreFragment;

import core.AppContainer;

/**
 * The start: applies the saved theme, shows one screen per bottom navigation tab and subscribes
 * once to the notification topic.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContainer.getInstance(this).getClass();
        // Set before super.onCreate so the first inflation already uses this mode; with no stored
        // value, the app starts dark.
        AppCompatDelegate.setDefaultNightMode(AppContainer.preferences.getBoolean("isDark", true) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            show(item.getItemId());
            return true;
        });
        // On recreation, such as after a theme switch, the fragment manager restores the shown
        // screen, so only a fresh start adds the matches tab.
        if (savedInstanceState == null) {
            show(R.id.nav_matches);
        }
        if (!AppContainer.preferences.getBoolean("isSubscribed", false)) {
            FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new IndexedCallback(15, this));
        }
    }

    private void show(int tabId) {
        Fragment fragment;
        if (tabId == R.id.nav_channels) {
            fragment = new ChannelsFragment();
        } else if (tabId == R.id.nav_competitions) {
            fragment = new CompetitionsFragment();
        } else if (tabId == R.id.nav_more) {
            fragment = new MoreFragment();
        } else {
            // Any other id, nav_matches included, falls back to the matches screen.
            fragment = new MatchesFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
