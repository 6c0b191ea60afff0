/*
 * Sends a completed sign-in to EventTracker as the "login" event, with the signed-in person's id
 * under "user_id".
 */
package analytics;

import app.core.session.SessionUtils;

import android.os.Bundle;

import analytics2.EventTracker;

/**
 * Session events: a completed sign-in is reported as the standard "login" event.
 */
public final class Analytics {

    private static volatile Analytics instance;

    private Analytics() {
    }

    public static Analytics getInstance() {
        if (instance == null) {
            synchronized (Analytics.class) {
                // This is checked again under the lock so that threads racing past the first null
                // check create only one instance.
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    public static void onLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", app.core.session.SessionUtils.getPeopleId());
        EventTracker.logEvent("login", bundle);
    }
}
