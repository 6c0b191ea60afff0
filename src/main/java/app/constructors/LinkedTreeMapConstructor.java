package app.constructors;

import com.google.gson.internal.ObjectConstructor;

import com.google.gson.internal.LinkedTreeMap;

/** Gson's default for a Map with string (or unknown) keys: a new, empty LinkedTreeMap, as gson builds for JSON objects. */
public final class LinkedTreeMapConstructor implements ObjectConstructor<Object> {
    /** The constructor factory that chose this default. */
    public final Object owner;

    public LinkedTreeMapConstructor(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new LinkedTreeMap<Object, Object>();
    }
}
