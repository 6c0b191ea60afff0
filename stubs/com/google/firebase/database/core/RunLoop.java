// Stand-in for the Realtime Database's worker run loop: one background thread.
package com.google.firebase.database.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * All tasks share one daemon thread, so they run one at a time.
 */
public final class RunLoop {

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "FirebaseDatabaseWorker");
        thread.setDaemon(true);
        return thread;
    });

    public void scheduleNow(Runnable task) {
        executor.execute(task);
    }

    public ScheduledFuture<?> schedule(Runnable task, long delayMillis) {
        return executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public void shutdown() {
        executor.shutdown();
    }
}
