// Stand-in for the Pendo SDK's (shaded Rhino) compiled script.
package external.sdk.pendo.io.mozilla.javascript;

public interface Script {
    Object exec(Context context, Scriptable scope);
}
