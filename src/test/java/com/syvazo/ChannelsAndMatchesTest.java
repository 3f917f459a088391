/*
 * Drives the channels and matches tabs end to end against a BackendServer built per test from a
 * JSON string, so each test controls exactly what the backend returns. Small builders assemble
 * channel and match objects with two servers each, and cairo() makes times relative to now.
 * Helpers open a tab, read the latest dialog and tap its buttons. Asynchronous fetches are awaited
 * through Screens.waitFor, and tearDown also resets Glide so no state leaks into the next test.
 */
package com.syvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.rolud.solidglowanimation.SolidGlowAnimation;
import com.syvazo.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ChannelsAndMatchesTest {
    private BackendServer backend;

    @After
    public void tearDown() {
        Screens.finish();
        backend.stop();
        Glide.tearDown();
    }

    /**
     * Gives each owner an HD and an SD server; owner c1, for example, gets links ending in /c1/hd
     * and /c1/sd, which the dialog tests tap.
     */
    private static String servers(String owner) {
        return "[{\"name\": \"" + owner + " HD\", \"stream_link\": \"https://streams.test/" + owner + "/hd\"},"
                + " {\"name\": \"" + owner + " SD\", \"stream_link\": \"https://streams.test/" + owner + "/sd\"}]";
    }

    private static String channel(int id) {
        return "{\"id\": " + id + ", \"name\": \"Channel " + id + "\", \"image\": \"c" + id + ".png\", \"servers\": " + servers("c" + id) + "}";
    }

    /** A match of a league between two times, each a JSON value. */
    private static String match(int id, int leagueId, String start, String end) {
        // start and end are spliced in raw, so callers pass a quoted time, a bare null or a
        // malformed quoted value.
        return "{\"id\": " + id + ", \"league_id\": " + leagueId + ", \"league\": {\"name\": \"League " + leagueId + "\", \"image\": \"l.png\"},"
                + " \"team1\": {\"name\": \"Home " + id + "\", \"image\": \"h.png\"}, \"team2\": {\"name\": \"Away " + id + "\", \"image\": \"a.png\"},"
                + " \"start_at\": " + start + ", \"end_at\": " + end + ", \"servers\": " + servers("m" + id) + "}";
    }

    /** The time this many minutes from now, in Cairo time as the data gives it. */
    private static String cairo(int minutesFromNow) {
        // The Z is quoted in the pattern, so it is a literal letter, and the string carries Cairo
        // wall time with no real offset.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("Africa/Cairo"));
        // The long literal keeps the product from overflowing int; -180 minutes gives -10,800,000
        // ms.
        return "\"" + format.format(new Date(System.currentTimeMillis() + minutesFromNow * 60_000L)) + "\"";
    }

    private View openTab(int tab) {
        // Each call starts the activity anew through Screens.start and then selects the tab, which
        // replaces the shown fragment.
        MainActivity activity = Screens.start(backend).get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(tab);
        View container = activity.findViewById(R.id.container);
        Screens.loaded(container);
        return container;
    }

    /** Taps the button with this text in the latest dialog and returns the activity it started. */
    private static Intent tapInDialog(String text) {
        // Every button whose text matches is clicked; the result is the next activity started on
        // the shadow application, or null if none was started.
        for (MaterialButton button : Screens.all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), MaterialButton.class)) {
            if (button.getText().toString().equals(text)) {
                button.performClick();
            }
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty list before any dialog exists, so polling with waitFor can begin at
        // once.
        return dialog == null ? List.of() : Screens.texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void channelCardsListTheirServersAndOpenTheStream() throws Exception {
        backend = new BackendServer("{\"channels\": [" + channel(1) + ", " + channel(2) + ", " + channel(3) + "]}");
        View screen = openTab(R.id.nav_channels);
        // The texts are the screen heading followed by one name per card, in backend order.
        assertEquals(List.of("Live channels", "Channel 1", "Channel 2", "Channel 3"), Screens.texts(screen));
        assertFalse(screen.findViewById(R.id.loadingIndicator).isShown());
        Object logo = screen.findViewById(R.id.channelLogo).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The logo is requested from the default base address plus uploads/ plus the image path
        // c1.png.
        assertEquals("https://media.example/api/v1/uploads/c1.png", ReflectionHelpers.getField(logo, "model"));

        ((View) screen.findViewById(R.id.channelName).getParent().getParent()).performClick();
        // The servers arrive asynchronously; three texts mean the title and both server buttons
        // are shown.
        assertTrue(Screens.waitFor(() -> dialogTexts().size() == 3));
        assertEquals(List.of("Choose a server", "c1 HD", "c1 SD"), dialogTexts());
        Intent stream = tapInDialog("c1 SD");
        assertEquals(Intent.ACTION_VIEW, stream.getAction());
        assertEquals("https://streams.test/c1/sd", stream.getDataString());

        backend.stop();
        ((View) screen.findViewById(R.id.channelName).getParent().getParent()).performClick();
        // With the backend stopped, the same card tap fails its call and shows the toast.
        assertTrue(Screens.waitFor(() -> Screens.TOAST.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void matchesAreGroupedByLeagueAndOnlyLiveOnesCanBeWatched() throws Exception {
        // Match 1, in league 7, runs from 30 minutes ago to an hour ahead; matches 2 and 4 start
        // later, and match 3 ended an hour ago.
        String json = "{\"matches\": [" + match(1, 7, cairo(-30), cairo(60)) + ", " + match(2, 5, cairo(60), cairo(180)) + ", "
                + match(3, 9, cairo(-180), cairo(-60)) + ", " + match(4, 7, cairo(120), cairo(240)) + "]}";
        backend = new BackendServer(json);
        View screen = openTab(R.id.nav_matches);
        // Rows sort by league id into 5, 7, 9 with one header each; within league 7, match 1 comes
        // before match 4, as in the data.
        assertEquals(List.of("Today's matches", "League 5", "Home 2", "Watch", "Away 2", "League 7", "Home 1", "Watch", "Away 1",
                "Home 4", "Watch", "Away 4", "League 9", "Home 3", "Watch", "Away 3"), Screens.texts(screen));
        // The watch buttons follow row order: matches 2, 1, 4, 3.
        List<MaterialButton> watch = Screens.all(screen, MaterialButton.class);
        List<SolidGlowAnimation> glow = Screens.all(screen, SolidGlowAnimation.class);
        for (int i = 0; i < 4; i++) {
            // Only match 1, the second row of buttons, is live.
            assertEquals(i == 1, watch.get(i).isEnabled());
            assertEquals(i == 1, glow.get(i).getAnimation() != null);
        }

        watch.get(1).performClick();
        assertTrue(Screens.waitFor(() -> dialogTexts().size() == 3));
        assertEquals(List.of("Choose a server", "m1 HD", "m1 SD"), dialogTexts());
        assertEquals("https://streams.test/m1/hd", tapInDialog("m1 HD").getDataString());
    }

    @Test
    public void watchNeedsBothTimesWellFormedAroundNow() throws Exception {
        // All four are in league 1, so rows keep data order: a start now with an end a minute
        // ahead, a null end, an unparseable start, and an end at the moment the data is built.
        String json = "{\"matches\": [" + match(1, 1, cairo(0), cairo(1)) + ", " + match(2, 1, cairo(-60), "null") + ", "
                + match(3, 1, "\"tonight\"", cairo(60)) + ", " + match(4, 1, cairo(-60), cairo(0)) + "]}";
        backend = new BackendServer(json);
        View screen = openTab(R.id.nav_matches);
        List<MaterialButton> watch = Screens.all(screen, MaterialButton.class);
        // A start equal to the build time has passed by the time the row binds, so this match
        // counts as live, while match 4 has already ended.
        assertTrue(watch.get(0).isEnabled());
        assertFalse(watch.get(1).isEnabled());
        assertFalse(watch.get(2).isEnabled());
        assertFalse(watch.get(3).isEnabled());
    }

    @Test
    public void emptyListsShowTheirMessage() throws Exception {
        backend = new BackendServer("{\"channels\": [], \"matches\": []}");
        View matches = openTab(R.id.nav_matches);
        assertEquals(List.of("No matches right now"), Screens.texts(matches));
        View channels = openTab(R.id.nav_channels);
        assertEquals(List.of("No channels right now"), Screens.texts(channels));
        // An empty channel list leaves the RecyclerView without an adapter, so only the message
        // shows.
        assertNull(((RecyclerView) channels.findViewById(R.id.channels)).getAdapter());
    }

    @Test
    public void failedOrUnsuccessfulCallsShowTheToast() throws Exception {
        // No "channels" in the data: the backend answers 404.
        backend = new BackendServer("{\"matches\": []}");
        openTab(R.id.nav_channels);
        assertTrue(Screens.waitFor(() -> Screens.TOAST.equals(ShadowToast.getTextOfLatestToast())));
        // The backend is gone: the call itself fails.
        backend.stop();
        // Clears the earlier toast so the wait below sees only the toast from the failed call.
        ShadowToast.reset();
        openTab(R.id.nav_matches);
        assertTrue(Screens.waitFor(() -> Screens.TOAST.equals(ShadowToast.getTextOfLatestToast())));
    }
}
