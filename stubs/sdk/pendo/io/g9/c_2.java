// Stand-in for a Pendo SDK helper that opens an intent from an activity.
package sdk.pendo.io.g9;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import sdk.pendo.io.logging.PendoLogger;

public final class c_2 {

    private c_2() {
    }

    public static void b(Activity activity, Intent intent) {
        if (activity == null || intent == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            PendoLogger.w(e, "No activity for", String.valueOf(intent));
        }
    }
}
