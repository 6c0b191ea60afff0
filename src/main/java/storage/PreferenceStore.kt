package storage

import android.content.Context
import android.content.SharedPreferences
import base.AppContext

/**
 * A shared preferences file opened for reading and writing: kind 2 is the signed-in user's
 * settings file, any other kind the app's settings file.
 */
class PreferenceStore(context: Context, kind: Int) {

    val prefs: SharedPreferences =
        context.getSharedPreferences(if (kind == 2) USER_FILE else APP_FILE, Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor? get() = prefs.edit()

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getString(key: String): String = prefs.getString(key, null) ?: ""

    companion object {
        private const val USER_FILE = "NextPageTokenPopular"
        private const val APP_FILE = "simpplr_prefs"

        @JvmStatic
        fun getInstance(): PreferenceStore = PreferenceStore(AppContext.context, 2)
    }
}
