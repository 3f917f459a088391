// Stand-in for Firebase's OptionalProvider (the Firebase SDK is not part of this build): gives
// null until a provider is handed to it, then that provider's value.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class OptionalProvider<T> implements Provider<T> {
    private volatile Provider<T> delegate;

    /**
     * Overwrites freely; Firebase's version throws when set twice.
     */
    public void set(Provider<T> provider) {
        delegate = provider;
    }

    @Override
    public T get() {
        Provider<T> provider = delegate;
        return provider == null ? null : provider.get();
    }
}
