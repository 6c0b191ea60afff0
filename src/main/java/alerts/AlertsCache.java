package alerts;

import app.database.queries2.CacheRepository;

/** Reads the alert list the last alerts request cached (as JSON, under "alertData"). */
public final class AlertsCache {

    private static final AlertsCache INSTANCE = new AlertsCache();

    private AlertsCache() {
    }

    public static AlertsCache getInstance() {
        return INSTANCE;
    }

    /** The cached alerts JSON, or null when nothing is cached or the read fails. */
    public String getAlertsResponse() {
        // The second variant's alerts request caches its list in that variant's home cache
        // (CacheDatabase), whose "alertData" entry the cache repository reads back.
        String json = CacheRepository.getInstance().fetchValue();
        return json == null || json.isEmpty() ? null : json;
    }
}
