/*
 * A process-wide singleton sends each feature switch and connected-service flag from the config
 * reply to the place that holds it. Most go to SettingsStore, the two Confluence flags are written
 * here into a private preferences file, and SharePoint goes to AppPrefs. Nothing is read back
 * here, and each setter stands alone, so they can be called in any order.
 */
package state

import android.content.Context
import android.content.SharedPreferences
import base.AppContext

/** The org's feature switches and the user's connected file services, from the config reply. */
class FeatureSettings private constructor() {

    /**
     * The file is looked up through the app context on every access. Android hands back the same
     * SharedPreferences object for a given file name within a process.
     */
    private val prefs: SharedPreferences
        get() = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)

    private fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /** The settings file's store, where the screens read the switches and connected accounts. */
    private val store: app.data2.SettingsStore
        get() = app.data2.SettingsStore.getPrefsInstance()

    fun setFeedbackEnabled(enabled: Boolean) = store.setFeedbackEnabled(enabled)
    fun setNativeVideoEnabled(enabled: Boolean) = store.setNativeVideoEnabled(enabled)
    fun setLaunchpadEnabled(enabled: Boolean) = store.setLaunchpadEnabled(enabled)
    fun setEmailProductResearch(enabled: Boolean) = store.setEmailProductResearch(enabled)
    fun setBoxConnected(connected: Boolean) = store.setConnectedBoxAccount(connected)
    fun setDropboxConnected(connected: Boolean) = store.setConnectedDropBoxAccount(connected)
    fun setGoogleDriveConnected(connected: Boolean) = store.setConnectedGoogleDriveAccountOrg(connected)
    fun setConfluenceConnected(connected: Boolean) = put("hasConnectedConfluenceAccount", connected)
    fun setConfluenceAvailable(available: Boolean) = put("isConfluenceAvailable", available)
    fun setSharePointConnected(connected: Boolean) = app.core.prefs.AppPrefs.setConnectedSharePointAccount(connected)

    companion object {
        private val instance = FeatureSettings()

        @JvmStatic
        fun getInstance(): FeatureSettings = instance
    }
}
