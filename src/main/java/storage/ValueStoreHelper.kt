package storage

import android.content.Context

/** Writes int values into a named shared preferences file. */
object ValueStoreHelper {

    @JvmStatic
    fun putInt(context: Context, fileName: String, mode: Int, key: String, value: Int) =
        PrefsHelper.putInt(context, fileName, mode, key, value)
}
