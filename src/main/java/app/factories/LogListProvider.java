/*
 * Supplies log batches from a pooled source and builds empty ArrayLists for Gson. The shared
 * instance from getInstance wraps a PublishSubject. a() needs source to be an r1_2 and returns its
 * f() result.
 */
package app.factories;

import com.bugfender.sdk.p0;
import com.bugfender.sdk.r1_2;
import com.google.gson.internal.ObjectConstructor;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import app.core.session.LogBatch;

public final class LogListProvider implements p0, ObjectConstructor {
    public static LogListProvider instance;
    public final Object source;


    public LogListProvider(Object logPool) {
        source = logPool;
    }


    public static LogListProvider getInstance() {
        if (instance == null) {
            synchronized (LogListProvider.class) {
                if (instance == null) {
                    instance = new LogListProvider();
                }
            }
        }

        return instance;
    }

    public LogListProvider() {
        this.source = PublishSubject.create();
    }


    @Override
    public final LogBatch a() {
        return ((r1_2) this.source).f();
    }

    @Override
    public final Object construct() {
        // A fresh list on each call, so deserialized collections never share storage.
        return new ArrayList();
    }
}
