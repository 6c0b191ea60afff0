package app.core.session;

import app.factories.MemoryPressureListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The remote logger's core: keeps new log entries in memory, writes them to the on-disk batch store
 * (r1_2) and hands the stored batches to the upload tasks, which send through {@link #transport}.
 */
public final class LoggerCore {

    /** Tells whether the network can be reached. */
    public interface Connectivity {
        boolean isConnected();
    }

    /** Sends one batch of stored records (kind: "sessions", "logs" or a session id). */
    public interface Transport {
        void send(String kind, List records) throws Exception;
    }

    /** The pool of the log intake; its executor may be absent. */
    public static final class Pool {
        public ThreadPoolExecutor executor;
    }

    /** One log entry as stored in a batch. */
    public static final class Entry {
        public final Date date = new Date();
        public final String thread = Thread.currentThread().getName();
        public int line;
        public String method;
        public String file;
        public final LogCategory category;
        public final String tag;
        public final String message;
        public final String sessionId;

        public Entry(LogCategory category, String tag, String message, String sessionId) {
            this.category = category;
            this.tag = tag;
            this.message = message;
            this.sessionId = sessionId;
        }
    }

    /** Buffered entries are written to the store once this many are waiting. */
    public static final int FLUSH_SIZE = 20;

    public final com.bugfender.sdk.r1_2 config;
    public final Transport transport;
    public final Connectivity connectivity;
    /** Remote state: null until the server answered; REJECTED stops sending. */
    public MemoryState remoteState;
    /** Last state reported to the state listener. */
    public MemoryState removeSelfFrames;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ExecutorService flushExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    public final Pool pool = new Pool();
    public final ThrottledExecutor throttledExecutor;
    public final UploadTimer uploadTimer = new UploadTimer();
    public final List<Entry> buffer = new ArrayList<>();
    public final String sessionId = UUID.randomUUID().toString();

    /** The log batch store (config.f()), read by the upload tasks. */
    public final LogBatch storage;
    /** The log batch store the size limit applies to (the same store). */
    public final LogBatch logStore;
    /** Largest size in bytes the stored logs may take. */
    public final long uploadSettings;
    /** Running size of the stored logs. */
    public final FeedItem uploadState;

    public LoggerCore(com.bugfender.sdk.r1_2 config, Transport transport, com.bugfender.sdk.a2_2 network, long maxBytes) {
        this.config = config;
        this.transport = transport;
        this.connectivity = network::a;
        this.storage = config.f();
        this.logStore = config.f();
        this.uploadSettings = maxBytes;
        this.uploadState = config.f().sizeTracker;
        this.pool.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        this.throttledExecutor = new ThrottledExecutor(pool.executor, new MemoryPressureListener(this));
    }

    public final Entry createEntry(LogCategory category, String tag, String message) {
        return new Entry(category, tag, message, sessionId);
    }

    /** Adds the entry to the buffer; a full buffer is written to the store. */
    public final Callable<Boolean> enqueue(final Entry entry) {
        return () -> {
            int size;
            synchronized (buffer) {
                buffer.add(entry);
                size = buffer.size();
            }
            if (size >= FLUSH_SIZE) {
                flushBuffer();
            }
            return true;
        };
    }

    public final void log(int line, String method, String file, LogCategory category, String tag, String message) {
        Entry entry = createEntry(category, tag, message);
        entry.line = line;
        entry.method = method;
        entry.file = file;
        throttledExecutor.submit(enqueue(entry));
    }

    /** Writes the buffered entries to the store. */
    public final void flushBuffer() {
        List<Entry> entries;
        synchronized (buffer) {
            entries = new ArrayList<>(buffer);
            buffer.clear();
        }
        for (Entry entry : entries) {
            storage.write(entry);
        }
    }

    /** Writes the buffer and closes the current log file so it can be sent. */
    public final Future submitPending() {
        return executor.submit(() -> {
            flushBuffer();
            storage.rotate();
            return new FeedListingType(null);
        });
    }

    /** Closes the current session file and sends the stored sessions. */
    public static Future submitSession(final LoggerCore core) {
        return core.executor.submit(() -> {
            core.config.d().rotate();
            return new FeedListingProgress(core.config, core.transport).call();
        });
    }

    /** The rotated log files waiting to be sent, oldest first. */
    public final SortedList pendingEntries() {
        File[] files = storage.directory.listFiles((dir, name) -> name.startsWith(storage.filePrefix + "-"));
        return new SortedList(files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files)));
    }
}
