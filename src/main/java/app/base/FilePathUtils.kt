package app.base

import android.util.Log

/** Logging for start-up checks. */
object FilePathUtils {
    @JvmStatic fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
}
