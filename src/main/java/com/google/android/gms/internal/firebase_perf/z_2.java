package com.google.android.gms.internal.firebase_perf;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/**
 * Small app objects told apart by kind: a result event posted on the app's buses (kind 24 for the
 * work-email lookup, 25 for the site login; s holds the result, X the failure), or, with kind 23,
 * Gson's constructor of an EnumSet field.
 */
public final class z_2 implements ObjectConstructor<Object> {

    /** What this object is for. */
    public final int kind;

    /** The result an event carries, or the owner that made the constructor. */
    public Object s;

    /** The declared type a constructor makes instances of. */
    public final Object A;

    /** The failure an event carries, or null. */
    public Throwable X;

    public z_2(int kind, Object result) {
        this.kind = kind;
        this.s = result;
        this.A = null;
    }

    public z_2(Object owner, Object type, int kind) {
        this.kind = kind;
        this.s = owner;
        this.A = type;
    }

    /** Marks the event as failed with error. */
    public void n(Throwable error) {
        this.X = error;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object construct() {
        Type type = (Type) A;
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + type);
    }
}
