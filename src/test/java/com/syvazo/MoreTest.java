/*
 * Checks the More tab: the theme switch mirrors and writes the "isDark" setting and the night
 * mode, and the about and privacy tiles open their dialog and link. openMore always destroys
 * earlier activities and starts a fresh MainActivity, so each call shows the More screen built
 * from the preferences as they are at that moment.
 */
package com.syvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import backend.BackendServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.suke.widget.SwitchButton;
import com.syvazo.activities.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private BackendServer backend;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer("{\"matches\": []}");
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    @After
    public void tearDown() {
        Screens.finish();
        backend.stop();
    }

    private View openMore() {
        // Clearing earlier activities first keeps a single activity alive, so the switch read
        // below belongs to the screen just built.
        Screens.finish();
        MainActivity activity = Screens.start(backend).get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_more);
        // Idles the main looper once so the tab's fragment is in the container before it is
        // returned.
        Screens.waitFor(() -> true);
        return activity.findViewById(R.id.container);
    }

    @Test
    public void switchShowsTheSavedThemeWithoutFiringAndTogglingSwitchesIt() {
        SwitchButton unset = openMore().findViewById(R.id.themeSwitch);
        // An unset setting shows as checked, and building the screen writes no isDark, so setting
        // the switch's initial state does not fire its listener.
        assertTrue(unset.isChecked());
        assertFalse(preferences.contains("isDark"));

        preferences.edit().putBoolean("isDark", false).commit();
        SwitchButton light = openMore().findViewById(R.id.themeSwitch);
        assertFalse(light.isChecked());
        light.performClick();
        // Each click writes the new value and applies the matching night mode at once.
        assertTrue(preferences.getBoolean("isDark", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        light.performClick();
        // The default here is true, so this passes only with a stored false, not with a missing
        // key.
        assertFalse(preferences.getBoolean("isDark", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aboutShowsItsTextAndPrivacyOpensTheLink() {
        View screen = openMore();
        screen.findViewById(R.id.aboutAppTile).performClick();
        Screens.waitFor(() -> true);
        // The latest dialog's shown texts in layout order: the title first, then the body.
        List<String> about = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("About the app", about.get(0));
        assertTrue(about.get(1).startsWith("Syvazo brings you live sports channels"));

        screen.findViewById(R.id.privacyPolicyTile).performClick();
        // The privacy tile is expected to open its link through a view intent started from the
        // app.
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://media.example/privacy-policy", privacy.getDataString());
    }
}
