package app.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/** A service side that processes an incoming message intent; the task completes when it is handled. */
public interface k_2 {
    Task b(Intent intent);
}
