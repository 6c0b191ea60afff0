package app.mapconstructors;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentHashMap;

/** Gson's default for a field declared as a ConcurrentMap: a new, empty ConcurrentHashMap. */
public final class ConcurrentHashMapConstructor implements ObjectConstructor<Object> {
    /** The constructor factory that chose this default. */
    public final Object owner;

    public ConcurrentHashMapConstructor(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new ConcurrentHashMap<Object, Object>();
    }
}
