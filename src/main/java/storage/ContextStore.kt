package storage

import android.content.Context

/** Keeps the application context for code that is handed only an activity or view context. */
class ContextStore(context: Context) {

    val context: Context = context.applicationContext ?: context

    companion object {
        /** The store made by the first caller; later callers reuse it. */
        @JvmStatic
        var instance: ContextStore? = null
    }
}
