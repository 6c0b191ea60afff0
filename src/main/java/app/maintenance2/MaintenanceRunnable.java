/*
 * Runs one of two activity tasks chosen by type: type 0 requests the app config when a base URL is
 * set and then reposts itself, and any other type hides offline mode.
 */
package app.maintenance2;

import android.os.Handler;

import com.google.android.gms.internal.measurement.i3_2;
import com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity;

import app.net.AppPreferences;

public final class MaintenanceRunnable implements Runnable {
    public final int type;
    public final MaintainanceSegmentsActivity activity;

    public MaintenanceRunnable(MaintainanceSegmentsActivity maintainanceSegmentsActivity, int i) {
        this.type = i;
        this.activity = maintainanceSegmentsActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        MaintainanceSegmentsActivity maintainanceSegmentsActivity = this.activity;
        switch (i) {
            case 0:
                AppPreferences.getInstance();
                // The null check has to come before equalsIgnoreCase, which would throw on a null
                // URL; an empty URL skips the request but still reschedules.
                if (AppPreferences.getBaseUrl() != null) {
                    AppPreferences.getInstance();
                    if (!AppPreferences.getBaseUrl().equalsIgnoreCase("")) {
                        // enqueue returns at once, and the callback object handles the response
                        // later.
                        maintainanceSegmentsActivity.restApi.appConfig().enqueue(new i3_2(maintainanceSegmentsActivity, 11));
                    }
                }
                // Poll the app config again every 30 seconds while the handler exists
                Handler handler = maintainanceSegmentsActivity.refreshHandler;
                // The loop stops only when refreshHandler is null at the moment this runs.
                if (handler != null) {
                    handler.postDelayed(this, 30000);
                    return;
                }
                return;
            default:
                maintainanceSegmentsActivity.hideOfflinemode();
                return;
        }
    }
}
