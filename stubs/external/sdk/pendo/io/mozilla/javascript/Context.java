// Stand-in for the Pendo SDK's (shaded Rhino) script context: no script engine here; it runs script objects given to it.
package external.sdk.pendo.io.mozilla.javascript;

import java.util.HashMap;
import java.util.Map;

public class Context {

    /** A scope that keeps its properties in a map. */
    public static class MapScope implements Scriptable {
        private final Map<String, Object> properties = new HashMap<>();

        @Override
        public synchronized Object get(String name) {
            return properties.get(name);
        }

        @Override
        public synchronized void put(String name, Object value) {
            properties.put(name, value);
        }
    }

    public Scriptable initStandardObjects() {
        return new MapScope();
    }

    public <T> T call(ContextAction<T> action) {
        return action.run(this);
    }

    /** Calls the function with this context. */
    public static Object a(Callable function, Scriptable scope, Scriptable thisObject, Object[] args, Context context) {
        return function.call(context, scope, thisObject, args);
    }
}
