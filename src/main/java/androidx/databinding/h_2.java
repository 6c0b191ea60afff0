package androidx.databinding;

/**
 * The last-resort object allocator, used when no reflective way to create objects without calling
 * a constructor could be found: every request fails with the reason.
 */
public class h_2 extends allocation.AvatarStackHelper {
    @Override
    @SuppressWarnings("rawtypes")
    public Object newInstance(Class type) throws Exception {
        throw new UnsupportedOperationException("Cannot allocate " + type
                + ": no way to create objects without calling a constructor is available on this runtime");
    }
}
