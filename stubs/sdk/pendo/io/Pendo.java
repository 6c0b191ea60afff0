// Stand-in for the Pendo SDK's entry point: no network; sessions are tracked locally.
package sdk.pendo.io;

import sdk.pendo.io.logging.PendoLogger;

public final class Pendo {

    private Pendo() {
    }

    /** Ends the current session, if any. */
    public static void endSession() {
        a_2 state = a_2.getCurrent();
        if (state != null && state.getSession().active) {
            a_2.l(state.getSession(), false);
            PendoLogger.d("Session ended for", state.getSession().visitorId);
        }
    }
}
