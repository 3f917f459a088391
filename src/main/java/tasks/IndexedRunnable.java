/*
 * Carries a result for later delivery; run casts target to ProfileInstallRequest and passes code
 * and data to its callback, whatever kind holds.
 */
package tasks;

import app.profile.install.ProfileInstallRequest;

import java.io.Serializable;

/**
 * A deferred task; kind 2 delivers a profile-install result to the request's callback.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int code;
    public final Serializable data;
    public final int kind;

    public IndexedRunnable(Object target, int code, Serializable data, int kind) {
        this.target = target;
        this.code = code;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ProfileInstallRequest) target).callback.onResult(code, data);
    }
}
