package app.constructors;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentSkipListMap;

/** Gson's default for a field declared as a ConcurrentNavigableMap: a new, empty ConcurrentSkipListMap. */
public final class ConcurrentSkipListMapConstructor implements ObjectConstructor<Object> {
    /** The constructor factory that chose this default. */
    public final Object owner;

    public ConcurrentSkipListMapConstructor(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap<Object, Object>();
    }
}
