/*
 * Handles a tap on a site's follow or membership pop-up. It dismisses the Balloon held in the
 * dialog reference, updates the site both in the adapter's list entry and in the object passed in,
 * sends the change on, redraws the row and saves the entry to a local cache. The constructor that
 * is called sets actionType, which picks one of three flows. The first two constructors share a
 * Latest and an adapter, while the third keeps a SiteDetail in host and the adapter in data, so
 * host and data swap roles there. In the follow flows, the button's current label, compared
 * ignoring case, decides between follow, unfollow and leave.
 */
package app.sites

import app.core.session.SessionUtils as AccountPreferences
import app.ui3.AnalyticsReporter
import android.content.Context
import android.view.View
import android.widget.TextView
import app.database.queries2.CacheRepository
import app.content.callbacks.SyncServerOperations
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.model.home.Latest as HomeLatest
import common.NetworkUtils
import app.util.UiHelper
import app.site.dashboard.SiteMembershipButtonHelper
import app.database.queries.DatabaseCache
import events.SiteActionEvent
import app.home2.SiteMembershipPresenter
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import app.models.KeyValuePair
import app.net.AppPreferences
import site.SiteDetail
import app.sitelist.TeltaVanAdapter
import app.sync2.SyncManager
import app.analytics.AnalyticsTracker
import util.AppUtils
import app.util2.FeedDialogHelper

class SiteActionListener : View.OnClickListener {
    val followButton: TextView
    /**
     * Typed Any because it holds a TeltaVanAdapter for actionType 0 and 1 but a SiteDetail for 2;
     * onClick casts it to match.
     */
    val host: Any
    val btnFollow: TextView
    val membershipRequested: TextView
    /**
     * The counterpart of host: a Latest for actionType 0 and 1, the TeltaVanAdapter for 2.
     */
    val data: Any
    val context: Context
    /**
     * Index into the adapter's siteList; each flow reads and writes that entry, and the leave flow
     * may remove it.
     */
    val position: Int
    // 0: follow/unfollow/leave on a Latest, 1: membership request/join, 2: follow/unfollow/leave on a SiteDetail
    val actionType: Int
    /**
     * A holder whose element is read and cast to Balloon only when onClick runs, so it must hold a
     * Balloon by then.
     */
    val dialog: Ref.ObjectRef<*>

    /**
     * Membership-request flow (actionType 1); its parameter types match the next constructor's but
     * in another order, which is how the two overloads are told apart.
     */
    constructor(followButton: TextView,
                teltaVanAdapter: TeltaVanAdapter,
                btnFollow: TextView,
                membershipRequested: TextView,
                latest: Latest, context: Context,
                position: Int, dialog: Ref.ObjectRef<*>) {
        this.actionType=1

        this.followButton = followButton
        this.host = teltaVanAdapter
        this.btnFollow = btnFollow
        this.membershipRequested = membershipRequested
        this.data = latest
        this.context = context
        this.position = position
        this.dialog = dialog
    }


    /**
     * Latest follow, unfollow and leave flow (actionType 0).
     */
    constructor(dialog: Ref.ObjectRef<*>, followButton: TextView,
                context: Context, teltaVanAdapter: TeltaVanAdapter,
                position: Int,
                latest: Latest,
                btnFollow: TextView,
                membershipRequested: TextView){
        this.actionType=0
        this.dialog = dialog
        this.followButton=followButton
        this.context = context
        this.host= teltaVanAdapter
        this.position = position
        this.data = latest
        this.btnFollow=btnFollow
        this.membershipRequested=membershipRequested
    }

    /**
     * SiteDetail flow (actionType 2): the SiteDetail goes into host and the adapter into data, the
     * reverse of the other constructors.
     */
    constructor(dialog: Ref.ObjectRef<*>,
                followButton: TextView, context: Context,
                siteDetails: SiteDetail,
                teltaVanAdapter: TeltaVanAdapter,
                position: Int,
                btnFollow: TextView,
                membershipRequested: TextView
    ){
        this.actionType=2
        this.dialog = dialog
        this.followButton=followButton
        this.context = context
        this.host = siteDetails
        this.data = teltaVanAdapter
        this.position = position
        this.btnFollow=btnFollow
        this.membershipRequested=membershipRequested
    }

