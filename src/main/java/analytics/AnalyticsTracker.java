package analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import analytics2.AnalyticsEvent;
import analytics2.EventTracker;
import app.config.AppConfigStore;
import base.AppContext;

/**
 * The first variant's reporting entry: screen views, app events, share and favourite actions
 * (sent through the app's analytics loggers), plus the app preferences those screens read.
 */
public final class AnalyticsTracker {

    private static volatile AnalyticsTracker instance;

    /** The app's preferences ("simpplr_prefs"); read lazily so the application context is set. */
    public final Object preferences;

    private AnalyticsTracker() {
        preferences = AppContext.context.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE);
    }

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    /** Whether native video upload is on (the "nativeVideoEnabled" preference, off when unset). */
    public boolean isEnabled() {
        return ((SharedPreferences) preferences).getBoolean("nativeVideoEnabled", false);
    }

    public static AnalyticsTracker getSharedInstance() {
        return getInstance();
    }

    public void trackScreen(Activity activity, String screenName, Bundle params) {
        AnalyticsManager.getInstance().trackScreen(activity, screenName, params);
    }

    /** Logs the named event with params (or none) and the signed-in user's id. */
    public void logEvent(Activity activity, String eventName, Bundle params) {
        app.analytics.AnalyticsTracker.getInstance().logEvent(activity, eventName, params);
    }

    public static void track(AnalyticsEvent event, JSONObject properties) {
        EventTracker.track(event, properties);
    }

    public static void trackEvent(AnalyticsEvent event, JSONObject properties) {
        EventTracker.track(event, properties);
    }

    /** Logs the named event (e.g. "ShareFailure") with the signed-in user's id. */
    public void trackEvent(String eventName) {
        app.analytics.AnalyticsTracker.Companion.trackEvent(eventName);
    }

    /** An external share screen opened: what is shared and the feed state of the user. */
    public static void trackExternalShare(String contentType, String feedStatus) {
        app.analytics.AnalyticsTracker.Companion.logExternalShareOpen(contentType, feedStatus);
    }

    /** "Share" or "Close" on the external share screen. */
    public static void trackShareAction(String action) {
        app.analytics.AnalyticsTracker.Companion.logExternalShareAction(action);
    }

    /** The org's file upload policy ("none", "images" or anything else for all). */
    public static String getFileUploadAllowed() {
        return AppConfigStore.INSTANCE.isFileUploadAllowed();
    }

    public static String mapContentType(String typeName) {
        return app.analytics.AnalyticsTracker.Companion.toContentType(typeName);
    }

    /** Clears the analytics user properties after sign-out. */
    public void resetUser() {
        app.analytics.AnalyticsTracker.Companion.resetUserProperties();
    }

    public void logContentFavourite(String contentType, String contentId, boolean isFavourite) {
        app.analytics.AnalyticsTracker.Companion.logContentFavorite(contentType, contentId, isFavourite);
    }

    /** A vote cast on a feed poll. */
    public void trackVote() {
        app.analytics4.AnalyticsLogger.trackPollVote();
    }

    /** A site followed or unfollowed from a list. */
    public void logItemFavourite(String siteId, boolean isFavourite) {
        app.analytics.AnalyticsTracker.Companion.logSiteFavorite(siteId, isFavourite);
    }
}
