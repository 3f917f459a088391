// Stand-in for Firebase's ComponentRuntime (the Firebase SDK is not part of this build): the two
// deferred steps the app's task e runs, under their obfuscated names.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class ComponentRuntime {
    /** Hands a provider that became available to an optional provider. */
    public static void b(OptionalProvider optionalProvider, Provider provider) {
        optionalProvider.set(provider);
    }

    /** Adds a provider that became available to a lazy set. */
    public static void d(LazySet lazySet, Provider provider) {
        lazySet.add(provider);
    }
}
