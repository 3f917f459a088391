/*
 * Drives the competitions tab end to end: each test starts MainActivity against a freshly built
 * BackendServer holding three competitions, switches the bottom navigation to the competitions tab
 * and works on the rows of the resulting RecyclerView. The helpers share that path:
 * openCompetitions returns the loaded list, fill types into a row and presses submit, error reads
 * one field's message, and submitted checks the finished state. An answered competition is stored
 * in the "settings" preferences under "competition_" plus its id, and a reopened screen is
 * expected to show it as done again. Tests that stop the server check the failure toast instead.
 */
package com.syvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.syvazo.activities.MainActivity;

import dialogs.LoadingDialog;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen lets all three rows be laid out at once; RecyclerView creates child views only
 * for rows that fit, and the tests reach rows by child index 0 to 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CompetitionsTest {
    /**
     * Rebuilt for each test; tests that need another list or an unreachable server stop it and may
     * replace it.
     */
    private BackendServer backend;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        // Builds the three competition objects as one JSON fragment; the separator is added only
        // before ids 2 and 3, so the text for id 1 starts with its brace and the array stays
        // valid.
        StringBuilder competitions = new StringBuilder();
        for (int id = 1; id <= 3; id++) {
            competitions.append(id > 1 ? ", " : "").append("{\"id\": ").append(id).append(", \"title\": \"Question ").append(id)
                    .append("\", \"telegram_url\": \"https://t.me/q").append(id).append("\", \"video_url\": \"https://videos.test/q").append(id)
                    .append(".mp4\", \"createdAt\": \"2026-12-01T10:00:00.000Z\", \"expiresAt\": \"2026-12-31T23:59:59+02:00\"}");
        }
        backend = new BackendServer("{\"matches\": [], \"competitions\": [" + competitions + "]}");
        // Same file and mode 0 as Screens.start, which writes the API address there; the tests
        // also read the stored answered flags from it.
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    @After
    public void tearDown() {
        Screens.finish();
        backend.stop();
    }

    /**
     * The backend must be running for a list to appear; each call starts a new MainActivity,
     * leaving earlier ones alive until tearDown, and loaded waits up to five seconds for the
     * spinners under the container to hide before the list is read.
     */
    private RecyclerView openCompetitions() {
        MainActivity activity = Screens.start(backend).get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_competitions);
        Screens.loaded(activity.findViewById(R.id.container));
        return activity.findViewById(R.id.competitionsList);
    }

    /**
     * Each call overwrites both fields before pressing submit, so a later call never keeps text
     * from an earlier one.
     */
    private static void fill(View row, String email, String answer) {
        ((TextView) row.findViewById(R.id.emailInput)).setText(email);
        ((TextView) row.findViewById(R.id.answerInput)).setText(answer);
        row.findViewById(R.id.submitButton).performClick();
    }

    /**
     * Null when the layout shows no error, which the tests use to check that a field was left
     * unflagged.
     */
    private static CharSequence error(View row, int layout) {
        return ((TextInputLayout) row.findViewById(layout)).getError();
    }

    /**
     * All three must hold: the submitted card is shown and both input layouts are disabled; a row
     * with only some of these counts as not submitted.
     */
    private static boolean submitted(View row) {
        return row.findViewById(R.id.submittedCard).isShown() && !row.findViewById(R.id.emailLayout).isEnabled()
                && !row.findViewById(R.id.answerLayout).isEnabled();
    }

    @Test
    public void competitionsAreListedWithTheirLinks() {
        RecyclerView list = openCompetitions();
        assertEquals(3, list.getChildCount());
        // Child index 1 is the second competition, id 2; the divider is expected on a middle row
        // but hidden on the last.
        assertEquals("Question 2", ((TextView) list.getChildAt(1).findViewById(R.id.titleText)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.divider).getVisibility());

        list.getChildAt(1).findViewById(R.id.telegramButton).performClick();
        // getNextStartedActivity removes the intent it returns, so the second call below sees only
        // the video click.
        Intent telegram = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://t.me/q2", telegram.getDataString());
        list.getChildAt(1).findViewById(R.id.videoButton).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://videos.test/q2.mp4", video.getDataString());
    }

    @Test
    public void emptyOrFailedListShowsItsMessage() throws Exception {
        backend.stop();
        backend = new BackendServer("{\"matches\": [], \"competitions\": []}");
        RecyclerView list = openCompetitions();
        assertTrue(list.getRootView().findViewById(R.id.competitionsListEmptyMessage).isShown());
        // An empty list is expected to leave the RecyclerView without an adapter, showing only the
        // message.
        assertNull(list.getAdapter());

        // No new server follows this stop, so the next start is given the stopped server's
        // address, the load fails, and the failure toast should appear.
        backend.stop();
        openCompetitions();
        assertTrue(Screens.waitFor(() -> Screens.TOAST.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void formIsCheckedInOrderEachErrorOnItsOwnField() {
        View row = openCompetitions().getChildAt(0);
        // Checks run email first and only the first failure is shown: a blank email leaves the
        // answer error null even though the answer is empty too.
        fill(row, " ", "");
        assertEquals("Please enter your email", error(row, R.id.emailLayout));
        assertNull(error(row, R.id.answerLayout));
        fill(row, "fan@example", "");
        assertEquals("Please enter a valid email", error(row, R.id.emailLayout));
        // Once the email passes, its error is cleared and the blank answer is flagged instead,
        // showing the answer is checked after the email.
        fill(row, "fan@example.com", " ");
        assertNull(error(row, R.id.emailLayout));
        assertEquals("Please write your answer", error(row, R.id.answerLayout));
        // No request reached the server and no loading dialog opened, so a failed check stops the
        // submit before any network work.
        assertTrue(backend.answers.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void validAnswerIsSentAndTheRowStaysSubmitted() {
        // Child index 1 is competition id 2, the id that the posted answer and the preference key
        // must carry.
        View row = openCompetitions().getChildAt(1);
        fill(row, "fan@example.com", "Salah");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertTrue(Screens.waitFor(() -> !loading.isShowing()));
        // Gson reads JSON numbers into a Map as Double, so the id posted as 2 comes back as 2.0;
        // user_dev carries the device model.
        assertEquals(List.of(Map.of("competition_id", 2.0, "email", "fan@example.com", "answer", "Salah", "user_dev", Build.MODEL)), backend.answers);
        assertTrue(preferences.getBoolean("competition_2", false));
        // The toast text is the message the server replied with.
        assertEquals("Your answer was received", ShadowToast.getTextOfLatestToast());
        RecyclerView list = (RecyclerView) row.getParent();
        // Only the answered row turns to the submitted state; its neighbour stays editable.
        assertTrue(Screens.waitFor(() -> submitted(list.getChildAt(1))));
        assertFalse(submitted(list.getChildAt(0)));

        // A fresh activity reads the stored flag, so row 1 starts submitted and row 2, never
        // answered, does not.
        RecyclerView again = openCompetitions();
        assertTrue(submitted(again.getChildAt(1)));
        assertFalse(submitted(again.getChildAt(2)));

        // Rows are recycled while scrolling: each bind sets the answered state of its own item.
        RecyclerView.ViewHolder holder = again.getChildViewHolder(again.getChildAt(1));
        // Binding position 0 into the view of a submitted row must clear the submitted look and
        // bring back working validation.
        again.getAdapter().bindViewHolder(holder, 0);
        assertFalse(submitted(holder.itemView));
        fill(holder.itemView, " ", "");
        assertEquals("Please enter your email", error(holder.itemView, R.id.emailLayout));
        again.getAdapter().bindViewHolder(holder, 1);
        // Bound back to the answered item, the video button is expected to start no activity; no
        // earlier click in this test started one, so null means this click started nothing.
        holder.itemView.findViewById(R.id.videoButton).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void failedAnswerShowsTheToastAndStoresNothing() {
        // The list loads first; only the answer post meets the stopped server.
        View row = openCompetitions().getChildAt(0);
        backend.stop();
        fill(row, "fan@example.com", "Salah");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(Screens.waitFor(() -> Screens.TOAST.equals(ShadowToast.getTextOfLatestToast())));
        // Even on failure the loading dialog must be dismissed, nothing is stored under
        // competition_1 and the row stays editable.
        assertFalse(loading.isShowing());
        assertFalse(preferences.contains("competition_1"));
        assertFalse(submitted(row));
    }
}
