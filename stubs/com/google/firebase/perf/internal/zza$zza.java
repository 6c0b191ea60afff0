// Stand-in for Firebase Performance's app-state listener (com.google.firebase.perf.internal): told of each foreground/background change.
package com.google.firebase.perf.internal;

import com.google.android.gms.internal.firebase_perf.b1_2;

public interface zza$zza {
    void zza(b1_2 state);
}
