package androidx.activity;

import android.os.Process;

/** Runs {@code task} on a background-priority thread: the thread's priority is lowered first. */
public class c_2 implements Runnable {
    private final Runnable task;

    public c_2(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
