package app.creators;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

/**
 * Builds instances through an InstanceCreator registered with Gson: kind 0 for a creator
 * registered for the exact generic type, kind 1 for one registered for the raw class. Either way
 * the creator is asked for the full type.
 */
public final class InstanceCreatorConstructor implements ObjectConstructor<Object> {
    public final InstanceCreator creator;
    public final Type type;
    public final int kind;

    public InstanceCreatorConstructor(InstanceCreator creator, Type type, int kind) {
        this.creator = creator;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return creator.createInstance(type);
    }
}
