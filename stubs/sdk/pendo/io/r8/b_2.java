// Stand-in for a Pendo SDK helper: runs the caller's tests and actions on values.
package sdk.pendo.io.r8;

import kotlin.jvm.functions.Function1;

public final class b_2 {

    private b_2() {
    }

    /** Tests the value with the caller's function. */
    public static boolean a(Object value, Function1<Object, Object> test) {
        return Boolean.TRUE.equals(test.invoke(value));
    }

    /** Tests the value with the caller's function. */
    public static boolean d(Object value, Function1<Object, Object> test) {
        return Boolean.TRUE.equals(test.invoke(value));
    }

    /** Hands the value to the caller's function. */
    public static void f(Object value, Function1<Object, Object> action) {
        action.invoke(value);
    }

    /** Hands the value to the caller's function. */
    public static void g(Object value, Function1<Object, Object> action) {
        action.invoke(value);
    }
}
