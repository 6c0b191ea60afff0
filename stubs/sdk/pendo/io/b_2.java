// Stand-in for a Pendo SDK helper: hands values to the caller's actions.
package sdk.pendo.io;

import kotlin.jvm.functions.Function1;

public final class b_2 {

    private b_2() {
    }

    /** Hands the value to the caller's function. */
    public static void a(Object value, Function1<Object, Object> action) {
        action.invoke(value);
    }
}
