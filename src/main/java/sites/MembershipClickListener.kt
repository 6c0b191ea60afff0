/*
 * Each public constructor fixes a mode and passes its row model (a Latest or a SiteDetail) to the
 * private constructor as resultData, and onClick dispatches on that mode, casting resultData and
 * the adapter's viewModel to the matching types. Every mode checks the network first. It then
 * updates the row model, the row's follow button and the request label in place, records
 * analytics, and hands the server call to SyncServerOperations, SyncManager, the helper or the
 * presenter. Modes 0 and 2 pick their action from the action button's current text, and mode 2
 * also keeps the adapter's list item in step and saves it to DatabaseCache.
 */
package sites

import analytics2.AnalyticsEvent
import android.content.Context
import android.view.View
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.content.callbacks.SyncServerOperations
import app.core.state.AppPreferences
import app.database.queries.DatabaseCache
import app.home2.SiteMembershipPresenter
import app.site.dashboard.SiteMembershipButtonHelper
import app.sitelist.TeltaVanAdapter
import app.sync2.SyncManager
import app.ui3.AnalyticsReporter
import app.util.UiHelper
import app.util2.FeedDialogHelper
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment as SfSiteDashboardBaseFragment
import app.feed.model2.KeyValuePair as FeedKeyValuePair
import com.oblalin.aurora.commons.model.home.Latest as HomeLatest
import site.SiteDetail
import util.AppUtils
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

/**
 * The actions of the site membership balloon of the site list rows (the balloon counterpart of the
 * dashboard sheet's FollowButtonClickListener). Mode 0: follow / unfollow / leave a site of the
 * zeus list (table Latest, SiteMembershipButtonHelper); mode 1: request membership, or join at once
 * as app manager or system admin (zeus list); mode 2: follow / unfollow / leave for the sfcore list
 * (SiteDetail, SiteMembershipPresenter). The balloon is read through its Ref and closed after the
 * action; offline taps leave it open and show the network error.
 */
