// Stand-in for a Pendo SDK helper: hands values to the caller's actions.
package sdk.pendo.io.j8;

import kotlin.jvm.functions.Function1;

public final class d_2 {

    private d_2() {
    }

    /** Hands the value to the caller's function. */
    public static void c(Object value, Function1<Object, Object> action) {
        action.invoke(value);
    }
}
