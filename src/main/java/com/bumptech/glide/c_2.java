/*
 * A thin static wrapper over View.findViewById, which searches root and its descendants.
 */
package com.bumptech.glide;

import android.view.View;

/**
 * View lookup used by the view bindings.
 */
public final class c_2 {
    /** Finds the child view with this id, or null. */
    public static View z(View root, int id) {
        return root.findViewById(id);
    }
}
