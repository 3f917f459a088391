/*
 * Calls the host-facing pieces directly and checks their effects. ProfileInstallRequest is built
 * over the app's assets with an executor that only queues tasks into a list, so the test decides
 * when posted results run and reads them back through ProfileInstallReceiver and the
 * "ProfileInstaller" log tag. Menu tests build MenuBuilder instances whose presenters are dynamic
 * proxies recording the name of each menu that closes, and drive IndexedCallback against them. The
 * last test runs e on an optional provider, a lazy set and an event subscription entry, and reads
 * each target back.
 */
package com.syvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

import androidx.profileinstaller.ProfileInstallReceiver;

import app.profile.install.ProfileInstallRequest;

import callbacks.IndexedCallback;

import com.google.firebase.components.LazySet;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.components.e;
import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import k.f_2;
import k.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The pieces a host calls: profile-install results, menu callbacks and the Firebase task. */
@RunWith(RobolectricTestRunner.class)
public class HostCallbacksTest {
    /**
     * Tasks the request posts land here instead of running; a test runs them by index, in the
     * order they were posted.
     */
    private final List<Runnable> executor = new ArrayList<>();
    /**
     * One receiver shared by every request the test builds; its result code shows what the last
     * executed task set.
     */
    private final ProfileInstallReceiver receiver = new ProfileInstallReceiver();
    private final List<MenuPresenter> presenters = new ArrayList<>();

    /**
     * A new request on each call, so anything it derives from Build.VERSION.SDK_INT reflects the
     * level set just before; the receiver is wrapped in IndexedCallback with 14.
     */
    private ProfileInstallRequest request() {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        return new ProfileInstallRequest(assets, executor::add, new IndexedCallback(14, receiver), "dexopt/baseline.prof", new File("profile"));
    }

