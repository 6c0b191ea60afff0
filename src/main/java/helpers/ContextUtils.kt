package helpers

import android.content.Context
import app.state2.NetworkChecker
import java.util.Locale

/** App-wide values read through a context: the app's locale and the shared network checker. */
object ContextUtils {

    /** The saved app language as a Locale, the device default when none is saved. */
    @JvmStatic
    fun getLocaleFor(context: Context?): Locale = locale.getLocaleFor(context)

    /** The process-wide checker that tracks connectivity changes. */
    @JvmStatic
    fun getSharedStore(context: Context?): NetworkChecker = NetworkChecker.DEFAULT
}
