package logging

import android.util.Log

/** Debug lines of the event transport, formatted with one argument. */
object TransportLog {
    @JvmStatic
    fun debug(arg: Any?, tag: String, format: String) {
        Log.d(tag, String.format(format, arg))
    }
}
