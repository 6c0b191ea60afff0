package analytics;

import android.app.Activity;
import android.os.Bundle;

import analytics2.EventTracker;

/**
 * Screen, event and file-source reporting for the first variant's screens.
 */
public final class AnalyticsManager {

    private static volatile AnalyticsManager instance;

    /** The name of the event a screen is reporting; screens set it before logging the event. */
    private String eventName;

    private AnalyticsManager() {
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    /** A named event with optional parameters. */
    public void logEvent(Activity activity, String name, Bundle params) {
        EventTracker.logEvent(name, params);
    }

    public void trackEvent(Activity activity, String name, Bundle params) {
        EventTracker.logEvent(name, params);
    }

    /** A screen view: reported as "screen_view" with the screen's name. */
    public void trackScreen(Activity activity, String screenName, Bundle params) {
        Bundle bundle = params == null ? new Bundle() : new Bundle(params);
        bundle.putString("screen_name", screenName);
        if (activity != null) {
            bundle.putString("screen_class", activity.getClass().getSimpleName());
        }
        EventTracker.logEvent("screen_view", bundle);
    }

    /** Which storage a previewed file came from. */
    public static void trackFileSource(String fileId, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("file_id", fileId);
        bundle.putString("source", source);
        EventTracker.logEvent("file_source", bundle);
    }
}
