package prefs

import app.data2.SettingsStore

/** The user's settings preferences (such as whether feedback data awaits sending). */
object UserPrefs {
    @JvmStatic
    fun getInstance(): UserPrefs = this

    /** The settings SharedPreferences. */
    val store: Any
        get() = SettingsStore.getPrefsInstance().prefs

    /** Whether the user agreed to take part in product research. */
    fun setEmailProductResearch(enabled: Boolean) = SettingsStore.getPrefsInstance().setEmailProductResearch(enabled)
}
