package androidx.appcompat.app;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Executor of the task executor; kind 2 (the only one in use) runs commands on the disk I/O threads. */
public final class v0_2 implements Executor {
    private static final ExecutorService DISK_IO = Executors.newFixedThreadPool(4);

    public final int kind;

    public v0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind != 2) {
            throw new IllegalStateException("No executor of kind " + kind);
        }
        DISK_IO.execute(command);
    }
}
