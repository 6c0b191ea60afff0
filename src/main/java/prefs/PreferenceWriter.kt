package prefs

import android.content.Context
import android.content.SharedPreferences

/** Writes single values into a named SharedPreferences file. */
object PreferenceWriter {

    @JvmStatic
    fun putBoolean(context: Context, prefsName: String, mode: Int, key: String, value: Boolean) {
        context.getSharedPreferences(prefsName, mode).edit().putBoolean(key, value).apply()
    }

    /** Same as [putBoolean], under the name some callers use. */
    @JvmStatic
    fun put(context: Context, prefsName: String, mode: Int, key: String, value: Boolean) =
        putBoolean(context, prefsName, mode, key, value)

    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putInt(context: Context, prefsName: String, mode: Int, key: String, value: Int) {
        context.getSharedPreferences(prefsName, mode).edit().putInt(key, value).apply()
    }

    /** Same as [putInt], under the name some callers use. */
    @JvmStatic
    fun putInts(context: Context, prefsName: String, mode: Int, key: String, value: Int) =
        putInt(context, prefsName, mode, key, value)
}
