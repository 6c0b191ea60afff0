// Stand-in for the Pendo SDK's (shaded OkHttp) listener factory that hands one listener to every call.
package sdk.pendo.io.z2;

import sdk.pendo.io.y2.e_2;
import sdk.pendo.io.y2.r_2;

public final class b_2 {

    private b_2() {
    }

    public static r_2 c(r_2 listener, e_2 call) {
        if (listener != null) {
            listener.callStart(call);
        }
        return listener;
    }
}
