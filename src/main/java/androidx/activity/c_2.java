package androidx.activity;

import android.os.Process;

/**
 * Background tasks. Built from a task alone, it runs that task on a background-priority thread
 * (the thread's priority is lowered first). Built from an owner and {@code kind} 16, it samples
 * the share of the heap still free into a log throttle state's {@code zoom} (0 to 100) and
 * samples again every second while the throttle holds.
 */
public class c_2 implements Runnable {
    /** How often the free heap is sampled while throttled, in milliseconds. */
    private static final long SAMPLE_INTERVAL_MS = 1000;

    private final Runnable task;
    private final Object owner;
    private final int kind;

    public c_2(Runnable task) {
        this.task = task;
        this.owner = null;
        this.kind = -1;
    }

    public c_2(Object owner, int kind) {
        this.task = null;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (task != null) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            task.run();
            return;
        }
        if (kind != 16) {
            throw new IllegalArgumentException("No background task of kind " + kind);
        }
        app.core.session.ThrottleState state = (app.core.session.ThrottleState) owner;
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        state.zoom = 100f * (runtime.maxMemory() - used) / runtime.maxMemory();
        // Resuming intake clears the handler, which ends the sampling.
        if (state.throttled) {
            state.handler.postDelayed(this, SAMPLE_INTERVAL_MS);
        }
    }
}
