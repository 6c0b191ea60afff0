/*
 * Rx consumer tied to a site detail activity: mode 0 treats each item as an AlertsResponse and
 * updates the activity's alerts, and any other mode treats it as a Throwable.
 */
package app.activity;

import app.util.AppUtils;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import app.sync2.SyncManager;

import network.AlertsResponse;

public final class SiteDetailResultConsumer implements Consumer {

    public final int mode;
    public final SiteDetailBase_Activity activity;

    public SiteDetailResultConsumer(SiteDetailBase_Activity siteDetailBase_Activity, int mode) {
        this.mode = mode;
        this.activity = siteDetailBase_Activity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        switch (mode) {
            case 0: {
                AlertsResponse alertsResponse = (AlertsResponse) obj;
                // Responses arriving before the activity has set its instance are dropped.
                if (this.activity.activityInstance != null) {
                    // The flags are tested in the order checked, enabled, selected, and only the
                    // first true one acts; for example checked false, enabled true and selected
                    // true calls only enableAlerts.
                    if (alertsResponse.checked) {
                        this.activity.updateAlerts();
                        // Only a checked response also asks the SyncManager singleton to fetch
                        // alert data.
                        SyncManager.getInstance().fetchAlertData();
                        return;
                    } else if (alertsResponse.enabled) {
                        this.activity.enableAlerts();
                    } else if (alertsResponse.selected) {
                        this.activity.updateAlerts();
                    }
                }
                return;
            }
            default: {
                // Errors are not reported here
                Objects.toString((Throwable) obj);
                boolean debug = AppUtils.isDebugMode;
                return;
            }
        }
    }

}
