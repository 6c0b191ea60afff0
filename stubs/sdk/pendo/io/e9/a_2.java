// Stand-in for a Pendo SDK helper: runs the caller's tests and actions on values, and flags JSON payloads.
package sdk.pendo.io.e9;

import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {

    private a_2() {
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
    public static void b(Object value, Function1<Object, Object> action) {
        action.invoke(value);
    }

    /** Hands the value to the caller's function. */
    public static void c(Object value, Function1<Object, Object> action) {
        action.invoke(value);
    }

    /** Marks a JSON payload with a flag. */
    public static void e(JSONObject payload, Boolean flag) {
        if (payload == null) {
            return;
        }
        try {
            payload.put("flag", Boolean.TRUE.equals(flag));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
