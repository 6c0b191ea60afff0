/*
 * Opens a tapped app's link through the fragment's list helper and logs a "link" analytics event
 * with the app name. Any exception from either step is shown to the user as an unable-to-open
 * message instead of propagating.
 */
package app.launchpad3

import app.analytics.AnalyticsTracker
import app.util.AppUtils
import app.util.ErrorReporter

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsClickListener
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsFragment

class AppLinkClickListener(private val fragment: AppsFragment) : AppsClickListener {
    override fun onClick(app: ListOfApp) {
        with(fragment) {
            // A null or blank result from ensureHttpsPrefix ends the click with no action and no
            // event.
            AppUtils.ensureHttpsPrefix(app.url)?.run {
                if (!this.isBlank()) {
                    try {
                        context?.let {
                            listHelper?.openClickedLink(it, this)
                        }//end of context
                        // The event is still logged when context is null and nothing was opened.
                        AnalyticsTracker.getInstance().logEvent("link", app.name)
                    } catch (e: Exception) {
                        ErrorReporter.getInstance().showError(activity, getString(R.string.link_unable_to_open))
                    }//end of catch
                }
            }
        }//end of with

    }
}
