package instantiation;

import allocation.AvatarStackHelper;

import java.lang.reflect.Method;

/**
 * Creates instances without running their own constructor, through the hidden
 * ObjectStreamClass.newInstance(Class, int) of Android, with the constructor id of Object.
 */
public final class ObjectStreamInstantiator extends AvatarStackHelper {
    private final Method newInstance;
    private final int constructorId;

    public ObjectStreamInstantiator(Method newInstance, int constructorId) {
        this.newInstance = newInstance;
        this.constructorId = constructorId;
    }

    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        return (T) newInstance.invoke(null, c, constructorId);
    }
}
