package app.availability;

import android.content.Context;

/**
 * Tells whether the platform services are usable for a client that needs at least the given APK
 * version; 0 means available, any other value is the failure status.
 */
public interface AvailabilityChecker {

    int getStatus(int minApkVersion, Context context);
}
