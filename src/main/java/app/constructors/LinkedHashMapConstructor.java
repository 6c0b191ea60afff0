package app.constructors;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashMap;

/** Gson's default for a Map whose keys are not strings: a new, empty LinkedHashMap. */
public final class LinkedHashMapConstructor implements ObjectConstructor<Object> {
    /** The constructor factory that chose this default. */
    public final Object owner;

    public LinkedHashMapConstructor(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new LinkedHashMap<Object, Object>();
    }
}
