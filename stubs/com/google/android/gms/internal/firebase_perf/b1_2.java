// Stand-in for Performance Monitoring's application process state (firebase-perf is not served).
package com.google.android.gms.internal.firebase_perf;

public enum b1_2 {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
