package alerts;

import com.oblalin.aurora.sfcore.NetworkActivity;

import app.common.CommonUtils;

/** Shows an error on the current screen by its error key (e.g. "ERROR_INTERNETCONNECTION"). */
public final class AlertHandler {

    private AlertHandler() {
    }

    public static void show(String errorKey, NetworkActivity activity) {
        CommonUtils.showNetworkError(errorKey, activity);
    }
}
