/*
 * Each call opens the named file in the given mode and writes one key with apply(), which updates
 * memory at once and writes to disk in the background.
 */
package storage

import android.content.Context

/** Writes one value into a named shared preferences file. */
object PrefsHelper {

    @JvmStatic
    fun putBoolean(context: Context, fileName: String, mode: Int, key: String, value: Boolean) =
        context.getSharedPreferences(fileName, mode).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putInt(context: Context, fileName: String, mode: Int, key: String, value: Int) =
        context.getSharedPreferences(fileName, mode).edit().putInt(key, value).apply()
}
