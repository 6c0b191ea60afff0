package allocation;

/**
 * Base of the instantiators that create objects without calling a constructor (Gson's fallback
 * for classes without a no-args constructor); each subclass uses one platform mechanism.
 */
public abstract class AvatarStackHelper {

    /** A new, uninitialised instance of {@code c}. */
    public abstract <T> T newInstance(Class<T> c) throws Exception;
}
