package helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import base.AppContext

/** Launch-time state and device checks of the variant-2 app. */
object AppUtilsNeutron {

    /** The widest a tab may grow, in pixels, read from resources at launch. */
    @JvmField
    var maxWidthInPx: Int = 0

    /** Set when home is opened straight from the splash screen. */
    @JvmField
    var homeStartFromSplash: Boolean = false

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val cm = AppContext.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Whether the device can unlock the app with a fingerprint: sensor present and one enrolled. */
    @JvmStatic
    val isBiometricEnabled: Boolean
        get() {
            val fingerprints = FingerprintManagerCompat.from(AppContext.instance)
            return fingerprints.isHardwareDetected && fingerprints.hasEnrolledFingerprints()
        }
}
