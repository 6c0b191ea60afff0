package com.google.firebase.iid;

import android.content.Intent;
import com.google.android.gms.tasks.Task;

/** Hands an incoming message intent on for processing; the task completes when it is handled. */
public interface zzbe {
    Task zza(Intent intent);
}
