package app.util2

/** True while the device has a usable network connection (read fresh on every access). */
val isNetworkAvailable: Boolean
    get() = util.AppUtils.isNetworkAvailable()
