package config

import android.content.pm.ApplicationInfo

/** App-wide runtime settings the network module reads when it builds its clients. */
object AppContext {
    @JvmField
    val settings = NetworkSettings()
}

/** How the REST clients log. */
class NetworkSettings {
    /**
     * 1 selects the API logging interceptors (each call is also written to the network data log);
     * any other value the standard ones. Debuggable builds start with 1, release builds with 0.
     */
    @JvmField
    @Volatile
    var loggingMode: Int = if (isDebuggable()) 1 else 0

    private fun isDebuggable(): Boolean = runCatching {
        (base.AppContext.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }.getOrDefault(false)
}
