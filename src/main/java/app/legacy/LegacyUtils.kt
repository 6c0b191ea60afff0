package app.legacy

import android.content.Context
import java.util.Locale

/** Lookups the older date and network helpers use. */
object LegacyUtils {
    /** The locale the user picked in the app, for formatting dates. */
    @JvmStatic fun getLocaleFor(context: Context): Locale = utils.AppUtils.getLocaleFor(context)

    /** The app-wide connectivity checker the network helpers consult. */
    @JvmStatic fun getSharedStore(context: Context): app.state2.NetworkChecker = app.state2.NetworkChecker.DEFAULT
}
