// Stand-in for the Pendo SDK's (shaded Rhino) script scope: named properties.
package external.sdk.pendo.io.mozilla.javascript;

public interface Scriptable {

    Object get(String name);

    void put(String name, Object value);
}
