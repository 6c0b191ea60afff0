package storage

import android.content.Context

/** Writes int values into a named shared preferences file. */
object IntPrefs {

    @JvmStatic
    fun put(context: Context, fileName: String, mode: Int, key: String, value: Int) =
        PrefsHelper.putInt(context, fileName, mode, key, value)
}