    /**
     * Collects the ProfileInstaller messages of one level, appending the throwable's message after
     * " / " when there is one; for example, RESULT_IO_EXCEPTION with IOException("disk full")
     * gives "RESULT_IO_EXCEPTION / disk full".
     */
    private static List<String> logs(int level) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ProfileInstaller")) {
            if (item.type == level) {
                found.add(item.msg + (item.throwable == null ? "" : " / " + item.throwable.getMessage()));
            }
        }
        return found;
    }

    @Test
    public void profileHeaderFollowsTheApiLevel() {
        // Paired by index: the expected header for each API level, null meaning no header at all;
        // a non-null header is compared as ASCII text ending in a NUL byte.
        int[] levels = {23, 24, 25, 26, 27, 28, 30, 31, 35};
        String[] headers = {null, "001", "001", "005", "009", "010", "010", "015", "015"};
        try {
            for (int i = 0; i < levels.length; i++) {
                // SDK_INT is set before request() is called, because the header is read from the
                // request built at that level.
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", levels[i]);
                byte[] header = request().header;
                assertEquals(headers[i] == null ? null : headers[i] + "\0", header == null ? null : new String(header, StandardCharsets.US_ASCII));
            }
        } finally {
            // Resets SDK_INT to 35 even when an assertion fails, so the field is not left at the
            // level that failed.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void profileStreamIsOpenedOnlyForAStoredAsset() throws IOException {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        assertEquals('x', request().openProfileStream(assets, "stored.prof").read());
        assertNull(request().openProfileStream(assets, "missing.prof"));
        // The missing asset must stay silent, so the one debug message seen after the next call
        // can only come from the compressed asset.
        assertTrue(logs(Log.DEBUG).isEmpty());
        assertNull(request().openProfileStream(assets, "compressed.prof"));
        assertEquals(List.of("DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs(Log.DEBUG));
    }

    @Test
    public void resultIsPostedThroughTheExecutorLoggedAndSetOnTheReceiver() {
        // An ordered broadcast, as the profile installer receives it.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        ProfileInstallRequest request = request();
        // postResult only queues; the result code and the log appear when the queued task runs.
        request.postResult(7, new IOException("disk full"));
        assertEquals(0, receiver.getResultCode());
        assertEquals(1, executor.size());
        executor.get(0).run();
        assertEquals(7, receiver.getResultCode());
        assertEquals(List.of("RESULT_IO_EXCEPTION / disk full"), logs(Log.ERROR));

        // Two results queued back to back run in posting order, so the later code, 9, is the one
        // the receiver keeps.
        request.postResult(1, null);
        request.postResult(9, null);
        executor.get(1).run();
        executor.get(2).run();
        assertEquals(9, receiver.getResultCode());
        // 9 is not a listed code: its message is empty.
        assertEquals(List.of("RESULT_INSTALL_SUCCESS", ""), logs(Log.DEBUG));
    }

    /** A menu that records, in closed, the name it was given whenever it closes. */
    private MenuBuilder menu(List<String> closed, String name) {
        MenuBuilder menu = new MenuBuilder(RuntimeEnvironment.getApplication());
        // The menu holds its presenters weakly, so the test keeps them.
        MenuPresenter presenter = (MenuPresenter) Proxy.newProxyInstance(MenuPresenter.class.getClassLoader(), new Class<?>[] {MenuPresenter.class}, (proxy, method, args) -> {
            if (method.getName().equals("onCloseMenu")) {
                closed.add(name);
            }
            // A proxy must not return null for a primitive return type, or the call fails with
            // NullPointerException on unboxing, so boolean methods get false and int methods get
            // 0.
            return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? 0 : null;
        });
        presenters.add(presenter);
        menu.addMenuPresenter(presenter);
        return menu;
    }

    @Test
    public void subMenuEventsReachThePresentersCallbackButNotItsOwnMenu() {
        List<String> seen = new ArrayList<>();
        // The presenter's h holds its own menu, named "own", and j holds a callback that records
        // closes and opens.
        l.k_2 presenter = new l.k_2();
        presenter.h = menu(seen, "own");
        presenter.j = new MenuPresenter.Callback() {
            @Override
            public void onCloseMenu(MenuBuilder menu, boolean closeAllMenus) {
                seen.add("closed");
            }

            @Override
            public boolean onOpenSubMenu(MenuBuilder subMenu) {
                seen.add("opened");
                return true;
            }
        };
        MenuBuilder root = menu(seen, "root");
        // Nested chain root, then parent, then subMenu, so subMenu sits two levels below the root
        // menu.
        SubMenuBuilder parent = new SubMenuBuilder(root.getContext(), root, (MenuItemImpl) root.add("parent"));
        SubMenuBuilder subMenu = new SubMenuBuilder(root.getContext(), parent, (MenuItemImpl) parent.add("sub"));
        IndexedCallback callback = new IndexedCallback(0, presenter);
        // Expected in seen: closing through subMenu reaches the root menu's presenter ("root") and
        // then the callback ("closed"); opening subMenu passes on to the callback and returns
        // true; opening h itself returns false and adds nothing; "own" never appears.
        callback.onCloseMenu(subMenu, true);
        assertTrue(callback.onOpenSubMenu(subMenu));
        assertFalse(callback.onOpenSubMenu(presenter.h));
        assertEquals(List.of("root", "closed", "opened"), seen);
    }

    @Test
    public void hoverRunsTheNextMenusTaskAfter200MsAndExitCancelsOnlyThatMenus() {
        List<String> closed = new ArrayList<>();
        // The popup's m holds two entries wrapping first and second; IndexedCallback gets index 0,
        // as in the sub-menu test.
        g_2 popup = new g_2();
        MenuBuilder first = menu(closed, "first");
        MenuBuilder second = menu(closed, "second");
        popup.m.add(new f_2(first));
        popup.m.add(new f_2(second));
        IndexedCallback callback = new IndexedCallback(0, popup);
        MenuItem item = first.add("item");

        callback.onItemHoverEnter(first, item);
        // Time is advanced on the paused main looper: 199 ms runs nothing, and the 200th
        // millisecond runs the task that closes second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(closed.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("second"), closed);

        callback.onItemHoverEnter(first, item);
        // An exit on another menu leaves first's pending message in k_3; only an exit on first
        // itself removes it.
        callback.onItemHoverExit(second, item);
        assertTrue(popup.k_3.hasMessages(0, first));
        callback.onItemHoverExit(first, item);
        assertFalse(popup.k_3.hasMessages(0, first));

        // A menu the popup does not show schedules nothing, and drops what was waiting.
        callback.onItemHoverEnter(first, item);
        callback.onItemHoverEnter(menu(closed, "other"), item);
        assertFalse(popup.k_3.hasMessages(0, first));
    }

    @Test
    public void firebaseTaskRunsTheStepOfItsKind() {
        OptionalProvider<String> optional = new OptionalProvider<>();
        // Each case runs the task once, synchronously on this thread, then reads the target it was
        // given.
        new e(optional, (Provider<String>) () -> "ready", 0).run();
        assertEquals("ready", optional.get());

        LazySet<String> lazySet = new LazySet<>();
        new e(lazySet, (Provider<String>) () -> "added", 1).run();
        assertEquals(Set.of("added"), lazySet.get());

        List<Object> delivered = new ArrayList<>();
        Consumer<Event<String>> handler = event -> delivered.add(event.payload);
        // The entry's value is an empty Runnable; only the consumer in its key is expected to
        // receive the payload.
        new e(Map.entry(handler, (Runnable) () -> { }), new Event<>("goal"), 7).run();
        assertEquals(List.of("goal"), delivered);
    }
}
