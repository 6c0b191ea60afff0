/*
 * Implements Crashlytics' AnalyticsEventLogger by passing each event's name and bundle unchanged
 * to a Firebase AnalyticsConnector, logged under the "clx" origin.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import io.reactivex.subjects.PublishSubject;

public final class FirebaseAnalyticsLogger implements AnalyticsEventLogger {
    public static FirebaseAnalyticsLogger instance;
    public final Object connector;

    public FirebaseAnalyticsLogger() {
        connector = PublishSubject.create();
    }

    public FirebaseAnalyticsLogger(AnalyticsConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void logEvent(String name, Bundle bundle) {
        ((AnalyticsConnector) connector).logEvent("clx", name, bundle);
    }
}
