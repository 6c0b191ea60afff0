package io.sentry;

/** A processor of a directory of cached envelopes, open to the app. */
public abstract class l extends DirectoryProcessor {

    protected l(IHub hub, ILogger logger, long flushTimeoutMillis, int maxQueueSize) {
        super(hub, logger, flushTimeoutMillis, maxQueueSize);
    }
}
