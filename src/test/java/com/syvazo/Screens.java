/*
 * Helpers shared by the screen tests. start writes the server address into the "settings"
 * preferences and fully starts MainActivity, remembering each controller so that finish can
 * destroy them all after a test. waitFor drives the paused main looper until a condition holds;
 * loaded, texts and all build on it and on a depth-first walk of the view tree to read what a
 * screen shows.
 */
package com.syvazo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.github.ybq.android.spinkit.SpinKitView;
import com.syvazo.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app against a backend stand-in and reads what its screens show. */
public final class Screens {
    /** The toast of a failed or unsuccessful call. */
    public static final String TOAST = "Something went wrong, please try again";
    /**
     * Static, so it spans tests until finish empties it; every controller that start creates is
     * kept here.
     */
    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private Screens() {
    }

    /** Points the app's API setting at the backend and starts MainActivity. */
    public static ActivityController<MainActivity> start(BackendServer backend) {
        // commit writes synchronously, so the address is stored before the activity is created and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("apiBaseUrl", backend.url()).commit();
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller;
    }

    /** Destroys the activities started, so that none outlives its test. */
    public static void finish() {
        for (ActivityController<MainActivity> controller : started) {
            // Lifecycle order pause, stop, destroy; the list is cleared afterwards, so a second
            // call does nothing.
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            // Each pass runs all main-looper work that is due, then checks; the sleep between
            // passes gives other threads time to post their results to the looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A condition that is always true returns after one pass, which callers use just to flush
        // the looper; one still false after five seconds gives false.
        return false;
    }

    /** Waits until no loading indicator is shown under the root. */
    public static boolean loaded(View root) {
        // True at once when the root has no SpinKitView or none of them is shown.
        return waitFor(() -> all(root, SpinKitView.class).stream().noneMatch(View::isShown));
    }

    /** The texts of the shown text views under the root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : all(root, TextView.class)) {
            // Hidden views and empty texts are skipped, so list indices count only visible,
            // non-empty strings.
            if (view.isShown() && view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /**
     * Pre-order depth-first walk: the root first if it matches, then each child subtree in child
     * order; a view that is not a ViewGroup ends its branch.
     */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(all(group.getChildAt(i), type));
            }
        }
        return found;
    }
}
