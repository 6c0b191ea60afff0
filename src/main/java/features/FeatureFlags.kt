package features

import app.data2.SettingsStore

/** Reads the stored feature settings: the preferences themselves and whether video is enabled. */
object FeatureFlags {

    @JvmStatic
    fun getInstance(): FeatureFlags = this

    /** The settings preferences (a SharedPreferences). */
    val prefs: Any
        get() = SettingsStore.getPrefsInstance().prefs

    fun isVideoEnabled(): Boolean = SettingsStore.getPrefsInstance().isNativeVideoEnabled()
}