class MembershipClickListener private constructor(
    private val balloonRef: Ref.ObjectRef<Balloon>,
    private val actionButton: TextView,
    private val context: Context,
    private val adapter: TeltaVanAdapter,
    private val position: Int,
    private val resultData: Any,
    private val btnFollow: TextView,
    private val membershipRequested: TextView,
    private val mode: Int
) : View.OnClickListener {

    /** Follow, unfollow or leave action of a zeus list row. */
    constructor(
        balloonRef: Ref.ObjectRef<Balloon>,
        followButton: TextView,
        context: Context,
        adapter: TeltaVanAdapter,
        position: Int,
        latest: Latest,
        btnFollow: TextView,
        membershipRequested: TextView
    ) : this(balloonRef, followButton, context, adapter, position, latest, btnFollow, membershipRequested, 0)

    /** Request-membership action of a zeus list row. */
    constructor(
        requestMembershipButton: TextView,
        adapter: TeltaVanAdapter,
        btnFollow: TextView,
        membershipRequested: TextView,
        latest: Latest,
        context: Context,
        position: Int,
        balloonRef: Ref.ObjectRef<Balloon>
    ) : this(balloonRef, requestMembershipButton, context, adapter, position, latest, btnFollow, membershipRequested, 1)

    /** Follow, unfollow or leave action of an sfcore list row. */
    constructor(
        balloonRef: Ref.ObjectRef<Balloon>,
        followButton: TextView,
        context: Context,
        siteDetail: SiteDetail,
        adapter: TeltaVanAdapter,
        position: Int,
        btnFollow: TextView,
        membershipRequested: TextView
    ) : this(balloonRef, followButton, context, adapter, position, siteDetail, btnFollow, membershipRequested, 2)

    /**
     * The screen name is read once and passed to every analytics and styling call below. The
     * labels are compared case-insensitively with the string resources, so a button reading
     * "FOLLOW" still matches site_follow.
     */
    override fun onClick(view: View?) {
        val screenName = adapter.screenName
        when (mode) {
            0 -> {
                // The cast only holds when the instance was built through one of the zeus
                // constructors, which pass a Latest together with mode 0 or 1.
                val latest = resultData as Latest
                val helper = adapter.viewModel as SiteMembershipButtonHelper
                // When offline, the method returns before the balloon is dismissed, so the balloon
                // stays open and the tap can be repeated from it.
                if (!AppUtils.isNetworkAvailable()) {
                    helper.showNetworkFailError(context, Throwable("ERROR_INTERNETCONNECTION"))
                    return
                }
                balloonRef.element.dismiss()
                // In mode 0 the map carries only the action. The Latest itself goes to
                // followUnfollowSite, which takes the site from it.
                val data = WeakHashMap<String, Any>()
                val label = actionButton.text.toString()
                // Example: a button reading the follow text marks the row as follower before the
                // server call, sends true, and switches the list button to the following label.
                if (label.equals(context.getString(R.string.site_follow), ignoreCase = true)) {
                    data["action"] = "follow"
                    latest.isFollower = true
                    helper.trackSiteAction(AnalyticsEvent.siteActions, SiteDashboardBaseFragment.titlehere, "follow", screenName)
                    SyncServerOperations.getInstance().followUnfollowSite(context, data, true, latest)
                    btnFollow.text = context.getString(R.string.sites_following)
                } else if (label.equals(context.getString(R.string.site_unfollow), ignoreCase = true)) {
                    data["action"] = "unfollow"
                    latest.isFollower = false
                    btnFollow.text = context.getString(R.string.profile_follow)
                    helper.styleFollowButton(btnFollow, context, screenName)
                    helper.trackSiteAction(AnalyticsEvent.siteActions, SiteDashboardBaseFragment.titlehere, "unfollw", screenName)
                    SyncServerOperations.getInstance().followUnfollowSite(context, data, false, latest)
                } else if (label.equals(context.getString(R.string.site_user_role_leave_site), ignoreCase = true)) {
                    latest.isMember = false
                    latest.isFollower = false
                    helper.styleFollowButton(btnFollow, context, screenName)
                    helper.trackSiteAction(AnalyticsEvent.siteActions, SiteDashboardBaseFragment.titlehere, "leave_site", screenName)
                    val siteIdMap = WeakHashMap<String, Any?>()
                    siteIdMap["siteId"] = latest.siteId
                    helper.leaveSite(latest, siteIdMap, membershipRequested, btnFollow, context, screenName)
                    // The leave is also reported as a key and value pair keyed by the site id.
                    val event = app.feed.model2.KeyValuePair()
                    event.key = latest.siteId
                    event.value = "leavesite"
                    AnalyticsReporter.getInstance().report(event)
                }
            }
            1 -> {
                val latest = resultData as Latest
                val helper = adapter.viewModel as SiteMembershipButtonHelper
                if (!AppUtils.isNetworkAvailable()) {
                    helper.showNetworkFailError(context, Throwable("ERROR_INTERNETCONNECTION"))
                    return
                }
                // Users who are neither app manager nor system admin only send a request. The else
                // branch lets those two roles join at once through helper.requestMembership.
                if (!AppPreferences.isAppManager() && !AppPreferences.isSystemAdmin()) {
                    // The requested label shows at once; the request's result sets it again.
                    membershipRequested.visibility = View.VISIBLE
                    FeedDialogHelper().showMessageDialog(
                        context,
                        R.string.site_membership_request_alert_title,
                        R.string.site_membership_request_alert_description
                    )
                    helper.trackSiteAction(AnalyticsEvent.siteActions, SiteDashboardBaseFragment.titlehere, "request_membership", screenName)
                    val schedulerProvider = helper.schedulerProvider
                    // The request runs on the io scheduler and its callbacks on the ui scheduler,
                    // because both callbacks change the label's visibility. The subscription is
                    // handed to the helper's addToDisposable.
                    helper.addToDisposable(
                        helper.siteMembershipRepository.requestMembership(latest.siteId)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(
                                { membershipRequested.visibility = View.VISIBLE },
                                {
                                    // On failure the label is hidden and the row is marked as not
                                    // requested, undoing the optimistic state set around this
                                    // call.
                                    membershipRequested.visibility = View.GONE
                                    latest.isAccessRequested = false
                                }
                            )
                    )
                    // The row is marked as requested without waiting for the reply. The error
                    // callback above sets it back to false.
                    latest.isAccessRequested = true
                    val event = app.feed.model2.KeyValuePair()
                    event.key = latest.siteId
                    event.value = "requestmember"
                    AnalyticsReporter.getInstance().report(event)
                } else {
                    // The request button is hidden because this path makes the user a member
                    // rather than sending a request.
                    UiHelper.hideView(actionButton)
                    helper.trackSiteAction(AnalyticsEvent.siteActions, SiteDashboardBaseFragment.titlehere, "become_member", screenName)
                    helper.requestMembership(btnFollow, membershipRequested, actionButton, latest, context, screenName)
                }
                // Both paths of mode 1 dismiss the balloon only after their work, while modes 0
                // and 2 dismiss it before acting.
                balloonRef.element.dismiss()
            }
            else -> {
                val siteDetail = resultData as SiteDetail
                // For sfcore rows, adapter.viewModel must be a SiteMembershipPresenter.
                val presenter = adapter.viewModel as SiteMembershipPresenter
                if (!AppUtils.isNetworkAvailable()) {
                    presenter.showNetworkFailError(context, Throwable("ERROR_INTERNETCONNECTION"))
                    return
                }
                balloonRef.element.dismiss()
                // Unlike mode 0, the map here carries the siteId and an action name for
                // SyncManager.followSite.
                val data = WeakHashMap<String, Any?>()
                val label = actionButton.text.toString()
                // The row's item is kept in step with the SiteDetail, as the request listener does.
                val item = adapter.siteList.getOrNull(position) as? HomeLatest
                // The SiteDetail and the row's list item get the same flags in each branch. When
                // the position is out of range or the item is not a HomeLatest, only the
                // SiteDetail changes.
                if (label.equals(context.getString(R.string.site_follow), ignoreCase = true)) {
                    data["siteId"] = siteDetail.siteId
                    data["action"] = "followSite"
                    siteDetail.setFollower(true)
                    item?.setFollower(true)
                    presenter.trackSiteAction(AnalyticsEvent.siteActions, SfSiteDashboardBaseFragment.siteTitle, "follow", screenName)
                    SyncManager.getInstance().followSite(context, data, true, siteDetail)
                    btnFollow.text = context.getString(R.string.sites_following)
                } else if (label.equals(context.getString(R.string.site_unfollow), ignoreCase = true)) {
                    data["siteId"] = siteDetail.siteId
                    data["action"] = "unFollowSite"
                    siteDetail.setFollower(false)
                    item?.setFollower(false)
                    btnFollow.text = context.getString(R.string.profile_follow)
                    presenter.applyFollowStyle(btnFollow, context, screenName)
                    presenter.trackSiteAction(AnalyticsEvent.siteActions, SfSiteDashboardBaseFragment.siteTitle, "unfollw", screenName)
                    SyncManager.getInstance().followSite(context, data, false, siteDetail)
                } else if (label.equals(context.getString(R.string.site_user_role_leave_site), ignoreCase = true)) {
                    // The leave map carries the signed-in user's sfUserId next to the siteId.
                    val siteIdMap = WeakHashMap<String, Any?>()
                    siteIdMap["siteId"] = siteDetail.siteId
                    siteIdMap["sfUserId"] = AppPreferences.getSfUserId()
                    siteDetail.setIsMember(false)
                    siteDetail.setFollower(false)
                    item?.setIsMember(false)
                    item?.setFollower(false)
                    presenter.applyFollowStyle(btnFollow, context, screenName)
                    presenter.trackSiteAction(AnalyticsEvent.siteActions, SfSiteDashboardBaseFragment.siteTitle, "leave_site", screenName)
                    // The map is declared with nullable values so that getSfUserId's result can be
                    // stored, and it is cast to the type leaveSite takes. Because of erasure the
                    // cast checks nothing at runtime.
                    @Suppress("UNCHECKED_CAST")
                    presenter.leaveSite(siteDetail, siteIdMap as WeakHashMap<String, Any>, membershipRequested, btnFollow, context, screenName)
                    val event = FeedKeyValuePair()
                    event.key = siteDetail.siteId
                    event.value = "leavesite"
                    // Mode 2 reports the leave to AnalyticsTracker, where mode 0 uses
                    // AnalyticsReporter.
                    AnalyticsTracker.getInstance().report(event)
                } else {
                    // A label matching none of the three actions returns here, after the balloon
                    // was already dismissed, and skips the cache save.
                    return
                }
                // The changed list item is saved only when it was found, so the cached list shows
                // the new follow and member state.
                if (item != null) {
                    DatabaseCache.getInstance().saveLatest(item)
                }
            }
        }
    }
}
