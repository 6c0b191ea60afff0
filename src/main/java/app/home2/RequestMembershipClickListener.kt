/*
 * Handles the membership row inside the site sheet. With a network, managers and admins join at
 * once through the presenter's becomeMember. Other users instead get an info dialog, and a
 * membership request goes through the presenter's repository on the io scheduler with results
 * observed on the ui scheduler. Those users' site is then marked as access-requested and a pair is
 * posted through AnalyticsTracker. While online the sheet is dismissed on both paths, but offline
 * only the presenter's network error appears and the sheet stays open.
 */
package app.home2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import analytics2.AnalyticsEvent
import app.models.KeyValuePair
import app.bottomsheet.AlertsBottomSheet
import site.SiteDetail
import app.analytics.AnalyticsTracker
import app.util.AppUtils
import app.util.ErrorReporter
import app.core.state.AppPreferences
import java.util.WeakHashMap

class RequestMembershipClickListener(
    val requestMembershipButtonLayout: LinearLayout,
    val host: SiteMembershipPresenter,
    val screenName: String,
    val btnFollow: TextView,
    val membershipRequested: TextView,
    val requestMembershipButton: TextView,
    val resultData: SiteDetail,
    val context: Context,
    val dialog: AlertsBottomSheet
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val s: String = this.screenName
        val txtFollow: TextView = this.btnFollow
        val membershipSent: TextView = this.membershipRequested
        val membershipButton: TextView = this.requestMembershipButton
        val site: SiteDetail = this.resultData
        val ctx: Context = this.context
        val layout: LinearLayout = this.requestMembershipButtonLayout
        val w: SiteMembershipPresenter = this.host
        if (AppUtils.isNetworkAvailable()) {
            // The role check uses the same AppPreferences flags that set the row's label in
            // SiteMembershipClickListener, so a become-member label leads here and a request label
            // leads to the else branch.
            if (AppPreferences.isAppManager() || AppPreferences.isSystemAdmin()) {
                layout.setVisibility(View.GONE)
                w.trackSiteAction(
                    AnalyticsEvent.siteActions,
                    SiteDashboardBaseFragment.siteTitle,
                    "become_member",
                    s
                )
                w.becomeMember(txtFollow, membershipSent, membershipButton, site, ctx, s)
            } else {
                // The requested label becomes visible immediately, before the request below has
                // finished or failed.
                membershipSent.setVisibility(View.VISIBLE)
                ErrorReporter().showInfoDialog(
                    ctx,
                    R.string.site_membership_request_alert_title,
                    R.string.site_membership_request_alert_description
                )
                val s2: String = site.getSiteId()
                // The request body carries the site id under the single key "data".
                val results = WeakHashMap<String, Any>()
                results.put("data", s2)
                w.trackSiteAction(
                    AnalyticsEvent.siteActions,
                    SiteDashboardBaseFragment.siteTitle,
                    "request_membership",
                    s
                )
                // The subscription is registered with the presenter. Both the success and the
                // error consumer act on membershipSent, through ViewVisibilitySetter with kinds 4
                // and 5.
                w.addToDisposable(
                    w.repository.fetchSiteMembership(results)
                        .subscribeOn(w.schedulerProvider.io())
                        .observeOn(w.schedulerProvider.ui())
                        .subscribe(
                            FunctionConsumer(14) { ViewVisibilitySetter(membershipSent, 4).invoke(it) },
                            FunctionConsumer(15) { ViewVisibilitySetter(membershipSent, 5).invoke(it) }
                        )
                )
                // The flag is set without waiting for the response, so reopening the sheet for
                // this SiteDetail shows the requested label and hides the request row.
                site.setIsAccessRequested(true)
                val pair = KeyValuePair()
                pair.key = site.getSiteId()
                pair.value = "requestmember"
                AnalyticsTracker.getInstance().post(pair)
            }
            // Dismissal runs right after the request is started, so the sheet is gone before any
            // response arrives.
            this.dialog.dismiss()
        } else {
            // Offline, nothing is tracked or sent, the sheet is not dismissed, and the error
            // carries the fixed text "ERROR_INTERNETCONNECTION".
            w.showNetworkFailError(ctx, Throwable("ERROR_INTERNETCONNECTION"))
        }
    }
}
