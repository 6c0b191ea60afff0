// Stand-in for the Pendo SDK's (shaded Rhino) callable script function.
package external.sdk.pendo.io.mozilla.javascript;

public interface Callable {
    Object call(Context context, Scriptable scope, Scriptable thisObject, Object[] args);
}
