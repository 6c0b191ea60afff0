package app.constructors;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashSet;

/** Gson's default for a field declared as a Set: a new, empty LinkedHashSet (keeps insertion order). */
public final class LinkedHashSetConstructor implements ObjectConstructor<Object> {
    /** The constructor factory that chose this default. */
    public final Object owner;

    public LinkedHashSetConstructor(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new LinkedHashSet<Object>();
    }
}
