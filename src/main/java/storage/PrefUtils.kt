package storage

import android.content.Context

/** Writes flags into a named shared preferences file. */
object PrefUtils {

    @JvmStatic
    fun putPrefBoolean(context: Context, fileName: String, mode: Int, key: String, value: Boolean) =
        PrefsHelper.putBoolean(context, fileName, mode, key, value)
}
