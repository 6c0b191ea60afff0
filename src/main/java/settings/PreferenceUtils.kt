package settings

import android.content.Context

/** Writes flags into a named shared preferences file. */
object PreferenceUtils {

    @JvmStatic
    fun putPrefBoolean(context: Context, fileName: String, mode: Int, key: String, value: Boolean) =
        storage.PrefsHelper.putBoolean(context, fileName, mode, key, value)
}
