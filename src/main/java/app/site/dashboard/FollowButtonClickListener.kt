/*
 * Handles a tap on a site action in a bottom sheet and picks one of three flows by mode. Mode 0
 * follows, unfollows or leaves a site held as a Latest record through SiteMembershipButtonHelper.
 * Mode 1 requests membership, or joins directly. Any other mode runs the follow, unfollow and
 * leave flow for a SiteDetail through SiteMembershipPresenter. Every flow first checks the
 * network, updates local flags and button text before the server answers, and hands leave and
 * request calls to the owner's disposable container, subscribed on io and observed on ui.
 */
package app.site.dashboard

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import analytics2.AnalyticsEvent as SiteAnalyticsEvent
import analytics2.AnalyticsEvent
import app.ui3.AnalyticsReporter
import app.analytics.AnalyticsTracker
import app.bottomsheet.AlertsBottomSheet
import app.content.callbacks.SyncServerOperations
import app.core.state.AppPreferences
import app.feed.model2.KeyValuePair as FeedKeyValuePair
import app.videodetail.ConsumerAdapter
import app.home2.PrivateSiteRedirectAction
import app.home2.SiteMembershipPresenter
import app.home2.ViewVisibilitySetter
import app.models.KeyValuePair
import app.core.session.SessionUtils as SfPreferences
import app.awareness.IndexedConsumer
import site.SiteDetail
import app.sync2.SyncManager
import app.util.UiHelper
import util.AppUtils
import app.util2.FeedDialogHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment as SfSiteDashboardBaseFragment
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * resultData and owner are cast to different types in each mode, so they must match mode: for
 * example, a SiteDetail passed with mode 0 fails at the cast. When the network is up,
 * dialog.element must hold an AlertsBottomSheet.
 */
