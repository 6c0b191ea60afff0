package storage

import android.content.Context

/** Writes flags into a named shared preferences file. */
object SharedPreferenceUtils {

    @JvmStatic
    fun putBoolean(context: Context, fileName: String, mode: Int, key: String, value: Boolean) =
        PrefsHelper.putBoolean(context, fileName, mode, key, value)
}
