// Stand-in for a Pendo SDK helper: reports failed tasks and runs the caller's tests on values.
package sdk.pendo.io.g9;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;
import sdk.pendo.io.logging.PendoLogger;

public final class m_2 {

    private m_2() {
    }

    /** Logs a task that completed with a failure. */
    public static void c(Task<?> task) {
        if (task != null && !task.isSuccessful()) {
            PendoLogger.w(task.getException(), "Task failed");
        }
    }

    public static final class a_2 {

        private a_2() {
        }

        /** Tests the value with the caller's function. */
        public static boolean c(Object value, Function1<Object, Object> test) {
            return Boolean.TRUE.equals(test.invoke(value));
        }
    }
}
