package app.core.session;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * Keeps the log store within its upload size limit before the upload: the oldest rotated files
 * are deleted while the tracked size is above maxBytes.
 */
public final class LogUploadTask implements Callable<Boolean> {
    public final com.bugfender.sdk.r1_2 config;
    public final LogBatch logStore;
    public final long maxBytes;
    public final FeedItem sizeTracker;

    public LogUploadTask(com.bugfender.sdk.r1_2 config, LogBatch logStore, long maxBytes, FeedItem sizeTracker) {
        this.config = config;
        this.logStore = logStore;
        this.maxBytes = maxBytes;
        this.sizeTracker = sizeTracker;
    }

    @Override
    public Boolean call() {
        File[] files = logStore.directory.listFiles((dir, name) -> name.startsWith(logStore.filePrefix + "-"));
        if (files == null) {
            return true;
        }
        SortedList sorted = new SortedList(new ArrayList<>(Arrays.asList(files)));
        for (File file : sorted) {
            if (sizeTracker.get() <= maxBytes) {
                break;
            }
            logStore.deleteFiles(Collections.singletonList(file));
        }
        return sizeTracker.get() <= maxBytes;
    }
}
