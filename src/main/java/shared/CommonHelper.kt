package shared

import android.content.Context
import app.core.state.AppPreferences
import java.util.WeakHashMap

/** Request maps and flag writes of the sync code. */
object CommonHelper {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createWeakMap(firstKey: String, firstValue: String?, secondKey: String, secondValue: String?): WeakHashMap<String, String> {
        val map = WeakHashMap<String, String?>()
        map[firstKey] = firstValue
        map[secondKey] = secondValue
        return map as WeakHashMap<String, String>
    }

    /** Writes [key] into the named preferences file and returns the preferences facade. */
    @JvmStatic
    fun putBoolean(context: Context, fileName: String, mode: Int, key: String, value: Boolean): AppPreferences.Companion {
        context.getSharedPreferences(fileName, mode).edit().putBoolean(key, value).apply()
        return AppPreferences.getInstance()
    }
}
