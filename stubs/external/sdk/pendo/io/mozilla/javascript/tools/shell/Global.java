// Stand-in for the Pendo SDK's (shaded Rhino) shell global scope.
package external.sdk.pendo.io.mozilla.javascript.tools.shell;

import external.sdk.pendo.io.mozilla.javascript.Context;

public class Global extends Context.MapScope {

    private boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    /** Sets the scope up for the context: it names itself as the global object. */
    public static Object a(Global global, Context context) {
        global.put("global", global);
        global.initialized = true;
        return global;
    }
}
