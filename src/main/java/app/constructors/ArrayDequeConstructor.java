package app.constructors;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;

/** Gson's default for a field declared as a Queue: a new, empty ArrayDeque. */
public final class ArrayDequeConstructor implements ObjectConstructor<Object> {
    /** The constructor factory that chose this default. */
    public final Object owner;

    public ArrayDequeConstructor(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new ArrayDeque<Object>();
    }
}
