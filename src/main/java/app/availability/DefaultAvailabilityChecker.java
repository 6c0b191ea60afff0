package app.availability;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * The checker used by default: asks the installed Play services for their status against the
 * client's minimum APK version.
 */
public final class DefaultAvailabilityChecker implements AvailabilityChecker {

    public static final DefaultAvailabilityChecker instance = new DefaultAvailabilityChecker();

    @Override
    public int getStatus(int minApkVersion, Context context) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
