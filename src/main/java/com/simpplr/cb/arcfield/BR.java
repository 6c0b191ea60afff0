package com.simpplr.cb.arcfield;

/**
 * Data-binding field ids of the app's bindings; _all (0) means every field of an observable
 * changed.
 */
public final class BR {
    public static final int _all = 0;

    private BR() {
    }
}
