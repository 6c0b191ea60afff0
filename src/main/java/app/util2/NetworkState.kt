package app.util2

/** True while the device has a usable network connection (read fresh on every access). */
val isNetworkAvailable: Boolean
    get() = util.AppUtils.isNetworkAvailable()

/** The device's network state as the caches read it: true while a usable connection is up. */
object NetworkStateHolder {
    @JvmStatic
    val state: Boolean
        get() = isNetworkAvailable
}
