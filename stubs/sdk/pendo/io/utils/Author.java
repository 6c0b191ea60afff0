// Stand-in for Pendo SDK utilities: a true test and opening an intent.
package sdk.pendo.io.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import sdk.pendo.io.logging.PendoLogger;

public final class Author {

    private Author() {
    }

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    public static void launchIntent(Activity activity, Intent intent) {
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
