/*
 * Holds the Firebase analytics connector given at construction, next to a map field that starts
 * out empty.
 */
package analytics.bridge;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashMap;

public final class AnalyticsHolder {
    public final AnalyticsConnector analyticsConnector;
    public final HashMap cachedClients = new HashMap();

    public AnalyticsHolder(Context context, AnalyticsConnector analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }
}
