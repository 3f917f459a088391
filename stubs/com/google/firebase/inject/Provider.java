// Stand-in for Firebase's Provider (the Firebase SDK is not part of this build): gives a value.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
