package misc

import network.NetworkStatus

/** Post-writing helpers: text joining and the online flag. */
object MiscUtils {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it ?: "" }

    /** Records whether the device is online, as the offline/online banner last showed it. */
    @JvmStatic
    fun setOnline(online: Boolean) {
        NetworkStatus.isEnabled = online
    }
}
