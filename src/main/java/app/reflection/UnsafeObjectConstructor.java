/*
 * Implements Gson's ObjectConstructor by having UnsafeAllocator create a bare instance of rawType,
 * so field initializers never run and fields hold JVM defaults until Gson fills them. Any
 * exception from allocation is rethrown as a RuntimeException.
 */
package app.reflection;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;

/**
 * The last resort of the constructor factory: allocates the type without running any constructor.
 */
public final class UnsafeObjectConstructor implements ObjectConstructor<Object> {
    public final Object owner;
    private final Class<?> rawType;
    private final Type type;

    public UnsafeObjectConstructor(Object owner, Class<?> rawType, Type type) {
        this.owner = owner;
        this.rawType = rawType;
        this.type = type;
    }

    @Override
    public Object construct() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(rawType);
        } catch (Exception e) {
            // The message names type rather than rawType, so generic arguments show, e.g.
            // java.util.List<java.lang.String> instead of java.util.List.
            throw new RuntimeException("Unable to create instance of " + type
                    + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }
}
