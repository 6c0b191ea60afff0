package app.support;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Builds instances through a type's own no-arg constructor (already made accessible by the
 * owner); kind is the owner's role number and owner the constructor factory that made it.
 */
public final class DelegatingConstructor implements ObjectConstructor<Object> {
    public final int kind;
    public final Object owner;
    private final Constructor<?> constructor;

    public DelegatingConstructor(int kind, Object owner, AccessibleObject constructor) {
        this.kind = kind;
        this.owner = owner;
        this.constructor = (Constructor<?>) constructor;
    }

    @Override
    public Object construct() {
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
