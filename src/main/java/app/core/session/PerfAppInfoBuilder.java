package app.core.session;

import app.core.PostEventHub;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Uncaught-exception handler PostEventHub installs: the crash (thread name and stack trace) is
 * written to the hub's log batch, then the handler that was the default before gets the crash.
 */
public final class PerfAppInfoBuilder implements Thread.UncaughtExceptionHandler {
    public final PostEventHub hub;
    public final Thread.UncaughtExceptionHandler previous;

    public PerfAppInfoBuilder(PostEventHub hub, Thread.UncaughtExceptionHandler previous) {
        this.hub = hub;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (hub.object instanceof LogBatch) {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            ((LogBatch) hub.object).write("Uncaught exception in thread " + thread.getName() + ": " + trace);
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
