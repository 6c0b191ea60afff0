/*
 * Success callback for the leave-site request. It hides the given view, and when the site's access
 * level calls for it, it either restyles the follow button as a membership request button or
 * reports a redirectToRequestPage analytics event keyed by siteId. The helper's siteViewSource
 * decides between restyling and reporting, and mode sets which access levels count.
 */
package app.site.dashboard

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.state.AppPreferences
import app.imageload.AppDispatchers
import app.models.KeyValuePair
import app.ui3.AnalyticsReporter
import com.oblalin.aurora.commons.database.zeus.tables.Latest

/**
 * The fields are read only when the callback runs. latest is the record the click listener already
 * changed, so access is read from it as it stands at that moment.
 */
class RedirectToRequestPageAction(
    @JvmField val view: TextView,
    @JvmField val latest: Latest,
    @JvmField val fragment: SiteMembershipButtonHelper,
    @JvmField val btnFollow: TextView,
    @JvmField val context: Context,
    @JvmField val screenName: String,
    @JvmField val mode: Int,
): (Any?) -> Unit {

    /**
     * Both branches call hideAndRedirect, and the response value p1 does not affect the outcome.
     */
    override fun invoke(p1: Any?) {
        when(mode){
            0 -> {
                    hideAndRedirect()
            }
            else -> {
                hideAndRedirect()
            }
        }
    }

    fun hideAndRedirect() {
        when (mode) {
            // Mode 0 only redirects regular users away from private sites
            0 -> {
                view.visibility = View.GONE
                // For example, an app manager leaving a private site in mode 0 only has the view
                // hidden. In other modes the same case restyles the button or reports the event.
                if (!AppPreferences.isAppManager() && !AppPreferences.isSystemAdmin()
                    && latest.access.equals("private", ignoreCase = true)) {
                    // Matching SCHEDULER_DEFAULT restyles the button in place. Any other source
                    // reports the event instead.
                    if (fragment.siteViewSource == AppDispatchers.SCHEDULER_DEFAULT) {
                        fragment.styleRequestMembershipButton(btnFollow, context, screenName)
                    } else {
                        val event = KeyValuePair()
                        event.key = latest.siteId
                        event.value = "redirectToRequestPage"
                        AnalyticsReporter.getInstance().report(event)
                    }
                }
            }
            // Other modes redirect for private and unlisted sites
            else -> {
                view.visibility = View.GONE
                // Here the user's role is not checked: private or unlisted access alone triggers
                // the restyle or the event.
                if (latest.access.equals("private", ignoreCase = true)
                    || latest.access.equals("unlisted", ignoreCase = true)) {
                    if (fragment.siteViewSource == AppDispatchers.SCHEDULER_DEFAULT) {
                        fragment.styleRequestMembershipButton(btnFollow, context, screenName)
                    } else {
                        val event = KeyValuePair()
                        event.key = latest.siteId
                        event.value = "redirectToRequestPage"
                        AnalyticsReporter.getInstance().report(event)
                    }
                }
            }
        }
    }

}
