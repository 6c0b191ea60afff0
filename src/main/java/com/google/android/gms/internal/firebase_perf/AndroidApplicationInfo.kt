/*
 * Holds the three nullable strings of a performance log's Android app info. The companion's static
 * setters change a given instance in place, and newBuilder wraps a fresh instance in
 * MessageBuilder with copy as its copier, so a built message can be cloned before it is changed.
 */
package com.google.android.gms.internal.firebase_perf

import android.os.Build

/** The Android part of the application info sent with each performance log. */
class AndroidApplicationInfo {

    var packageName: String? = null
    var sdkVersion: String? = null
    var versionName: String? = null

    fun copy(): AndroidApplicationInfo = AndroidApplicationInfo().also {
        it.packageName = packageName
        it.sdkVersion = sdkVersion
        it.versionName = versionName
    }

    companion object {
        @JvmStatic
        fun newBuilder(): MessageBuilder<AndroidApplicationInfo> =
            MessageBuilder(AndroidApplicationInfo()) { it.copy() }

        @JvmStatic
        fun setPackageName(info: AndroidApplicationInfo, packageName: String?) {
            info.packageName = packageName
        }

        /** The platform level the app runs on. */
        @JvmStatic
        fun setSdkVersion(info: AndroidApplicationInfo) {
            // For example, on API level 34 this stores "34".
            info.sdkVersion = Build.VERSION.SDK_INT.toString()
        }

        @JvmStatic
        fun setVersionName(info: AndroidApplicationInfo, versionName: String?) {
            info.versionName = versionName
        }
    }
}
