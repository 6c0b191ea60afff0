package app.constructors;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;

/** Gson's default for any other Collection field: a new, empty ArrayList. */
public final class ArrayListConstructor implements ObjectConstructor<Object> {
    /** The constructor factory that chose this default. */
    public final Object owner;

    public ArrayListConstructor(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new ArrayList<Object>();
    }
}
