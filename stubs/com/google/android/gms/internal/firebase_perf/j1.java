// Stand-in for Performance Monitoring's timer (firebase-perf is not served): the moment it was made.
package com.google.android.gms.internal.firebase_perf;

import java.util.concurrent.TimeUnit;

public final class j1 {
    private final long wallMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    private final long startNanos = System.nanoTime();

    /** Wall-clock time of creation, in microseconds since the epoch. */
    public long getMicros() {
        return wallMicros;
    }

    /** Microseconds elapsed since this timer was made. */
    public long getDurationMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }
}
