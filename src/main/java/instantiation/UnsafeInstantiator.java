/*
 * Calls a reflected allocation method on the object given with it, passing the requested class,
 * and casts the result to T without a check.
 */
package instantiation;

import allocation.AvatarStackHelper;

import java.lang.reflect.Method;

/** Creates instances without running a constructor, through sun.misc.Unsafe.allocateInstance. */
public final class UnsafeInstantiator extends AvatarStackHelper {
    private final Method allocateInstance;
    private final Object unsafe;

    public UnsafeInstantiator(Method allocateInstance, Object unsafe) {
        this.allocateInstance = allocateInstance;
        this.unsafe = unsafe;
    }

    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        // Method.invoke wraps any exception thrown inside the call in an
        // InvocationTargetException.
        return (T) allocateInstance.invoke(unsafe, c);
    }
}
