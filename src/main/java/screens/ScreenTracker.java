/*
 * Logs a Firebase Analytics screen_view event through one shared instance; the activity passed in
 * supplies both the analytics client and the fallback screen class.
 */
package screens;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports which screen is shown. */
public final class ScreenTracker {

    private static final ScreenTracker INSTANCE = new ScreenTracker();

    private ScreenTracker() {
    }

    public static ScreenTracker getInstance() {
        return INSTANCE;
    }

    /** A screen view of [screenName]; [screenClass] defaults to the activity's class name. */
    public void trackScreen(Activity activity, String screenName, String screenClass) {
        // Without an activity neither the client nor the class name can be had, so nothing is
        // logged.
        if (activity == null) return;
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS,
                screenClass != null ? screenClass : activity.getClass().getSimpleName());
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
