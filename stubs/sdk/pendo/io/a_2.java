// Stand-in for the Pendo SDK's internal state: no server; the setup result and the session are kept locally.
package sdk.pendo.io;

import sdk.pendo.io.models.SessionData;

public final class a_2 {

    private static volatile a_2 current;
    private final SessionData session = new SessionData();

    /** Becomes the current instance. */
    public a_2() {
        current = this;
    }

    public static a_2 getCurrent() {
        return current;
    }

    public SessionData getSession() {
        return session;
    }

    /** Reports the setup result to the callback. */
    public static void c(PendoPhasesCallbackInterface callback, Boolean success) {
        if (callback == null) {
            return;
        }
        if (Boolean.TRUE.equals(success)) {
            callback.onInitComplete();
        } else {
            callback.onInitFailed();
        }
    }

    /** Reports a failed setup to the callback when the result is false. */
    public static void n(PendoPhasesCallbackInterface callback, Boolean success) {
        if (callback != null && !Boolean.TRUE.equals(success)) {
            callback.onInitFailed();
        }
    }

    /** Sets the session's visitor. */
    public static void j(SessionData session, String visitorId) {
        session.visitorId = visitorId;
    }

    /** Sets whether the session is active. */
    public static void l(SessionData session, Boolean active) {
        session.active = Boolean.TRUE.equals(active);
    }
}
