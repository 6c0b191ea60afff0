package app.mapconstructors;

import com.google.gson.internal.ObjectConstructor;

import java.util.TreeMap;

/** Gson's default for a field declared as a SortedMap: a new, empty TreeMap. */
public final class TreeMapConstructor implements ObjectConstructor<Object> {
    /** The constructor factory that chose this default. */
    public final Object owner;

    public TreeMapConstructor(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new TreeMap<Object, Object>();
    }
}
