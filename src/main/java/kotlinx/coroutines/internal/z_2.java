package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

/** Installs and restores a context's thread-local elements on the current thread. */
public final class z_2 {

    /** The value meaning the context has no thread-local elements. */
    public static final Object a = ThreadContextKt.NO_THREAD_ELEMENTS;

    private z_2() {
    }

    /** Installs the context's thread-local elements; returns the values to restore. */
    public static Object c(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    /** Puts back the values c returned. */
    public static void a(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
