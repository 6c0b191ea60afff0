/*
 * Reacts to a click on a site's membership button by comparing the button's current label with
 * known strings. A become-member or request-membership label triggers the matching host call
 * directly. Any other label builds a bottom sheet from an inflated layout, gives its follow button
 * and request control their own listeners, and shows it only for the follow, following or member
 * labels. The flow exists twice, once against the presenter with AppPreferences and once against
 * the helper with ZeusPreferences and a different layout. Offline, an error appears only when the
 * context is the matching NetworkActivity type.
 */
package app.home2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import analytics2.AnalyticsEvent
import app.bottomsheet.AlertsBottomSheet
import kotlin.jvm.internal.Ref
import app.site.dashboard.FollowButtonClickListener
import app.site.dashboard.SiteMembershipButtonHelper
import app.util.AppUtils
import app.util.UiHelper
import app.common.CommonUtils
import app.core.state.AppPreferences
import zeusprefs.ZeusPreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import util.AppUtils as NetworkStateUtils
import site.SiteDetail

/**
 * Click handler for a site's membership button. The kind value picks the branch: 0 expects host to
 * be a SiteMembershipPresenter and resultData a SiteDetail, any other value expects a
 * SiteMembershipButtonHelper and a Latest. A mismatched pair fails with a ClassCastException on
 * the first click.
 */