    /**
     * When offline, nothing happens and the pop-up stays open; otherwise any actionType other than
     * 0 or 1 takes the SiteDetail branch.
     */
    override fun onClick(v: View?) {
        when( actionType) {
            0-> {
                if (AppUtils.isNetworkAvailable()) {
                    (dialog.element as Balloon).dismiss()
                    val map = WeakHashMap<String, String>()
                    // The label picks the action; if it matches none of the three strings, the
                    // only effect is the dismissed pop-up.
                    if (followButton.text
                            .toString()
                            .equals(
                                context.getString(R.string.site_follow),
                                ignoreCase = true
                            )
                    ) {
                        // In the follow path, the server call comes before the counts change; the
                        // list entry's count is data's count plus one (10 followers gives 11), and
                        // only then is data's own count raised.
                        map["action"] = "follow"
                        (((host as TeltaVanAdapter).siteList[position] as Latest)).isFollower = true
                        (data as Latest).isFollower = true
                        SyncServerOperations.getInstance().followUnfollowSite(context, map, true, data as Latest)
                        btnFollow.text = context.getString(R.string.sites_following)
                        (host.siteList[position] as Latest).followerCount =
                            (data as Latest).followerCount + 1
                        (data as Latest).followerCount = (data as Latest).followerCount + 1
                        (host).notifyItemChanged(position)
                        // The list entry, not data, is what gets cached, after the row is redrawn.
                        CacheRepository.getInstance().saveLatest(host.siteList[position] as Latest)
                    } else if (followButton.text
                            .toString()
                            .equals(
                                context.getString(R.string.site_unfollow),
                                ignoreCase = true
                            )
                    ) {
                        // In the unfollow path, the button is restyled through the adapter's
                        // helper with its screenName, and the counts drop before the server call.
                        map["action"] = "unfollow"
                        ((host as TeltaVanAdapter).siteList[position] as Latest).isFollower = false
                        (data as Latest).isFollower = false
                        btnFollow.text = context.getString(R.string.profile_follow)
                        (host.siteFollowMemberViewModel as SiteMembershipButtonHelper).styleFollowButton(
                            btnFollow,
                            context,
                            host.screenName
                        )
                        (host.siteList[position] as Latest).followerCount =
                            (data as Latest).followerCount - 1
                        (data as Latest).followerCount = (data as Latest).followerCount - 1
                        SyncServerOperations.getInstance().followUnfollowSite(
                            context,
                            map,
                            false,
                            data as Latest
                        )
                        (host).notifyItemChanged(position)
                        CacheRepository.getInstance().saveLatest(host.siteList[position] as Latest)
                    } else if (followButton.text
                            .toString()
                            .equals(
                                context.getString(R.string.site_user_role_leave_site),
                                ignoreCase = true
                            )
                    ) {
                        // Leave parameters: the site id and the user's people id from preferences;
                        // the map allows null values.
                        val paramsMap = WeakHashMap<String, String?>()
                        paramsMap["siteId"] = (data as Latest).siteId
                        paramsMap["sfUserId"] = AppPreferences.getPeopleIdValue()
                        ((host as TeltaVanAdapter).siteList[position] as Latest).isMember = false
                        (data as Latest).isMember = false
                        (data as Latest).isFollower = false
                        (host.siteList[position] as Latest).memberCount =
                            (data as Latest).memberCount - 1
                        (data as Latest).memberCount = (data as Latest).memberCount - 1
                        // Cached before the unlisted check below, which may remove this entry from
                        // the list.
                        CacheRepository.getInstance().saveLatest(host.siteList[position] as Latest)
                        (host.siteFollowMemberViewModel as SiteMembershipButtonHelper)
                            .styleFollowButton(btnFollow, context, host.screenName)
                        (host).notifyItemChanged(position)
                        // an unlisted site is no longer visible once the user leaves it
                        if ((data as Latest).access.equals("unlisted", ignoreCase = true)) {
                            // The site is reported as unlisted, then removed from the list, and
                            // the whole adapter is refreshed because later positions shift by one.
                            val keyValue = KeyValuePair()
                            keyValue.key = (data as Latest).siteId
                            keyValue.value = "unlistedSite"
                            AnalyticsReporter
                                .getInstance()
                                .report(keyValue)
                            host.siteList
                                .removeAt(position)
                            host.notifyDataSetChanged()
                        }
                        (host.siteFollowMemberViewModel as SiteMembershipButtonHelper)
                            .leaveSite(data as Latest, paramsMap, membershipRequested, btnFollow, context, host.screenName)

                        // Reported on every leave, so leaving an unlisted site sends both this and
                        // the unlistedSite report.
                        val keyValue = KeyValuePair()
                        keyValue.key = (data as Latest).siteId
                        keyValue.value = "leavesite"
                        AnalyticsReporter.getInstance().report(keyValue)
                    }
                }
            }
            // App managers and system admins are marked as members at once, with the member count
            // raised by one (5 gives 6); anyone else only gets the pending-request state and an
            // alert.
            1-> {
                // In this flow the pop-up is dismissed after the work rather than before it, and
                // still only when online.
                if (AppUtils.isNetworkAvailable()) {
                    if (AppPreferences.isAppManager() || AppPreferences.isSystemAdmin()) {
                        UiHelper.hideView(followButton)
                        ((host as TeltaVanAdapter).siteFollowMemberViewModel as SiteMembershipButtonHelper)
                            .requestMembership(btnFollow, membershipRequested, followButton, (data as Latest), context, host.screenName)
                        (host.siteList[position] as Latest).isMember = true
                        (data as Latest).isMember = true
                        (host.siteList[position] as Latest).memberCount =
                            (data as Latest).memberCount + 1
                        (data as Latest).memberCount = (data as Latest).memberCount + 1
                        (host).notifyItemChanged(position)
                        CacheRepository.getInstance().saveLatest(host.siteList[position] as Latest)
                    } else {
                        // Shows the requested label at once and sets isAccessRequested on both
                        // objects; membership and counts stay unchanged.
                        membershipRequested.visibility = View.VISIBLE
                        FeedDialogHelper().showMessageDialog(
                            context,
                            R.string.site_membership_request_alert_title,
                            R.string.site_membership_request_alert_description
                        )
                        ((host as TeltaVanAdapter).siteFollowMemberViewModel as SiteMembershipButtonHelper)
                            .checkMembershipStatus(membershipRequested, (data as Latest).siteId)
                        (host.siteList[position] as Latest).isAccessRequested = true
                        (data as Latest).isAccessRequested = true
                        val keyValue = KeyValuePair()
                        keyValue.key = (data as Latest).siteId
                        keyValue.value = "requestmember"
                        AnalyticsReporter
                            .getInstance()
                            .report(keyValue)
                        // Cached in both the admin and the non-admin paths, after the list entry
                        // is updated.
                        CacheRepository.getInstance().saveLatest(host.siteList[position] as Latest)
                    }
                    (dialog.element as Balloon).dismiss()
                }

            }
            else->{
                // The same three label-driven actions for a SiteDetail, but through NetworkUtils,
                // SyncManager, the SiteMembershipPresenter and DatabaseCache, with HomeLatest list
                // entries.
                if (NetworkUtils.isNetworkAvailable()) {
                    (dialog.element as Balloon).dismiss()
                    val map = WeakHashMap<String, String>()
                    if (followButton.text
                            .toString()
                            .equals(context.getString(R.string.site_follow), ignoreCase = true)) {
                        // Unlike the Latest flow, this one puts the site id in the map, and the
                        // action names are followSite and unFollowSite.
                        map["siteId"] = (host as SiteDetail).siteId
                        map["action"] = "followSite"
                        ((data as TeltaVanAdapter).siteList[position] as HomeLatest).isFollower = true
                        (host).isFollower = true
                        SyncManager.getInstance()
                            .followSite(context, map, true, host)
                        // The list entry's count comes from host's follower count plus one before
                        // host's own count is raised.
                        btnFollow.text = context.getString(R.string.sites_following)
                        ((data).siteList[position] as HomeLatest).followerCount =
                            (host).followerCount + 1
                        (host).followerCount = (host).followerCount + 1
                        (data).notifyItemChanged(position)
                        DatabaseCache.getInstance()
                            .saveLatest(data.siteList[position] as HomeLatest)

                    } else if (followButton.text
                            .toString()
                            .equals(context.getString(R.string.site_unfollow), ignoreCase = true)) {
                        map["siteId"] = (host as SiteDetail).siteId
                        map["action"] = "unFollowSite"
                        ((data as TeltaVanAdapter).siteList[position] as HomeLatest).isFollower = false
                        (host).isFollower = false
                        btnFollow.text = context.getString(R.string.profile_follow)
                        (data.siteFollowMemberViewModel as SiteMembershipPresenter).applyFollowStyle(btnFollow, context, (data).screenName)
                        (data.siteList[position] as HomeLatest).followerCount =
                            (host).followerCount - 1
                        (host).followerCount = (host).followerCount - 1

                        SyncManager.getInstance().followSite(context, map, false, host)
                        (data).notifyItemChanged( position
                        )
                        DatabaseCache.getInstance().saveLatest(data.siteList[position] as HomeLatest)
                    } else if (followButton.text.toString().equals(context.getString(R.string.site_user_role_leave_site), ignoreCase = true)) {
                        // Values typed Any; the user id comes from getSfUserId on the session
                        // helper, not from the people id used in the Latest flow.
                        val paramsMap = WeakHashMap<String, Any>()
                        paramsMap["siteId"] = (host as SiteDetail).siteId
                        paramsMap["sfUserId"] = AccountPreferences.getSfUserId()
                        ((data as TeltaVanAdapter).siteList[position] as HomeLatest).setIsMember(false)
                        host.setIsMember(false)
                        host.isFollower = false
                        ((data).siteList[position] as HomeLatest).setMemberCount(
                            (host).members - 1)
                        // The entry's member count was derived from host.members minus one (5
                        // gives 4) before host's own count is lowered here.
                        host.members = (host).members - 1
                        // Saved before the unlisted check below can remove the entry.
                        DatabaseCache.getInstance().saveLatest(data.siteList[position] as HomeLatest)
                        (data.siteFollowMemberViewModel as SiteMembershipPresenter).applyFollowStyle(btnFollow, context,data.screenName)

                        (data).notifyItemChanged(position)
                        // an unlisted site is no longer visible once the user leaves it
                        if (host.access.equals("unlisted", ignoreCase = true)) {
                            // Same unlisted handling as the Latest flow, reported as a
                            // SiteActionEvent through AnalyticsTracker.
                            val keyValue = SiteActionEvent()
                            keyValue.key = host.siteId
                            keyValue.value = "unlistedSite"
                            AnalyticsTracker.getInstance().track(keyValue)
                            data.siteList.removeAt(position)
                            data.notifyDataSetChanged()
                        }
                        (data.siteFollowMemberViewModel as SiteMembershipPresenter).leaveSite( host,paramsMap,membershipRequested,btnFollow,context, data.screenName)
                        // Tracked on every leave, including one already tracked as unlistedSite.
                        val keyValue = SiteActionEvent()
                        keyValue.key = host.siteId
                        keyValue.value = "leavesite"
                        AnalyticsTracker.getInstance().track(keyValue)
                    }
                }
            }
        }


    }

}
