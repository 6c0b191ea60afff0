/*
 * Feeds logcat entries into a LoggerCore. forward maps each entry's level, lets the interceptor
 * edit or drop the entry, and logs whatever remains. a starts a FileViewModel task on the
 * executor, with an AnswerService built around this object as its callback, and schedules a
 * repeating job. The two constructors store different kinds of value in the loosely typed fields,
 * and each method casts them to the kind it expects.
 */
package app.core.session;

import app.answers.AnswerService;
import app.logcat.LogcatMessage;
import com.bugfender.sdk.logcat.LogcatInterceptor;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class LogcatUploader implements com.bugfender.sdk.i1 {

    public final Serializable header;
    public final Object sink;
    public final Object executor;

    public Object future;
    public final int capacity;

    /**
     * The submitted task's Future replaces future; the scheduled job first runs one minute after
     * this call and then every five minutes.
     */
    @Override
    public final void a(final LogcatInterceptor interceptor) {
        AnswerService logSink = new AnswerService(this, interceptor, 3);
        FileViewModel task = new FileViewModel((String) header);
        task.callback = logSink;

        future = ((ExecutorService) executor).submit(task);
        Executors.newSingleThreadScheduledExecutor()
                .scheduleWithFixedDelay(new androidx.appcompat.widget.i_2(7, this, task), 1, 5, TimeUnit.MINUTES);
    }

    /**
     * Builds a byte header whose first byte is 64, one v per entry holding its index and e, and an
     * offset table with runningTaskCount slots. Slots found in tagIds get offsets stepping by 16,
     * and the others get -1. Example: 3 slots, tagIds {0, 2} and 2 entries give offsets [0, -1,
     * 16] and len 3*4 + 84 + 2*16 = 128.
     */
    public LogcatUploader(final List entries, final HashSet tagIds, final int runningTaskCount) {
        this.header = new byte[64];
        this.capacity = runningTaskCount;
        ((byte[]) this.header)[0] = 64;
        this.future = new androidx.core.view.v[entries.size()];

        final int size = entries.size();
        for (int i = 0; i < size; i++) {
            final com.google.android.material.color.d_2 entry =
                    (com.google.android.material.color.d_2) entries.get(i);
            androidx.core.view.v[] argv = (androidx.core.view.v[]) this.future;

            final int argv2 = entry.e;
            argv[i] = new androidx.core.view.v(i, argv2);
        }
        this.executor = new int[runningTaskCount];
        int n = 0;
        // The index is a short so it matches the short keys of tagIds
        for (short i = 0; i < runningTaskCount; i++) {
            if (tagIds.contains(i)) {
                ((int[]) this.executor)[i] = n;
                n += 16;
            } else {
                ((int[]) this.executor)[i] = -1;
            }
        }
        int len = ((int[]) executor).length * 4 + 84;
        len += ((androidx.core.view.v[]) this.future).length * 16;
        sink = new com.google.android.material.color.g_2((short) 513, (short) 84, len);
    }

    public static void forward(
            final LogcatUploader sink, final LogEntry log, final LogcatInterceptor interceptor) {
        // Entries whose tag starts with BF/ are dropped before they reach the interceptor.
        if (log.tag.startsWith("BF/")) {
            return;
        }
        final LogLevel level;

        switch (log.level) {
            case VERBOSE:
                level = LogLevel.Trace;
                break;
            case INFO:
                level = LogLevel.Info;
                break;
            case WARNING:
                level = LogLevel.Warning;
                break;
            case ERROR:
                level = LogLevel.Error;
                break;
            case WTF:
                level = LogLevel.Fatal;
                break;
            // Any level not listed above is logged as Debug.
            default:
                level = LogLevel.Debug;
        }

        final LogcatMessage updated = interceptor.intercept(new LogcatMessage(level, log.tag, log.message));
        // A null result from the interceptor drops the entry.
        if (updated != null) {
            LoggerCore logger = (LoggerCore) sink.sink;
            final LogCategory category = LogCategory.fromLevel(updated.level);

            logger.log(0, "logcat", "Logcat", category, updated.tag, updated.message);
        }
    }

    /**
     * capacity gets the current process id, and future stays null until a runs.
     */
    public LogcatUploader(String header, LoggerCore sink, ExecutorService executor) {
        this.future = null;
        this.header = header;
        this.sink = sink;
        this.capacity = android.os.Process.myPid();
        this.executor = executor;
    }
}
