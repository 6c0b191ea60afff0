package state

import android.content.SharedPreferences
import base.AppContext

/** The org's feature switches and the user's connected file services, from the config reply. */
class FeatureSettings private constructor() {

    private val prefs: SharedPreferences
        get() = AppContext.context.getSharedPreferences("NextPageTokenPopular", 0)

    private fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun setFeedbackEnabled(enabled: Boolean) = put("isFeedbackEnabled", enabled)
    fun setNativeVideoEnabled(enabled: Boolean) = put("isNativeVideoEnabled", enabled)
    fun setLaunchpadEnabled(enabled: Boolean) = put("launcpadEnable", enabled)
    fun setEmailProductResearch(enabled: Boolean) = put("isEmailProductResearch", enabled)
    fun setBoxConnected(connected: Boolean) = put("hasConnectedBoxAccount", connected)
    fun setDropboxConnected(connected: Boolean) = put("hasConnectedDropboxAccount", connected)
    fun setGoogleDriveConnected(connected: Boolean) = put("hasConnectedGoogleDriveAccount", connected)
    fun setConfluenceConnected(connected: Boolean) = put("hasConnectedConfluenceAccount", connected)
    fun setConfluenceAvailable(available: Boolean) = put("isConfluenceAvailable", available)
    fun setSharePointConnected(connected: Boolean) = put("hasConnectedSharePointAccount", connected)

    companion object {
        private val instance = FeatureSettings()

        @JvmStatic
        fun getInstance(): FeatureSettings = instance
    }
}
