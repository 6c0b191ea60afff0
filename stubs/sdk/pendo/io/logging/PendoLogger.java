// Stand-in for the Pendo SDK's logger: writes to android.util.Log.
package sdk.pendo.io.logging;

import android.util.Log;

public final class PendoLogger {

    private static final String TAG = "Pendo";

    private PendoLogger() {
    }

    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(builder.length() == 0 ? "" : " ").append(part);
            }
        }
        return builder.toString();
    }

    public static void d(String... message) {
        Log.d(TAG, join(message));
    }

    public static void d(Throwable t, String... message) {
        Log.d(TAG, join(message), t);
    }

    public static void w(String... message) {
        Log.w(TAG, join(message));
    }

    public static void w(Throwable t, String... message) {
        Log.w(TAG, join(message), t);
    }

    public static void e(String... message) {
        Log.e(TAG, join(message));
    }

    public static void e(Throwable t, String... message) {
        Log.e(TAG, join(message), t);
    }
}
