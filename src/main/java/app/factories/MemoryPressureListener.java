/*
 * Reacts to a memory-pressure signal by queueing a system log entry on the given executor, and
 * builds empty TreeSets for Gson. a() expects source to be a LoggerCore. The shared instance from
 * getInstance holds a PublishSubject there instead.
 */
package app.factories;

import com.bugfender.sdk.b1$c;
import com.google.gson.internal.ObjectConstructor;

import io.reactivex.subjects.PublishSubject;

import java.util.TreeSet;
import java.util.concurrent.ThreadPoolExecutor;

import app.core.session.LogCategory;
import app.core.session.LoggerCore;

public final class MemoryPressureListener implements b1$c, ObjectConstructor {
    public static volatile MemoryPressureListener instance;
    public final Object source;
    /** The bus when this is the shared instance (its source is then this subject), else null. */
    public PublishSubject<Object> subject;

    public static MemoryPressureListener getInstance() {
        if (instance == null) {
            synchronized (MemoryPressureListener.class) {
                if (instance == null) {
                    instance = new MemoryPressureListener();
                }
            }
        }

        return instance;
    }

    public MemoryPressureListener(Object loggerCore) {
        source = loggerCore;
    }

    public MemoryPressureListener() {
        source = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.source;
    }

    @Override
    public final void a(ThreadPoolExecutor executor, boolean lowMemory) {
        LoggerCore loggerCore = ((LoggerCore) this.source);
        LogCategory logCategory = LogCategory.SYSTEM;
        // The LoggerCore builds and wraps the entry, which is then submitted rather than run
        // inline, so the calling thread returns at once and the work runs on one of the executor's
        // threads.
        executor.submit(loggerCore.enqueue(loggerCore.createEntry(logCategory, "bf_log_memory_pressure", "Bugfender received a memory warning. New incoming logs will be discarded until the logs pending to be processed are reduced.")));
    }

    public final Object construct() {
        // Elements must be mutually comparable, because a TreeSet keeps them ordered.
        return new TreeSet();
    }

}
