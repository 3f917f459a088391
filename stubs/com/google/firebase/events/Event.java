// Stand-in for Firebase's Event (the Firebase SDK is not part of this build): a payload to deliver.
package com.google.firebase.events;

public class Event<T> {
    public final T payload;

    /**
     * Unlike Firebase's Event, takes no type class.
     */
    public Event(T payload) {
        this.payload = payload;
    }
}
