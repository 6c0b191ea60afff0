package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The analytics client the reply screens log their events to. */
public final class AnalyticsManager {

    public static final AnalyticsManager instance = new AnalyticsManager();

    /** The app's analytics client, made when the application started. */
    public final FirebaseAnalytics tracker;

    private AnalyticsManager() {
        tracker = FirebaseAnalytics.getInstance(base.AppContext.context);
    }
}
