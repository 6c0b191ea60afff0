package z;

import android.util.TypedValue;

/** Per-thread scratch value for resource lookups. */
public final class n_2 {

    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private n_2() {
    }
}
