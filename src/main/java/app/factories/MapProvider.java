/*
 * Supplies log batches from a pooled source and builds maps for Gson. a() casts source to r1_2 and
 * returns its d() result. getInstance lazily creates one shared instance whose source and subject
 * are the same PublishSubject.
 */
package app.factories;

import com.bugfender.sdk.p0;
import com.bugfender.sdk.r1_2;
import com.google.gson.internal.ObjectConstructor;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.ConcurrentSkipListMap;

import app.core.session.LogBatch;

public final class MapProvider implements p0, ObjectConstructor {
    public static volatile MapProvider instance;
    public final Object source;
    /** The bus when this is the shared instance (its source is then this subject), else null. */
    public PublishSubject<Object> subject;


    public MapProvider(Object logPool) {
        source = logPool;
    }

    public static MapProvider getInstance() {
        if (instance == null) {
            synchronized (MapProvider.class) {
                if (instance == null) {
                    instance = new MapProvider();
                }
            }
        }

        return instance;
    }

    public MapProvider() {
        this.source = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.source;
    }

    @Override
    public final LogBatch a() {
        return ((r1_2) this.source).d();
    }

    public final Object construct() {
        // A sorted, thread-safe map: entries iterate in key order, and concurrent reads and writes
        // need no external locking.
        return new ConcurrentSkipListMap();
    }
}
