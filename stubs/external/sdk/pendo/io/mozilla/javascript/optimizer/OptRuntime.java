// Stand-in for the Pendo SDK's (shaded Rhino) main-script runner: runs a script with its arguments in a fresh scope.
package external.sdk.pendo.io.mozilla.javascript.optimizer;

import external.sdk.pendo.io.mozilla.javascript.Context;
import external.sdk.pendo.io.mozilla.javascript.Script;
import external.sdk.pendo.io.mozilla.javascript.Scriptable;

public final class OptRuntime {

    private OptRuntime() {
    }

    public static Object a(String[] args, Script script, Context context) {
        Scriptable scope = context.initStandardObjects();
        scope.put("arguments", args.clone());
        return script.exec(context, scope);
    }
}
