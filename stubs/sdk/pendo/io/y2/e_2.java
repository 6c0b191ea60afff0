// Stand-in for the Pendo SDK's (shaded OkHttp) call.
package sdk.pendo.io.y2;

public interface e_2 {
    /** The URL requested. */
    String a();
}
