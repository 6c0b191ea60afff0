package app.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Handles incoming message intents one at a time off the main thread; the task returned for an
 * intent completes once it has been handled.
 */
public abstract class k_2 {
    private final Executor executor = Executors.newSingleThreadExecutor();

    /** Handles one message intent (runs on the worker thread). */
    public abstract void handleIntent(Intent intent);

    public Task<Void> b(Intent intent) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                handleIntent(intent);
            } finally {
                done.setResult(null);
            }
        });
        return done.getTask();
    }
}
