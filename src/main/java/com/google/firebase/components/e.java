/*
 * Bundles a selector and two arguments into a Runnable so that one of three static calls can be
 * handed off and run later. The constructor takes its arguments in a different order from the
 * fields: first goes to h, second to g, and kind to f.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class e implements Runnable {
    public final int f;
    public final Object h;
    public final Object g;

    public e(Object first, Object second, int kind) {
        this.f = kind;
        this.h = first;
        this.g = second;
    }

    // f selects which deferred task to run with the two stored arguments
    @Override
    public final void run() {
        switch (this.f) {
            case 0:
                ComponentRuntime.b((OptionalProvider) this.h, (Provider) this.g);
                return;
            case 1:
                ComponentRuntime.d((LazySet) this.h, (Provider) this.g);
                return;
            default:
                // Any selector other than 0 or 1 ends up here, so both stored arguments are cast
                // to an event entry and an event.
                EventBus.a((Map.Entry) this.h, (Event) this.g);
                return;
        }
    }
}
