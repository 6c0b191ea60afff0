// Stand-in for the Harness SDK's metrics collector: counts flag evaluations locally, nothing is sent.
package io.harness.cfsdk.cloud.analytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager {

    private final Map<String, Integer> pending = new HashMap<>();

    public synchronized void record(String flag, Object value) {
        String key = flag + "=" + value;
        Integer count = pending.get(key);
        pending.put(key, count == null ? 1 : count + 1);
    }

    public synchronized Map<String, Integer> pending() {
        return new HashMap<>(pending);
    }

    public synchronized void clear() {
        pending.clear();
    }

    /** Result of one publish: what was sent is dropped on success, kept for the next try otherwise. */
    public static void a(AnalyticsManager manager, boolean success) {
        if (manager != null && success) {
            manager.clear();
        }
    }
}
