package compat

import android.os.Build

/**
 * Platform feature checks.
 */
object DeviceCompat {
    // Web views can be forced dark from Android 10 (API 29).
    @JvmStatic
    fun isForceDarkSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
