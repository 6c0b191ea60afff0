// Stand-in for the Pendo SDK's (shaded Rhino) work run with a script context.
package external.sdk.pendo.io.mozilla.javascript;

public interface ContextAction<T> {
    T run(Context context);
}
