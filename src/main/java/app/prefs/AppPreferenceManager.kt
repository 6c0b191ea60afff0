package app.prefs

import android.content.Context
import prefs.PreferenceWriter

/** Boolean settings of the app's named preference files. */
object AppPreferenceManager {

    /** Stores [value] under [key] in the preference file [prefsName] opened with [mode]. */
    @JvmStatic
    fun setPref_Boolean(context: Context, prefsName: String, mode: Int, key: String, value: Boolean) {
        PreferenceWriter.putBoolean(context, prefsName, mode, key, value)
    }
}
