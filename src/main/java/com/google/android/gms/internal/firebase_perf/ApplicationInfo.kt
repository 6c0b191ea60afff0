/*
 * Holds the app id and the Android part of a performance log's app info, built through
 * MessageBuilder as AndroidApplicationInfo is; the companion's setters change a given instance in
 * place.
 */
package com.google.android.gms.internal.firebase_perf

/** The application info sent with each performance log: the app id and its Android part. */
class ApplicationInfo {

    var appId: String? = null
    var androidAppInfo: AndroidApplicationInfo? = null

    fun copy(): ApplicationInfo = ApplicationInfo().also {
        it.appId = appId
        // Copies the nested part too, so changing the copy's Android info leaves the original
        // alone.
        it.androidAppInfo = androidAppInfo?.copy()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): MessageBuilder<ApplicationInfo> = MessageBuilder(ApplicationInfo()) { it.copy() }

        @JvmStatic
        fun setAppId(info: ApplicationInfo, appId: String?) {
            info.appId = appId
        }

        @JvmStatic
        fun setAndroidAppInfo(info: ApplicationInfo, androidAppInfo: AndroidApplicationInfo) {
            info.androidAppInfo = androidAppInfo
        }
    }
}
