// Stand-in for Firebase's LazySet (the Firebase SDK is not part of this build): a set of providers
// whose values are taken when the set is read.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.LinkedHashSet;
import java.util.Set;

public class LazySet<T> implements Provider<Set<T>> {
    private final Set<Provider<T>> providers = new LinkedHashSet<>();

    public synchronized void add(Provider<T> provider) {
        providers.add(provider);
    }

    /**
     * Rebuilds a mutable set each call; Firebase's caches an unmodifiable one.
     */
    @Override
    public synchronized Set<T> get() {
        Set<T> values = new LinkedHashSet<>();
        for (Provider<T> provider : providers) {
            values.add(provider.get());
        }
        return values;
    }
}
