package app.prefs

import android.content.Context

/** Saves one int setting into the named preferences file. */
object HashCombiner {

    @JvmStatic
    fun savePreference(context: Context, prefsName: String, mode: Int, key: String, value: Int) =
        persist.HashCombiner.putInt(context, prefsName, mode, key, value)
}
