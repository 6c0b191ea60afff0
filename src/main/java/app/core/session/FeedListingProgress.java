/*
 * Runs one send of stored batches. It reads up to BATCH_LIMIT + offset of the latest records from
 * config.d() when there is no sessionId, or from config.f() when there is one, and skips the first
 * offset records. It sends the rest, then deletes the files read. Any exception comes back inside
 * the result rather than being thrown.
 */
package app.core.session;

import java.util.concurrent.Callable;

import io.sentry.b2_2;

/**
 * Sends stored batches through the logger's transport: without a session id the stored sessions,
 * with one the stored logs of that session. Sent files are deleted.
 */
public final class FeedListingProgress implements Callable<FeedListingType> {
    public static final int BATCH_LIMIT = 50;

    public final com.bugfender.sdk.r1_2 config;
    public final LoggerCore.Transport transport;
    public final String sessionId;
    public final int offset;

    public FeedListingProgress(com.bugfender.sdk.r1_2 config, LoggerCore.Transport transport) {
        this(config, transport, null, 0);
    }

    public FeedListingProgress(com.bugfender.sdk.r1_2 config, LoggerCore.Transport transport, String sessionId, int offset) {
        this.config = config;
        this.transport = transport;
        this.sessionId = sessionId;
        this.offset = offset;
    }

    @Override
    public FeedListingType call() {
        LogBatch batch = sessionId == null ? config.d() : config.f();
        try {
            b2_2 read = batch.readLatest(BATCH_LIMIT + offset);
            // Needs more than offset records; for example, offset 50 with 50 read leaves nothing
            // to send, so success is reported.
            if (read == null || read.records == null || read.records.size() <= offset) {
                return new FeedListingType(null);
            }
            transport.send(sessionId == null ? "sessions" : sessionId, read.records.subList(offset, read.records.size()));
            // If send throws, the delete is skipped and the files stay on disk.
            batch.deleteFiles(read.files);
            return new FeedListingType(null);
        } catch (Exception e) {
            return new FeedListingType(e);
        }
    }
}
