/*
 * Handles a tap on a site's membership button inside a Balloon popup. App managers and system
 * admins join at once through the presenter, and the row and detail are marked as members with the
 * count raised by one. Other users see a confirmation alert, an access request is sent, both
 * records are flagged as requested and an analytics event is tracked. Both paths then save the row
 * to the cache and dismiss the popup.
 */
package app.sitelist

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.core.state.AppPreferences
import app.database.queries.DatabaseCache
import app.home2.SiteMembershipPresenter
import app.models.KeyValuePair
import site.SiteDetail
import app.util.AppUtils
import app.util.ErrorReporter
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.model.home.Latest
import kotlin.jvm.internal.Ref

/**
 * dialogRef.element is read only when clicked, so it must already hold the shown Balloon.
 * siteList[position] must be a Latest, or the casts throw.
 */
class MembershipRequestClickListener(
    private val requestButtonLayout: LinearLayout,
    private val owner: TeltaVanAdapter,
    private val followButton: TextView,
    private val membershipRequestedText: TextView,
    private val requestMembershipButton: TextView,
    private val resultData: SiteDetail,
    private val context: Context,
    private val position: Int,
    private val dialogRef: Ref.ObjectRef<Balloon>
) : View.OnClickListener {

    override fun onClick(view: View?) {

        // This return also skips the dismiss at the end, so the popup stays open while offline.
        if (!AppUtils.isNetworkAvailable()) return
        if (AppPreferences.isAppManager() || AppPreferences.isSystemAdmin()) {
            requestButtonLayout.visibility = View.GONE

            (owner.siteFollowMemberViewModel as SiteMembershipPresenter)
                .becomeMember(
                    followButton,
                    membershipRequestedText,
                    requestMembershipButton,
                    resultData,
                    context,
                    owner.screenName
                )

            (owner.siteList[position] as Latest).isMember = true
            resultData.setIsMember(true)
            (owner.siteList[position] as Latest).memberCount = resultData.members + 1
            // The row's count is computed from members before this increment. With members at 12,
            // both the row and resultData end at 13, but swapping these two lines would give the
            // row 14.
            resultData.members += 1

            // Rebinds the row so the new member state and count show before the cache is updated.
            owner.notifyItemChanged(position)

            DatabaseCache.getInstance().saveLatest(owner.siteList[position] as Latest)
        } else {
            // Show request sent message
            membershipRequestedText.visibility = View.VISIBLE

            // Show confirmation alert
            val error = ErrorReporter()
            // The alert is shown before the request is sent. The presenter call below throws if
            // siteId is null.
            error.showAlert(
                context,
                R.string.site_membership_request_alert_title,
                R.string.site_membership_request_alert_description
            )

            (owner.siteFollowMemberViewModel as SiteMembershipPresenter)
                .loadSiteAccessRequest(
                    membershipRequestedText,
                    resultData.siteId!!
                )

            // Update local state
            (owner.siteList[position] as Latest).isAccessRequested = true
            resultData.setIsAccessRequested(true)

            // Analytics
            val analyticsData = KeyValuePair()
            analyticsData.key = resultData.siteId
            analyticsData.value = "requestmember"
            AnalyticsTracker.getInstance().track(analyticsData)

            // Cache update
            DatabaseCache.getInstance().saveLatest(owner.siteList[position] as Latest)
        }


        // Dismiss dialog
        dialogRef.element.dismiss()
    }
}
