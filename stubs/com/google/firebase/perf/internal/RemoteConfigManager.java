// Stand-in for Firebase Performance's remote config manager: no remote fetch; keeps the values set locally and the last fetch failure.
package com.google.firebase.perf.internal;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfigManager {

    private final Map<String, String> values = new ConcurrentHashMap<>();
    private volatile Exception lastFailure;
    private volatile long lastFailureMillis;

    public void setValue(String key, String value) {
        values.put(key, value);
    }

    public String getValue(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }

    /** Records a failed config fetch. */
    public void zza(Exception e) {
        lastFailure = e;
        lastFailureMillis = System.currentTimeMillis();
        Log.w("FirebasePerformance", "Remote config fetch failed", e);
    }

    public Exception getLastFailure() {
        return lastFailure;
    }

    public long getLastFailureMillis() {
        return lastFailureMillis;
    }
}
