/*
 * Runs as a response callback that hides view and may send a restricted-site visitor toward
 * membership. This only happens for a user who is neither app manager nor system admin. Depending
 * on the presenter's siteViewSource, it either restyles button as a membership request or posts a
 * key-value pair through AnalyticsTracker. Kind 0 counts only private sites as restricted, and any
 * other kind also counts unlisted ones.
 */
package app.home2

import android.content.Context
import android.view.View
import android.widget.TextView
import app.models.KeyValuePair
import app.api.response4.BaseResponse2
import app.core.state.AppPreferences
import site.SiteDetail
import app.imageload.AppDispatchers
import app.analytics.AnalyticsTracker

class PrivateSiteRedirectAction(
    val view: TextView,
    val resultData: SiteDetail,
    val owner: SiteMembershipPresenter,
    val button: TextView,
    val context: Context,
    val screenName: String,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * view is set to GONE on both branches before any role or access check, so it disappears even
     * for managers, admins and public sites.
     */
    fun redirectIfPrivate() {
        val source = AppDispatchers.SCHEDULER_DEFAULT
        if (this.kind == 0) {
            this.view.setVisibility(View.GONE)
            if (!AppPreferences.isAppManager() &&
                !AppPreferences.isSystemAdmin() && this.resultData.getAccess().equals("private", ignoreCase = true)
            ) {
                // If the presenter's view source equals the default scheduler constant, the button
                // is restyled in place. Otherwise a pair of the site id and
                // "redirectToRequestPage" is posted instead.
                if (this.owner.siteViewSource == source) {
                    this.owner.applyRequestMembershipStyle(this.button, this.context, this.screenName)
                } else {
                    val pair = KeyValuePair()
                    pair.key = this.resultData.getSiteId()
                    pair.value = "redirectToRequestPage"
                    AnalyticsTracker.getInstance().post(pair)
                }
            }
        } else {
            this.view.setVisibility(View.GONE)
            // Both access comparisons ignore case, so a value such as "Unlisted" also qualifies on
            // this branch.
            if (!AppPreferences.isAppManager() && !AppPreferences.isSystemAdmin() &&
                (this.resultData.getAccess().equals("private", ignoreCase = true) || this.resultData.getAccess().equals("unlisted", ignoreCase = true))
            ) {
                if (this.owner.siteViewSource == source) {
                    this.owner.applyRequestMembershipStyle(this.button, this.context, this.screenName)
                } else {
                    val pair = KeyValuePair()
                    pair.key = this.resultData.getSiteId()
                    pair.value = "redirectToRequestPage"
                    AnalyticsTracker.getInstance().post(pair)
                }
            }
        }
    }

    override fun invoke(p0: Any?) {
        // A null argument, or one that is not a BaseResponse2, fails this cast and throws before
        // redirectIfPrivate runs.
        val it = p0 as BaseResponse2
        redirectIfPrivate()
    }
}
