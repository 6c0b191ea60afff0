/*
 * A Callable pass over the entries: each file is read whole in the default charset, sent as "logs"
 * lines, then deleted through the storage; the result wraps null, or the exception that ended the
 * pass.
 */
package app.core.session;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Sends the pending log files, oldest first, through the transport; each sent file is deleted. */
public final class AnswerDetailViewModel implements Callable<FeedListingType> {
    public final LoggerCore.Transport transport;
    public final LogBatch storage;
    public final SortedList entries;

    public AnswerDetailViewModel(LoggerCore.Transport transport, LogBatch storage, SortedList entries) {
        this.transport = transport;
        this.storage = storage;
        this.entries = entries;
    }

    @Override
    public FeedListingType call() {
        try {
            for (File file : entries) {
                List<String> lines = Files.readAllLines(file.toPath(), Charset.defaultCharset());
                if (!lines.isEmpty()) {
                    transport.send("logs", lines);
                }
                // Empty files are deleted unsent; on any failure earlier files are already deleted
                // and later ones stay for the next call.
                storage.deleteFiles(Collections.singletonList(file));
            }
            return new FeedListingType(null);
        } catch (Exception e) {
            return new FeedListingType(e);
        }
    }
}
