package datastore

import android.content.Context
import android.content.SharedPreferences
import base.AppContext

/**
 * The organisation's file-source settings from the app settings reply: which external file
 * stores the user has connected, whether CRM files are on (kept in the settings file the screens
 * read them from), and whether uploads are allowed.
 */
class DataStore private constructor() {
    private fun prefs(): SharedPreferences = AppContext.instance.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE)

    private fun put(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }

    fun setBoxConnected(connected: Boolean) = put("connectedBoxAccount", connected)

    fun setDropboxConnected(connected: Boolean) = put("connectedDropBoxAccount", connected)

    fun setGoogleDriveConnected(connected: Boolean) = put("connectedgoogleDriveAccount", connected)

    fun setOneDriveConnected(connected: Boolean) = put("connectedoneDriveAccount", connected)

    fun setCrmEnabled(enabled: Boolean) = put("iscrmenabled", enabled)

    fun setFeedbackEnabled(enabled: Boolean) = put("feedbackEnable", enabled)

    fun setLaunchpadEnabled(enabled: Boolean) = put("launcpadEnable", enabled)

    fun setEmailProductResearch(enabled: Boolean) = put("emailProductResearch", enabled)

    fun setVideoEnabled(enabled: Boolean) = put("nativeVideoEnabled", enabled)

    companion object {
        private val instance = DataStore()

        @JvmStatic
        fun getInstance(): DataStore = instance

        // Which uploads are allowed (for example "file"), kept where the config cache reads it.
        @JvmStatic
        fun setAllowFileUpload(allowed: String?) {
            AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit().putString("isFileUploadAllowd", allowed).apply()
        }
    }
}
