// Stand-in for the Pendo SDK's (shaded Rhino) adapter runner: runs a script in a fresh scope.
package external.sdk.pendo.io.mozilla.javascript;

public final class JavaAdapter {

    private JavaAdapter() {
    }

    public static Object a(Script script, Context context) {
        return script.exec(context, context.initStandardObjects());
    }
}
