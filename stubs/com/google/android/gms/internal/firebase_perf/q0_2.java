// Stand-in for Performance Monitoring's metric message (firebase-perf is not served): carries the value a builder takes.
package com.google.android.gms.internal.firebase_perf;

public final class q0_2 {
    private final Object value;

    public q0_2(Object value) {
        this.value = value;
    }

    /** The value this message carries. */
    public Object a() {
        return value;
    }
}
