// Stand-in for Firebase's EventBus (the Firebase SDK is not part of this build): delivers an event
// to the handler that keys a subscription entry (handler to its executor).
package com.google.firebase.components;

import com.google.firebase.events.Event;

import java.util.Map;
import java.util.function.Consumer;

public class EventBus {
    public static void a(Map.Entry entry, Event event) {
        ((Consumer<Event>) entry.getKey()).accept(event);
    }
}