class SiteMembershipClickListener(
    val button: TextView,
    val context: Context,
    val host: ViewModel,
    val screenName: String,
    val membershipView: TextView,
    val resultData: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The label is read on every click, so the chosen path depends on whatever text earlier
     * membership or follow calls last wrote into button. All comparisons ignore case.
     */
    override fun onClick(v: View?) {
        if (kind == 0) {
            val w: SiteMembershipPresenter = this.host as SiteMembershipPresenter
            val s: String = this.screenName
            val view: TextView = this.membershipView
            val f: SiteDetail = this.resultData as SiteDetail
            val btn: TextView = this.button
            // This branch checks connectivity through app.util.AppUtils, while the other branch
            // uses util.AppUtils imported as NetworkStateUtils.
            if (AppUtils.isNetworkAvailable()) {
                // Example: a button showing the become-member string, in any case, joins directly,
                // and no sheet is inflated.
                if (btn.text.toString().equals(this.context.getString(R.string.site_user_role_become_member), ignoreCase = true)) {
                    w.trackSiteAction(AnalyticsEvent.siteActions, SiteDashboardBaseFragment.siteTitle, "become_member", s)
                    // btn is passed in both the first and third positions, alongside the requested
                    // label view.
                    w.becomeMember(btn, view, btn, f, this.context, s)
                } else if (btn.text.toString().equals(this.context.getString(R.string.site_user_role_request_membership), ignoreCase = true)) {
                    w.trackSiteAction(AnalyticsEvent.siteActions, SiteDashboardBaseFragment.siteTitle, "request_membership", s)
                    // Unlike becomeMember, requestMembership receives no screen name here.
                    w.requestMembership(btn, view, btn, f, this.context)
                } else {
                    // Every other label reaches this point, so the sheet and its listeners are
                    // built even when showDialog later turns out false.
                    val dialog = AlertsBottomSheet(this.context)
                    // The follow listener reads the sheet through a reference holder.
                    val dialogRef = Ref.ObjectRef<AlertsBottomSheet>().apply { element = dialog }
                    // Inflating with a null parent leaves bindView detached until setContentView
                    // attaches it to the sheet.
                    val bindView = LayoutInflater
                        .from(this.context)
                        .inflate(R.layout.sf_site_membership_layout, null)
                    val siteName = bindView.findViewById<TextView>(R.id.siteName)
                    val cancelAction = bindView.findViewById<TextView>(R.id.cancelAction)
                    val followButton = bindView.findViewById<TextView>(R.id.followButton)
                    val requestMembershipButton = bindView.findViewById<TextView>(R.id.requestMembershipButton)
                    val requestMembershipButtonLayout =
                        bindView.findViewById<LinearLayout>(R.id.requestMembershipButtonLayout)
                    // Kind 0 makes DialogDismissListener cast its target to AlertsBottomSheet,
                    // which matches the sheet created above.
                    cancelAction.setOnClickListener(DialogDismissListener(dialog, 0))
                    siteName.setText(f.getTitle())
                    // The sheet is only shown when the button text matches one of the known states
                    val showDialog: Boolean
                    // Example: a label equal to the sites_following string turns the sheet's
                    // button into unfollow in the warning color. A label matching none of the
                    // three strings leaves showDialog false, and nothing is displayed.
                    when {
                        btn.text.toString().equals(this.context.getString(R.string.profile_follow), ignoreCase = true) -> {
                            followButton.setText(this.context.getString(R.string.site_follow))
                            followButton.setTextColor(this.context.getColor(R.color.bluecolor))
                            showDialog = true
                        }

                        btn.text.toString().equals(this.context.getString(R.string.sites_following), ignoreCase = true) -> {
                            followButton.setText(this.context.getString(R.string.site_unfollow))
                            followButton.setTextColor(this.context.getColor(R.color.warning3))
                            showDialog = true
                        }

                        btn.text.toString().equals(this.context.getString(R.string.site_user_role_member), ignoreCase = true) -> {
                            // The check below can show this row again when f reports the user as
                            // not a member, whatever the label said.
                            requestMembershipButtonLayout.setVisibility(View.GONE)
                            followButton.setText(this.context.getString(R.string.site_user_role_leave_site))
                            followButton.setTextColor(this.context.getColor(R.color.warning3))
                            showDialog = true
                        }

                        else -> showDialog = false
                    }
                    // Row visibility follows the SiteDetail flags rather than the label. A
                    // non-member with a pending request sees the requested label and no row, a
                    // non-member without one gets the row, and a member keeps what the label
                    // branch set.
                    if (!f.getIsMember()) {
                        if (f.getIsAccessRequested()) {
                            view.setVisibility(View.VISIBLE)
                            requestMembershipButtonLayout.setVisibility(View.GONE)
                        } else if (!f.getIsMember()) {
                            view.setVisibility(View.GONE)
                            requestMembershipButtonLayout.setVisibility(View.VISIBLE)
                        }
                    }
                    // Managers and admins see the become-member text, matching
                    // RequestMembershipClickListener, which joins them directly. All other users
                    // see the request text.
                    if (AppPreferences.isSystemAdmin() || AppPreferences.isAppManager()) {
                        requestMembershipButton.setText(this.context.getString(R.string.site_user_role_become_member))
                    } else {
                        requestMembershipButton.setText(this.context.getString(R.string.site_user_role_request_membership))
                    }
                    // dialogRef gives the follow listener the sheet; its last argument is 2 here
                    // and 0 in the other branch.
                    followButton.setOnClickListener(
                        FollowButtonClickListener(
                            dialogRef,
                            followButton,
                            this.context,
                            f,
                            w,
                            s,
                            btn,
                            view,
                            2
                        )
                    )
                    // The whole row layout receives the click, and the sheet is passed directly
                    // rather than through dialogRef.
                    requestMembershipButtonLayout.setOnClickListener(
                        RequestMembershipClickListener(
                            requestMembershipButtonLayout,
                            w,
                            s,
                            btn,
                            view,
                            requestMembershipButton,
                            f,
                            this.context,
                            dialog
                        )
                    )
                    if (showDialog) {
                        // bindView gains a parent only after setContentView, so the parent lookup
                        // below has to follow this call.
                        dialog.setContentView(bindView)
                        if (AppUtils.isTabletLandscape(this.context)) {
                            val parent = bindView.parent
                            // BottomSheetBehavior.from throws IllegalArgumentException if that
                            // parent's layout params carry no BottomSheetBehavior.
                            val behavior = BottomSheetBehavior.from(parent as View)
                            // Only in tablet landscape does kind 0 make the listener set the peek
                            // height from bindView's height when the sheet appears. Elsewhere the
                            // default peek height stays.
                            dialog.setOnShowListener(
                                BottomSheetShowListener(
                                    behavior,
                                    bindView,
                                    0
                                )
                            )
                        }
                        dialog.show()
                    }
                }
            } else {
                val ctx = this.context
                // Offline with any other context type, the click has no visible effect.
                if (ctx is NetworkActivity) {
                    CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", ctx)
                }
            }
        } else {
            val w: SiteMembershipButtonHelper = this.host as SiteMembershipButtonHelper
            val s: String = this.screenName
            val view: TextView = this.membershipView
            val f: Latest = this.resultData as Latest
            val btn: TextView = this.button
            if (NetworkStateUtils.isNetworkAvailable()) {
                if (btn.text.toString().equals(this.context.getString(R.string.site_user_role_become_member), ignoreCase = true)) {
                    // The title here comes from the zeus package's SiteDashboardBaseFragment, not
                    // the one imported at the top of the file.
                    w.trackSiteAction(
                        AnalyticsEvent.siteActions,
                        com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment.titlehere,
                        "become_member",
                        s
                    )
                    // In this branch the become-member label calls the helper's requestMembership
                    // with the screen name, where the first branch calls becomeMember.
                    w.requestMembership(btn, view, btn, f, this.context, s)
                } else if (btn.text.toString().equals(this.context.getString(R.string.site_user_role_request_membership), ignoreCase = true)) {
                    w.trackSiteAction(
                        AnalyticsEvent.siteActions,
                        com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment.titlehere,
                        "request_membership",
                        s
                    )
                    // The request-membership label leads to showPendingRequest on the helper, with
                    // no screen name.
                    w.showPendingRequest(btn, view, btn, f, this.context)
                } else {
                    val dialog = AlertsBottomSheet(this.context)
                    // The follow listener reads the sheet through a reference holder.
                    val dialogRef = Ref.ObjectRef<AlertsBottomSheet>().apply { element = dialog }
                    val bindView = LayoutInflater
                        .from(this.context)
                        .inflate(R.layout.site_membership_layout, null)
                    val siteName = bindView.findViewById<TextView>(R.id.siteName)
                    val cancelAction = bindView.findViewById<TextView>(R.id.cancelAction)
                    val followButton = bindView.findViewById<TextView>(R.id.followButton)
                    val requestMembershipButton = bindView.findViewById<TextView>(R.id.requestMembershipButton)
                    // Kind 5 falls into DialogDismissListener's else case, which casts to
                    // AlertsBottomSheet just as kind 0 does.
                    cancelAction.setOnClickListener(DialogDismissListener(dialog, 5))
                    siteName.setText(f.getTitle())
                    // The sheet is only shown when the button text matches one of the known states
                    val showDialog: Boolean
                    when {
                        btn.text.toString().equals(this.context.getString(R.string.profile_follow), ignoreCase = true) -> {
                            followButton.setText(this.context.getString(R.string.site_follow))
                            followButton.setTextColor(this.context.getColor(R.color.bluecolor))
                            showDialog = true
                        }

                        btn.text.toString().equals(this.context.getString(R.string.sites_following), ignoreCase = true) -> {
                            followButton.setText(this.context.getString(R.string.site_unfollow))
                            followButton.setTextColor(this.context.getColor(R.color.warning3))
                            showDialog = true
                        }

                        btn.text.toString().equals(this.context.getString(R.string.site_user_role_member), ignoreCase = true) -> {
                            // Members get the request button hidden through UiHelper.hideView,
                            // where the first branch sets the row to GONE.
                            UiHelper.hideView(requestMembershipButton)
                            followButton.setText(this.context.getString(R.string.site_user_role_leave_site))
                            followButton.setTextColor(this.context.getColor(R.color.warning3))
                            showDialog = true
                        }

                        else -> showDialog = false
                    }
                    // Only the pending case changes anything here. A non-member without a request
                    // gets no visibility change, unlike the first branch, which shows the row.
                    if (!f.isMember() && f.isAccessRequested()) {
                        view.setVisibility(View.VISIBLE)
                        UiHelper.hideView(requestMembershipButton)
                    }
                    // Example: isAccessRequested true sets the button to GONE even for a member.
                    // Otherwise its text follows the ZeusPreferences admin and manager flags.
                    if (!f.isAccessRequested()) {
                        if (ZeusPreferences.isSystemAdmin() || ZeusPreferences.isAppManager()) {
                            requestMembershipButton.setText(this.context.getString(R.string.site_user_role_become_member))
                        } else {
                            requestMembershipButton.setText(this.context.getString(R.string.site_user_role_request_membership))
                        }
                    } else {
                        requestMembershipButton.setVisibility(View.GONE)
                    }
                    followButton.setOnClickListener(
                        FollowButtonClickListener(
                            dialogRef,
                            followButton,
                            this.context,
                            f,
                            w,
                            s,
                            btn,
                            view,
                            0
                        )
                    )
                    // A second FollowButtonClickListener constructor, with the button first and
                    // dialogRef last, handles the request button. The first branch uses
                    // RequestMembershipClickListener for this.
                    requestMembershipButton.setOnClickListener(
                        FollowButtonClickListener(
                            requestMembershipButton,
                            w,
                            s,
                            btn,
                            view,
                            f,
                            this.context,
                            dialogRef
                        )
                    )
                    if (showDialog) {
                        dialog.setContentView(bindView)
                        // Here the peek height is applied in any landscape check from
                        // NetworkStateUtils, not only tablet landscape. Kind 1 also reads bindView
                        // as a View.
                        if (NetworkStateUtils.isLandscape(this.context)) {
                            val parent = bindView.parent
                            val behavior = BottomSheetBehavior.from(parent as View)
                            dialog.setOnShowListener(
                                BottomSheetShowListener(
                                    behavior,
                                    bindView,
                                    1
                                )
                            )
                        }
                        dialog.show()
                    }
                }
            } else {
                val ctx = this.context
                // The check targets the zeus NetworkActivity type and uses its separate error
                // helper.
                if (ctx is com.oblalin.aurora.zeus.NetworkActivity) {
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", ctx)
                }
            }
        }
    }
}
