package instantiation;

import allocation.AvatarStackHelper;

import java.lang.reflect.Method;

/**
 * Creates instances without running their own constructor, through the hidden
 * ObjectInputStream.newInstance(Class, Class) of older Android, running Object's constructor.
 */
public final class ObjectInputStreamInstantiator extends AvatarStackHelper {
    private final Method newInstance;

    public ObjectInputStreamInstantiator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        return (T) newInstance.invoke(null, c, Object.class);
    }
}
