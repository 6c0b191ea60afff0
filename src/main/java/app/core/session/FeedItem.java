package app.core.session;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Running byte count of the stored log batch files: each record written adds its size and each
 * file deleted takes its length off again.
 */
public final class FeedItem {

    private final AtomicLong bytes = new AtomicLong();

    public final void add(long size) {
        bytes.addAndGet(size);
    }

    /** Never goes below zero, so files that were on disk before counting began cannot make it negative. */
    public final void remove(long size) {
        long current;
        do {
            current = bytes.get();
        } while (!bytes.compareAndSet(current, Math.max(0L, current - size)));
    }

    public final long get() {
        return bytes.get();
    }
}
