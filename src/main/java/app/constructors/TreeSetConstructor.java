package app.constructors;

import com.google.gson.internal.ObjectConstructor;

import java.util.TreeSet;

/** Gson's default for a field declared as a SortedSet: a new, empty TreeSet. */
public final class TreeSetConstructor implements ObjectConstructor<Object> {
    /** The constructor factory that chose this default. */
    public final Object owner;

    public TreeSetConstructor(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new TreeSet<Object>();
    }
}