class FollowButtonClickListener(
    @JvmField val dialog: Ref.ObjectRef<*>,
    @JvmField val followButton: TextView,
    @JvmField val context: Context,
    @JvmField val resultData: Any,
    @JvmField val owner: ViewModel,
    @JvmField val screenName: String,
    @JvmField val btnFollow: TextView,
    @JvmField val membershipRequested: TextView,
    @JvmField val mode: Int
): View.OnClickListener {

    /**
     * Always builds a mode 1 listener, which is the membership request flow, and reorders the
     * arguments into the primary constructor.
     */
    constructor(
        followButton: TextView,
        owner: SiteMembershipButtonHelper,
        screenName: String,
        btnFollow: TextView,
        membershipRequested: TextView,
        resultData: Latest,
        context: Context,
        dialog: Ref.ObjectRef<*>) : this(dialog, followButton, context, resultData,
        owner,
        screenName,
        btnFollow, membershipRequested, 1
    )

    /**
     * The action comes only from mode and the current label of followButton, so the label serves
     * as the follow state.
     */
    override fun onClick(view: View?) {
        when (mode) {
        // Follow, unfollow or leave a site
        0 -> {
            // Both casts run before the network check, so a wrong type fails even when offline.
            val latest = resultData as Latest
            val helper = owner as SiteMembershipButtonHelper
            // When offline, only the owner's network error is shown and the sheet stays open.
            if (AppUtils.isNetworkAvailable()) {
                (dialog.element as AlertsBottomSheet).dismiss()
                // In this branch the map carries only the action key, and the Latest record is
                // passed with it.
                val data = WeakHashMap<String, Any>()
                // The label is compared without regard to case against localized strings. If it
                // matches none of the three, the sheet is already dismissed and nothing else
                // happens.
                if (followButton.text.toString().equals(context.getString(R.string.site_follow), ignoreCase = true)) {
                    data["action"] = "follow"
                    // The flag is set before the server call, so the local record shows the follow
                    // right away.
                    latest.isFollower = true
                    helper.trackSiteAction(AnalyticsEvent.siteActions, SiteDashboardBaseFragment.titlehere, "follow", screenName)
                    SyncServerOperations.getInstance().followUnfollowSite(context, data, true, latest)
                    btnFollow.text = context.getString(R.string.sites_following)
                } else if (followButton.text.toString().equals(context.getString(R.string.site_unfollow), ignoreCase = true)) {
                    data["action"] = "unfollow"
                    latest.isFollower = false
                    // The label is set before styleFollowButton runs, which matches the order in
                    // the leave branch.
                    btnFollow.text = context.getString(R.string.profile_follow)
                    helper.styleFollowButton(btnFollow, context, screenName)
                    helper.trackSiteAction(AnalyticsEvent.siteActions, SiteDashboardBaseFragment.titlehere, "unfollw", screenName)
                    SyncServerOperations.getInstance().followUnfollowSite(context, data, false, latest)
                } else if (followButton.text.toString().equals(context.getString(R.string.site_user_role_leave_site), ignoreCase = true)) {
                    // Both flags are cleared before leaveSite completes, and nothing in this
                    // listener restores them if the call fails.
                    latest.isMember = false
                    latest.isFollower = false
                    helper.styleFollowButton(btnFollow, context, screenName)
                    helper.trackSiteAction(AnalyticsEvent.siteActions, SiteDashboardBaseFragment.titlehere, "leave_site", screenName)
                    val siteId = latest.siteId
                    val observable = helper.siteMembershipRepository.leaveSite(siteId)
                    val schedulerProvider = helper.schedulerProvider
                    // RedirectToRequestPageAction runs in mode 1, so on success it handles private
                    // and unlisted sites for every role, not only for regular users.
                    helper.addToDisposable(
                        observable
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(
                                IndexedConsumer(29, RedirectToRequestPageAction(membershipRequested, latest, helper, btnFollow, context, screenName, 1)),
                                FunctionConsumer(0, ViewVisibilitySetter(membershipRequested, 11))
                            )
                    )

                    // This event is reported right after subscribing, without waiting for the
                    // leave result, so it is sent whether or not the leave succeeds.
                    val event = KeyValuePair()
                    event.key = latest.siteId
                    event.value = "leavesite"
                    AnalyticsReporter.getInstance().report(event)
                }
            } else {
                helper.showNetworkFailError(context, Throwable("ERROR_INTERNETCONNECTION"))
            }
        }
        // Request membership, or join directly as app manager or system admin
        1 -> {
            // Unlike mode 0, this mode dismisses the sheet after the work, and only while online.
            val helper = owner as SiteMembershipButtonHelper
            val latest = resultData as Latest
            if (AppUtils.isNetworkAvailable()) {
                // Regular users send a request and wait for approval. App managers and system
                // admins go through helper.requestMembership instead.
                if (!AppPreferences.isAppManager() && !AppPreferences.isSystemAdmin()) {
                    // The requested indicator is shown before the request is made, and the two
                    // consumers below then handle the success and error outcomes.
                    membershipRequested.visibility = View.VISIBLE
                    FeedDialogHelper().showMessageDialog(
                        context,
                        R.string.site_membership_request_alert_title,
                        R.string.site_membership_request_alert_description
                    )

                    helper.trackSiteAction(
                        AnalyticsEvent.siteActions, SiteDashboardBaseFragment.titlehere, "request_membership", screenName)

                    val siteId = latest.siteId
                    val observable = helper.siteMembershipRepository.requestMembership(siteId)
                    val schedulerProvider = helper.schedulerProvider
                    helper.addToDisposable(
                        observable
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(
                                FunctionConsumer(3, ViewVisibilitySetter(membershipRequested, 12)),
                                FunctionConsumer(4, ViewVisibilitySetter(membershipRequested, 13))
                            )
                    )
                    // The request runs on io, so this flag is set before any response arrives.
                    latest.isAccessRequested = true
                    val event = KeyValuePair()
                    event.key = latest.siteId
                    event.value = "requestmember"
                    AnalyticsReporter.getInstance().report(event)
                } else {
                    // The follow button is hidden before helper.requestMembership, which also
                    // receives it.
                    UiHelper.hideView(followButton)
                    helper.trackSiteAction(
                        AnalyticsEvent.siteActions, SiteDashboardBaseFragment.titlehere, "become_member", screenName)
                    helper.requestMembership(btnFollow, membershipRequested, followButton, latest, context, screenName)
                }
                (dialog.element as AlertsBottomSheet).dismiss()
            } else {
                helper.showNetworkFailError(context, Throwable("ERROR_INTERNETCONNECTION"))
            }
        }
        else -> {
    // This is the same follow, unfollow and leave flow as mode 0, but for a SiteDetail. The map
    // also carries siteId, the actions are named followSite and unFollowSite, and the call goes
    // through SyncManager.
    val siteDetail = resultData as SiteDetail
    val presenter = owner as SiteMembershipPresenter

    if (AppUtils.isNetworkAvailable()) {
    (dialog.element as AlertsBottomSheet).dismiss()
    // The values may be null because siteDetail.siteId is stored as is.
    val data = WeakHashMap<String, Any?>()
    if (followButton.text.toString().equals(context.getString(R.string.site_follow), ignoreCase = true)) {
    data["siteId"] = siteDetail.siteId
    data["action"] = "followSite"
    siteDetail.setFollower(true)
    presenter.trackSiteAction(SiteAnalyticsEvent.siteActions, SfSiteDashboardBaseFragment.siteTitle, "follow", screenName)
    SyncManager.getInstance().followSite(context, data, true, siteDetail)
    btnFollow.text = context.getString(R.string.sites_following)
    } else if (followButton.text.toString().equals(context.getString(R.string.site_unfollow), ignoreCase = true)) {
    data["siteId"] = siteDetail.siteId
    data["action"] = "unFollowSite"
    siteDetail.setFollower(false)
    btnFollow.text = context.getString(R.string.profile_follow)
    presenter.applyFollowStyle(btnFollow, context, screenName)
    presenter.trackSiteAction(SiteAnalyticsEvent.siteActions, SfSiteDashboardBaseFragment.siteTitle, "unfollw", screenName)
    SyncManager.getInstance().followSite(context, data, false, siteDetail)
    } else if (followButton.text.toString().equals(context.getString(R.string.site_user_role_leave_site), ignoreCase = true)) {
    // A separate map is built for leaving because it also carries the user id from SfPreferences.
    val siteIdMap = WeakHashMap<String, Any?>()
    siteIdMap["siteId"] = siteDetail.siteId
    siteIdMap["sfUserId"] = SfPreferences.getSfUserId()
    siteDetail.setIsMember(false)
    siteDetail.setFollower(false)
    presenter.applyFollowStyle(btnFollow, context, screenName)
    presenter.trackSiteAction(SiteAnalyticsEvent.siteActions, SfSiteDashboardBaseFragment.siteTitle, "leave_site", screenName)
    // The same two entries are sent twice: once as the map and once as its JSON string from
    // JSONObject.
    val observable = presenter.repository.restInterface.leaveSite(siteIdMap, JSONObject(siteIdMap).toString())
    val schedulerProvider = presenter.schedulerProvider
    // PrivateSiteRedirectAction gets mode 1, the same mode used for RedirectToRequestPageAction in
    // mode 0.
    presenter.addToDisposable(
    observable
    .subscribeOn(schedulerProvider.io())
    .observeOn(schedulerProvider.ui())
    .subscribe(
    ConsumerAdapter(10, PrivateSiteRedirectAction(membershipRequested, siteDetail, presenter, btnFollow, context, screenName, 1)),
    ConsumerAdapter(11, ViewVisibilitySetter(membershipRequested, 3))))

    // As in mode 0, this event is reported right after subscribing, whatever the outcome.
    val event = FeedKeyValuePair()
    event.key = siteDetail.siteId
    event.value = "leavesite"
    AnalyticsTracker.getInstance().report(event)

    }
    } else {
    // Offline, this branch shows the presenter's error without dismissing the sheet.
    presenter.showNetworkFailError(context, Throwable("ERROR_INTERNETCONNECTION"))
    }
    }
    }
    }
}
