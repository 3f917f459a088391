/*
 * Picks a profile header for the running Android API level when a request is built. It also opens
 * profile assets for reading and hands install results back through the caller's executor and
 * ResultCallback. The executor and callback are fixed at construction: openProfileStream relies on
 * the callback, and postResult relies on both.
 */
package app.profile.install;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import tasks.IndexedRunnable;

public final class ProfileInstallRequest {

    public final Executor executor;
    public final ResultCallback callback;
    public final byte[] header;
    public byte[] payload;

    @SuppressWarnings("FieldCanBeLocal")
    public final String profileName;
    @SuppressWarnings("FieldCanBeLocal")
    public final File profileFile;

    public boolean done = false;
    public ProfileEntry[] operations;

    public ProfileInstallRequest(
            AssetManager assetManager,
            Executor executor,
            ResultCallback callback,
            String profileName,
            File profileFile) {
        this.executor = executor;
        this.callback = callback;
        this.profileName = profileName;
        this.profileFile = profileFile;
        // API 31 and above share one header, 28 to 30 share API_28, and 24 to 25 share API_24. So
        // on API 29 the header is API_28, and on API 23 it is null, which anything reading header
        // must handle.
        int currentApi = Build.VERSION.SDK_INT;
        if (currentApi >= 31) {
            // API 31 or later
            header = ProfileHeaders.API_31;
        } else {
            switch (currentApi) {
                case 27 -> header = ProfileHeaders.API_27;
                case 26 -> header = ProfileHeaders.API_26;
                case 24, 25 -> {
                    header = ProfileHeaders.API_24;
                }
                case 28, 29, 30 -> {
                    header = ProfileHeaders.API_28;
                }
                default -> {
                    // No header for API levels below 24.
                    header = null;
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when the asset is missing. A FileNotFoundException whose
     * message mentions compressed also fires onProfileCompressed first. Any other IOException
     * reaches the caller.
     */
    public final FileInputStream openProfileStream(
            AssetManager assetManager,
            String inputProfileName)
            throws IOException {
        FileInputStream stream = null;
        try {
            stream = assetManager.openFd(inputProfileName).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                callback.onProfileCompressed();
            }
        }
        return stream;
    }

    /**
     * Sends the result of the profileInstall operation to the callback through the executor.
     */
    public final void postResult(int code, Serializable data) {
        // Returns at once; the task runs whenever and on whatever thread the executor schedules
        // it.
        IndexedRunnable task = new IndexedRunnable(this, code, data, 2);
        executor.execute(task);
    }
}
