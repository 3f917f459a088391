/*
 * Starts MainActivity through Screens against a server with empty lists and checks activity-level
 * behaviour: which fragment each bottom tab puts in the container, the night mode chosen from the
 * saved "isDark" setting, and the one-time topic subscription recorded as "isSubscribed". Every
 * activity started is destroyed and the server stopped after each test.
 */
package com.syvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import backend.BackendServer;

import callbacks.IndexedCallback;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.syvazo.activities.MainActivity;
import com.syvazo.fragments.ChannelsFragment;
import com.syvazo.fragments.CompetitionsFragment;
import com.syvazo.fragments.MatchesFragment;
import com.syvazo.fragments.MoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer backend;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        // Empty channels, matches and competitions let every tab load without data.
        backend = new BackendServer("{\"channels\": [], \"matches\": [], \"competitions\": []}");
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    @After
    public void tearDown() {
        Screens.finish();
        backend.stop();
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = Screens.start(backend).get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // Paired by index: each tab id and the fragment class it must show in R.id.container.
        int[] tabs = {R.id.nav_matches, R.id.nav_channels, R.id.nav_competitions, R.id.nav_more};
        Class<?>[] screens = {MatchesFragment.class, ChannelsFragment.class, CompetitionsFragment.class, MoreFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            navigation.setSelectedItemId(tabs[i]);
            // The condition is always true, so this only idles the main looper once, letting the
            // transaction from the tab change finish before the container is read.
            Screens.waitFor(() -> true);
            assertEquals(screens[i], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        }
    }

    @Test
    public void savedThemeIsAppliedAtStart() {
        Screens.start(backend);
        // With no "isDark" saved, the app starts in night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        preferences.edit().putBoolean("isDark", false).commit();
        // Each start reads the setting again, so the stored false now selects day mode.
        Screens.start(backend);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void subscribesToTheTopicOnlyUntilATaskSucceeds() {
        // Counted first so the check below measures only this test's subscriptions.
        int before = FirebaseMessaging.getInstance().topics.size();
        MainActivity activity = Screens.start(backend).get();
        Screens.waitFor(() -> preferences.getBoolean("isSubscribed", false));
        assertTrue(preferences.getBoolean("isSubscribed", false));
        // A second start while isSubscribed is true must not subscribe again, so the count grows
        // by exactly one.
        Screens.start(backend);
        assertEquals(before + 1, FirebaseMessaging.getInstance().topics.size());

        preferences.edit().putBoolean("isSubscribed", false).commit();
        // A failed task passed to IndexedCallback with 15 and the activity must leave the flag
        // false.
        new IndexedCallback(15, activity).onComplete(Tasks.forException(new Exception("no connection")));
        assertFalse(preferences.getBoolean("isSubscribed", false));
    }
}
