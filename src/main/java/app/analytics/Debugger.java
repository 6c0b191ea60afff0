package app.analytics;

import android.util.Log;

/**
 * Reports exceptions caught while logging analytics, so a failed log never reaches the caller.
 */
public final class Debugger
{
    private static final String TAG = "Analytics";

    private Debugger() {
    }

    public static void printStackTrace(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
