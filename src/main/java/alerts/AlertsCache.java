package alerts;

import android.os.AsyncTask;

import app.database.queries.DatabaseCache;
import app.database.queries.DatabaseTask;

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
        try {
            // Task 17 reads the "alertData" entry of the home cache.
            String json = (String) new DatabaseTask(DatabaseCache.getInstance(), 17)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
            return json == null || json.isEmpty() ? null : json;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
