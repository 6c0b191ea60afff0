package app.prefs

import android.content.Context
import prefs.PreferenceWriter

/** Int settings (counts, modes, status codes) of the app's named preference files. */
object PrefIntHelper {

    /** Stores [value] under [key] in the preference file [prefsName] opened with [mode]. */
    @JvmStatic
    fun putPrefInt(context: Context, prefsName: String, mode: Int, key: String, value: Int) {
        PreferenceWriter.putInt(context, prefsName, mode, key, value)
    }
}
