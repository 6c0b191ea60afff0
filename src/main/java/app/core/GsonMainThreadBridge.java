/*
 * Wraps one object chosen by the constructor: a main-thread Handler (mode 1), a subject (any other
 * mode, including mode 0 from `getInstance`), or a `GsonWrapper`. The serialize and deserialize
 * methods act as a Gson context. They go through the wrapper's Gson with in-memory tree writers
 * and readers, so they need the `GsonWrapper` constructor. `a(Runnable)` needs mode 1, while `a()`
 * works with any target.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.bugfender.sdk.m1_2;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import jsontree.GsonWrapper;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;

public final class GsonMainThreadBridge
        implements m1_2,
                JsonSerializationContext,
                JsonDeserializationContext {

    public final Object object;

    public static GsonMainThreadBridge getInstance() {
        if (instance == null) {
            synchronized(GsonMainThreadBridge.class) {
                if (instance == null) {
                    instance = new GsonMainThreadBridge(0);
                }
            }
        }
        return instance;
    }

    // Mode 1 holds a main-thread handler; any other mode holds an event subject.
    public GsonMainThreadBridge(int mode) {
        if (mode != 1) {
            object = PublishSubject.create();
            return;
        }
        object = new Handler(Looper.getMainLooper());
    }

    public GsonMainThreadBridge(GsonWrapper gsonWrapper) {
        object = gsonWrapper;
    }

    @Override
    public JsonElement serialize(
            Object obj,
            Type type
    ) {
        final GsonWrapper gsonWrapper =
                (GsonWrapper) object;
        final Gson mapper = gsonWrapper.mapper;
        // The writer builds a `JsonElement` tree in memory instead of text, and `get()` returns
        // that tree.
        final JsonTreeWriter writer = new JsonTreeWriter();
        // Passing the explicit type keeps generic parameters. The one-argument overload uses the
        // runtime class instead, so a `List<String>` is handled as a raw `ArrayList`.
        mapper.toJson(
                obj,
                type,
                writer
        );
        return writer.get();
    }

    @Override
    public JsonElement serialize(
            Object obj
    ) {
        final GsonWrapper gsonWrapper =
                (GsonWrapper) object;
        final Gson mapper = gsonWrapper.mapper;
        JsonElement result;
        // Null maps to JsonNull, because `getClass()` cannot be called on null.
        if (obj == null) {
            result = JsonNull.INSTANCE;
        } else {
            final JsonTreeWriter writer = new JsonTreeWriter();
            mapper.toJson(
                    obj,
                    obj.getClass(),
                    writer
            );
            result = writer.get();
        }
        return result;
    }

    @Override
    public Object deserialize(
            JsonElement ins,
            Type type
    ) {
        final GsonWrapper gsonWrapper =
                (GsonWrapper) object;
        final Gson mapper = gsonWrapper.mapper;
        // A null element yields null without calling Gson.
        return ins == null ? null : mapper.fromJson(
                new JsonTreeReader(ins),
                type
        );
    }

    /**
     * The runnable is queued to run later on the main thread, even if the caller is already on it.
     * Only mode 1 makes this cast succeed.
     */
    @Override
    public void a(Runnable runnable) {
        ((Handler) object).post(runnable);
    }

    @Override
    public boolean a() {
        // Reports whether the caller runs on the main looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static
    GsonMainThreadBridge instance;

}
