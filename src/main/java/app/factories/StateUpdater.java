/*
 * Mirrors memory state into a LoggerCore, stops its executors on shutdown, and builds
 * LinkedHashSets for Gson. The value callback stores a fresh copy of each MemoryState. The error
 * callback shuts everything down on ShutdownException; for any other error it makes sure a memory
 * state exists. The shared instance exposes one PublishSubject as source, subject and observable.
 */
package app.factories;

import com.bugfender.sdk.q_2;
import com.google.gson.internal.ObjectConstructor;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashSet;
import java.util.concurrent.ThreadPoolExecutor;

import app.core.session.LoggerCore;
import app.core.session.MemoryState;
import app.core.session.ShutdownException;

public final class StateUpdater implements q_2, ObjectConstructor {

    public static volatile StateUpdater instance;
    public final Object source;
    /** The bus when this is the shared instance (its source is then this subject), else null. */
    public PublishSubject<Object> subject;
    /** The same bus as subject. */
    public PublishSubject<Object> observable;


    public StateUpdater(Object loggerCore) {
        source = loggerCore;
    }

    public static StateUpdater getInstance() {
        if (instance == null) {
            synchronized (StateUpdater.class) {
                if (instance == null) {
                    instance = new StateUpdater();
                }
            }
        }

        return instance;
    }

    public StateUpdater() {
        this.source = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.source;
        this.observable = (PublishSubject<Object>) this.source;
    }


    @Override
    public final void a(Object value) {
        MemoryState memoryState = (MemoryState) value;
        LoggerCore loggerCore = (LoggerCore) source;
        // A null state is copied as not critical, no warning, level 0.
        boolean critical = memoryState == null ? false : memoryState.critical;
        int level = memoryState == null ? 0 : memoryState.level;
        boolean warning = memoryState == null ? false : memoryState.warning;
        // A new object is stored, so later changes to the incoming state do not reach the logger.
        // The constructor takes critical, then warning, then level.
        loggerCore.removeSelfFrames = new MemoryState(critical, warning, level);
    }

    @Override
    public final void a(Throwable error) {
        if (error instanceof ShutdownException) {
            LoggerCore loggerCore = (LoggerCore) source;
            ThreadPoolExecutor executor = loggerCore.pool.executor;
            // shutdown() stops new submissions but lets already queued tasks finish. The pool's
            // executor may not exist yet, which is why it is checked for null.
            if (executor != null) {
                executor.shutdown();
            }

            loggerCore.flushExecutor.shutdown();

            loggerCore.ioExecutor.shutdown();

        }else if (((LoggerCore) source).removeSelfFrames == null) {
            ((LoggerCore) source).removeSelfFrames = MemoryState.DEFAULT;
        }

    }

    @Override
    public final Object construct() {
        return new LinkedHashSet();
    }

}
