package feedback

import app.data2.SettingsStore

/** The preferences that hold the feedback state (such as unsent feedback data). */
object FeedbackPrefs {
    @JvmStatic
    fun getInstance(): FeedbackPrefs = this

    /** The settings SharedPreferences. */
    val prefs: Any
        get() = SettingsStore.getPrefsInstance().prefs
}
