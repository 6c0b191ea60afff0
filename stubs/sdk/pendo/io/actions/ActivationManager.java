// Stand-in for the Pendo SDK's guide activation: the events that may show a guide, and the caller's actions on values.
package sdk.pendo.io.actions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ActivationManager {

    private ActivationManager() {
    }

    /** The activation events a guide listens for. */
    public static final class ActivationEvents {
        private final Set<String> events;

        public ActivationEvents(Set<String> events) {
            this.events = Collections.unmodifiableSet(new HashSet<>(events));
        }

        public boolean contains(String event) {
            return events.contains(event);
        }

        public Set<String> getEvents() {
            return events;
        }
    }

    /** Hands the value to the caller's function. */
    public static void a(Object value, Function1<Object, Object> action) {
        action.invoke(value);
    }

    /** Hands the value to the caller's function. */
    public static void b(Object value, Function1<Object, Object> action) {
        action.invoke(value);
    }
}
