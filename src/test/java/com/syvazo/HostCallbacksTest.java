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
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import k.E_2;
import k.f_2;
import k.g_2;
import k.m_2;
import k.o_2;
import k.x_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The pieces a host calls: profile-install results, menu callbacks and the Firebase task. */
@RunWith(RobolectricTestRunner.class)
public class HostCallbacksTest {
    private final List<Runnable> executor = new ArrayList<>();
    private final ProfileInstallReceiver receiver = new ProfileInstallReceiver();

    private ProfileInstallRequest request() {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        return new ProfileInstallRequest(assets, executor::add, new IndexedCallback(14, receiver), "dexopt/baseline.prof", new File("profile"));
    }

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
        int[] levels = {23, 24, 25, 26, 27, 28, 30, 31, 35};
        String[] headers = {null, "001", "001", "005", "009", "010", "010", "015", "015"};
        try {
            for (int i = 0; i < levels.length; i++) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", levels[i]);
                byte[] header = request().header;
                assertEquals(headers[i] == null ? null : headers[i] + "\0", header == null ? null : new String(header, StandardCharsets.US_ASCII));
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void profileStreamIsOpenedOnlyForAStoredAsset() throws IOException {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        assertEquals('x', request().openProfileStream(assets, "stored.prof").read());
        assertNull(request().openProfileStream(assets, "missing.prof"));
        assertTrue(logs(Log.DEBUG).isEmpty());
        assertNull(request().openProfileStream(assets, "compressed.prof"));
        assertEquals(List.of("DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs(Log.DEBUG));
    }

    @Test
    public void resultIsPostedThroughTheExecutorLoggedAndSetOnTheReceiver() {
        // An ordered broadcast, as the profile installer receives it.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        ProfileInstallRequest request = request();
        request.postResult(7, new IOException("disk full"));
        assertEquals(0, receiver.getResultCode());
        assertEquals(1, executor.size());
        executor.get(0).run();
        assertEquals(7, receiver.getResultCode());
        assertEquals(List.of("RESULT_IO_EXCEPTION / disk full"), logs(Log.ERROR));

        request.postResult(1, null);
        request.postResult(9, null);
        executor.get(1).run();
        executor.get(2).run();
        assertEquals(9, receiver.getResultCode());
        // 9 is not a listed code: its message is empty.
        assertEquals(List.of("RESULT_INSTALL_SUCCESS", ""), logs(Log.DEBUG));
    }

    @Test
    public void subMenuEventsReachThePresentersCallbackButNotItsOwnMenu() {
        List<String> seen = new ArrayList<>();
        l.k_2 presenter = new l.k_2();
        presenter.h = new m_2();
        presenter.j = new x_2() {
            @Override
            public void a(m_2 menu, boolean closeAllMenus) {
                seen.add("closed");
            }

            @Override
            public boolean b(m_2 subMenu) {
                seen.add("opened");
                return true;
            }
        };
        m_2 root = new m_2();
        E_2 subMenu = new E_2(new E_2(root, new o_2()), new o_2());
        IndexedCallback callback = new IndexedCallback(0, presenter);
        callback.a(subMenu, true);
        assertTrue(root.closed);
        assertTrue(callback.b(subMenu));
        assertFalse(callback.b(presenter.h));
        assertEquals(List.of("closed", "opened"), seen);
    }

    @Test
    public void hoverRunsTheNextMenusTaskAfter200MsAndExitCancelsOnlyThatMenus() {
        g_2 popup = new g_2();
        m_2 first = new m_2();
        m_2 second = new m_2();
        popup.m.add(new f_2(first));
        popup.m.add(new f_2(second));
        IndexedCallback callback = new IndexedCallback(0, popup);

        callback.c(first, new o_2());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertFalse(second.closed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(second.closed);

        callback.c(first, new o_2());
        callback.o(second, new o_2());
        assertTrue(popup.k_3.hasMessages(0, first));
        callback.o(first, new o_2());
        assertFalse(popup.k_3.hasMessages(0, first));

        // A menu the popup does not show schedules nothing, and drops what was waiting.
        callback.c(first, new o_2());
        callback.c(new m_2(), new o_2());
        assertFalse(popup.k_3.hasMessages(0, first));
    }

    @Test
    public void firebaseTaskRunsTheStepOfItsKind() {
        OptionalProvider<String> optional = new OptionalProvider<>();
        new e(optional, (Provider<String>) () -> "ready", 0).run();
        assertEquals("ready", optional.get());

        LazySet<String> lazySet = new LazySet<>();
        new e(lazySet, (Provider<String>) () -> "added", 1).run();
        assertEquals(Set.of("added"), lazySet.get());

        List<Object> delivered = new ArrayList<>();
        Consumer<Event<String>> handler = event -> delivered.add(event.payload);
        new e(Map.entry(handler, (Runnable) () -> { }), new Event<>("goal"), 7).run();
        assertEquals(List.of("goal"), delivered);
    }
}
