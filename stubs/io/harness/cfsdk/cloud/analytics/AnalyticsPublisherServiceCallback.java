// Stand-in for the Harness SDK's metrics publish callback.
package io.harness.cfsdk.cloud.analytics;

public interface AnalyticsPublisherServiceCallback {
    void onAnalyticsSent(boolean success);
}
