/*
 * Creates threads in one of three naming modes, fixed by the constructor used. newThread casts the
 * shared delegate and name fields to whatever that mode stored. Mode 0 numbers plain threads
 * arch_disk_io_N from its own AtomicInteger. Mode 1 asks the default factory captured at
 * construction for a thread, wraps the Runnable in androidx.activity.c_2 and gives every thread
 * the same name. Mode 2 wraps the Runnable in w_2 and appends an AtomicLong counter to the name.
 */
package app.concurrent;

import com.google.firebase.crashlytics.internal.common.w_2;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    public final int mode;

    public final Object delegate;

    public final Serializable name;

    public NamedThreadFactory(MainThreadExecutor mainThreadExecutor) {
        this.mode = 0;
        this.delegate = mainThreadExecutor;
        this.name = new AtomicInteger(0);
    }

    public NamedThreadFactory(String str) {
        this.mode = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.name = str;
    }

    public NamedThreadFactory(String str, AtomicLong atomicLong) {
        this.mode = 2;
        this.name = str;
        this.delegate = atomicLong;
    }


    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int i = this.mode;
        Object delegate = this.delegate;
        Serializable serializable = this.name;
        switch (i) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setName(String.format("arch_disk_io_%d", ((AtomicInteger) serializable).getAndIncrement()));
                return thread;
            case 1:
                Thread threadNewThread = ((ThreadFactory) delegate).newThread(new androidx.activity.c_2(runnable));
                threadNewThread.setName((String) serializable);
                return threadNewThread;
            default:
                Thread threadNewThread2 = Executors.defaultThreadFactory().newThread(new w_2(runnable));
                // For example, the prefix "worker-" with the counter at 3 names the thread
                // "worker-3" and leaves the counter at 4; factories given the same AtomicLong
                // share one sequence.
                threadNewThread2.setName(((String) serializable) + ((AtomicLong) delegate).getAndIncrement());
                return threadNewThread2;
        }
    }
}
