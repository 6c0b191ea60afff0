/*
 * Handles a tap inside a site's balloon popup by following, unfollowing, leaving, requesting
 * membership or joining the site. Each constructor captures views, the list adapter, the row
 * position and a presenter, and fixes the branch that onClick later runs. A branch does nothing
 * unless the network is available. Otherwise it updates the list item and the detail object
 * together, refreshes the adapter row and passes the server work to a sync object or presenter.
 * Follow, unfollow and leave also persist the list item through DatabaseCache, and leave and
 * membership requests record an analytics key-value pair.
 */
package app.contentlist

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import base.AppContext
import app.content.callbacks.SyncServerOperations
import app.core.prefs.AppPrefs
import app.core.session.SessionUtils
import app.core.state.AppPreferences
import app.database.queries.DatabaseCache
import app.analytics.AnalyticsTracker
import app.ui3.AnalyticsReporter
import app.home2.SiteMembershipPresenter
import app.models.KeyValuePair
import site.SiteDetail
import app.sync2.SyncManager
import app.util.AppUtils
import app.util.ErrorReporter
import app.util2.FeedDialogHelper
import app.site.dashboard.SiteMembershipButtonHelper as ZeusSiteMembershipPresenter
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import java.util.ArrayList
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

/**
 * Click handler for the follow / unfollow / leave and request-membership actions shown in a
 * site's balloon popup. [Variant] selects the action set: [Variant.NEW_2] and [Variant.JOIN]
 * work on [SiteDetail] data, [Variant.NEW_1] and [Variant.ELSE] on zeus `Latest` rows.
 */
class SiteFollowClickListener private constructor(
    private val variant: Variant,
    private val context: AppContext,
    private val resultData: Any,
    private val siteItem: Any,
    private val adapter: SiteListAdapter,
    private val position: Int,
) : View.OnClickListener {

    /**
     * Passed as the screen name to the presenter styling, leave and membership calls.
     */
    private val screenName = "home_dashbaord"
    /**
     * Holds the presenter as a plain ViewModel. Each branch casts it to SiteMembershipPresenter or
     * ZeusSiteMembershipPresenter, so a mismatched presenter throws ClassCastException on the tap.
     */
    private lateinit var helper: ViewModel
    /**
     * Its label text, not any stored flag, decides whether follow, unfollow or leave runs. Only
     * the first constructor assigns it, and only the NEW_2 and NEW_1 branches read it.
     */
    private lateinit var followButton: TextView
    /**
     * Gets the new label after a follow or unfollow and is passed to every presenter styling and
     * membership call.
     */
    private lateinit var btnFollow: TextView
    /**
     * Made visible on a membership request and passed to the presenter's leave, request and join
     * calls.
     */
    private lateinit var membershipRequested: TextView
    private lateinit var requestMembershipButton: TextView
    /**
     * Hidden when a manager or admin joins directly. Only the two membership constructors assign
     * this field and requestMembershipButton.
     */
    private lateinit var requestMembershipButtonLayout: LinearLayout
    /**
     * The follow-type branches dismiss it before acting, and the membership branches dismiss it
     * after. With no network it stays open in every branch.
     */
    private lateinit var dialog: Balloon
    /**
     * Backing list of the adapter's rows, typed loosely and cast per branch. Follow writes the row
     * back at position, and leaving an unlisted site removes that entry.
     */
    private lateinit var payload: ArrayList<*>

    private enum class Variant { NEW_2, JOIN, NEW_1, ELSE }

    /**
     * Builds the follow, unfollow and leave listener, with the type code picking the variant. This
     * is the only constructor that sets followButton and payload. The JOIN and ELSE branches read
     * requestMembershipButtonLayout on their manager path, and this constructor does not assign
     * it.
     */
    constructor(
        dialog: Balloon,
        followButton: TextView,
        context: AppContext,
        resultData: Any,
        siteItem: Any,
        btnFollow: CustomTextView_Semibold,
        items: ArrayList<*>,
        position: Int,
        adapter: SiteListAdapter,
        viewModel: ViewModel,
        membershipRequested: CustomTextView_Regular,
        type: Int,
    ) : this(variantOf(type), context, resultData, siteItem, adapter, position) {
        this.dialog = dialog
        this.followButton = followButton
        this.btnFollow = btnFollow
        payload = items
        helper = viewModel
        this.membershipRequested = membershipRequested
    }

    /**
     * Builds a JOIN listener on SiteDetail data. followButton and payload stay unassigned, and the
     * JOIN branch never reads them.
     */
    constructor(
        requestMembershipButtonLayout: LinearLayout,
        viewModel: SiteMembershipPresenter,
        btnFollow: CustomTextView_Semibold,
        membershipRequested: CustomTextView_Regular,
        requestMembershipButton: TextView,
        resultData: SiteDetail,
        context: AppContext,
        siteItem: SiteItem,
        adapter: SiteListAdapter,
        position: Int,
        dialog: Balloon,
    ) : this(Variant.JOIN, context, resultData, siteItem, adapter, position) {
        this.requestMembershipButtonLayout = requestMembershipButtonLayout
        helper = viewModel
        this.btnFollow = btnFollow
        this.membershipRequested = membershipRequested
        this.requestMembershipButton = requestMembershipButton
        this.dialog = dialog
    }

    /**
     * Builds an ELSE listener on zeus Latest and SiteItem types. As with the JOIN constructor,
     * followButton and payload stay unassigned.
     */
    constructor(
        requestMembershipButtonLayout: LinearLayout,
        viewModel: ZeusSiteMembershipPresenter,
        btnFollow: CustomTextView_Semibold,
        membershipRequested: CustomTextView_Regular,
        requestMembershipButton: TextView,
        resultData: com.oblalin.aurora.commons.database.zeus.tables.Latest,
        context: AppContext,
        siteItem: com.oblalin.aurora.zeus.home.model.site.SiteItem,
        adapter: SiteListAdapter,
        position: Int,
        dialog: Balloon,
    ) : this(Variant.ELSE, context, resultData, siteItem, adapter, position) {
        this.requestMembershipButtonLayout = requestMembershipButtonLayout
        helper = viewModel
        this.btnFollow = btnFollow
        this.membershipRequested = membershipRequested
        this.requestMembershipButton = requestMembershipButton
        this.dialog = dialog
    }

    /**
     * Runs the branch fixed at construction. resultData and siteItem are cast unchecked to that
     * branch's types, so a listener built with the wrong pair fails with ClassCastException at the
     * tap, not at construction.
     */
    override fun onClick(v: View) {
        when (variant) {
            Variant.NEW_2 -> {
                val listsite1 = siteItem as SiteItem
                val item = payload as ArrayList<SiteItem>
                val dataObject = resultData as SiteDetail
                val adapter1 = adapter
                val presenter = helper as SiteMembershipPresenter
                // Without a connection nothing changes, and the popup stays open.
                if (AppUtils.isNetworkAvailable()) {
                    // Dismissal comes first, so the popup closes even when the label matches none
                    // of the three actions.
                    dialog.dismiss()
                    // The keys are string literals, which stay reachable, so the weak keys do not
                    // drop entries before the sync call reads them.
                    val hashmap = WeakHashMap<String, Any>()
                    // The checks run in order and the first containment match wins. A label
                    // containing none of the three strings leaves all data unchanged.
                    if (followButton.text.toString()
                            .contains(context.getString(R.string.site_follow))
                    ) {
                        hashmap["siteId"] = dataObject.siteId
                        hashmap["action"] = "followSite"
                        listsite1.isFollower = true
                        dataObject.isFollower = true
                        // dataObject is handed over with isFollower already true but before its
                        // follower count is raised.
                        SyncManager.getInstance().followSite(context, hashmap, true, dataObject)
                        btnFollow.text = context.getString(R.string.sites_following)
                        // The row takes its count from dataObject, not from its own field, so both
                        // end equal. For example, a detail count of 10 gives 11 on both.
                        listsite1.followerCount = dataObject.followerCount + 1
                        dataObject.followerCount = dataObject.followerCount + 1
                        // Writes the same row object back at position, then notifies with it as
                        // the change payload so the adapter can do a partial rebind.
                        item[position] = listsite1
                        adapter1.notifyItemChanged(position, listsite1)
                        // Persists the updated row so the cached copy matches the new follow
                        // state.
                        DatabaseCache.getInstance().saveLatest(listsite1.latestDataModel())
                    } else if (followButton.text.toString()
                            .contains(context.getString(R.string.site_unfollow))
                    ) {
                        hashmap["siteId"] = dataObject.siteId
                        hashmap["action"] = "unFollowSite"
                        listsite1.isFollower = false
                        dataObject.isFollower = false
                        btnFollow.text = context.getString(R.string.profile_follow)
                        presenter.applyFollowStyle(btnFollow, context, screenName)
                        // Same derivation as follow, so 10 becomes 9 on both. Nothing stops a
                        // count of 0 from going to -1.
                        listsite1.followerCount = dataObject.followerCount - 1
                        dataObject.followerCount = dataObject.followerCount - 1
                        // Unlike the follow path, the sync call comes after the count change, so
                        // it sees the lowered count.
                        SyncManager.getInstance().followSite(context, hashmap, false, dataObject)
                        adapter1.notifyItemChanged(position)
                        DatabaseCache.getInstance().saveLatest(listsite1.latestDataModel())
                    } else if (followButton.text.toString()
                            .contains(context.getString(R.string.site_user_role_leave_site))
                    ) {
                        // Leave sends no action key. The request carries siteId plus sfUserId.
                        hashmap["siteId"] = dataObject.siteId
                        hashmap["sfUserId"] = AppPreferences.getSfUserId()
                        listsite1.isMember = false
                        dataObject.setMember(false)
                        // Leaving also clears the detail object's follower flag.
                        dataObject.isFollower = false
                        // For example, 5 members becomes 4 on both the row and the detail.
                        listsite1.memberCount = dataObject.members - 1
                        dataObject.members = dataObject.members - 1
                        DatabaseCache.getInstance().saveLatest(listsite1.latestDataModel())
                        presenter.applyFollowStyle(btnFollow, context, screenName)
                        // The row is refreshed before any removal, so position still names this
                        // site here.
                        adapter1.notifyItemChanged(position)
                        // An unlisted site is dropped from the list after leaving. The full
                        // refresh then rebinds every row, since later positions have shifted.
                        if (dataObject.access.contains("unlisted")) {
                            val keyValuePair = KeyValuePair()
                            keyValuePair.key = dataObject.siteId
                            keyValuePair.value = "unlistedSite"
                            AnalyticsTracker.getInstance().track(keyValuePair)
                            item.removeAt(position)
                            adapter1.notifyDataSetChanged()
                        }
                        // Runs after the local changes, so the presenter receives the detail
                        // object with the lowered member count and both flags cleared.
                        presenter.leaveSite(
                            dataObject,
                            hashmap,
                            membershipRequested,
                            btnFollow,
                            context,
                            screenName
                        )
                        // Recorded for every leave, so leaving an unlisted site reports both
                        // unlistedSite and leavesite.
                        val keyValuePair = KeyValuePair()
                        keyValuePair.key = dataObject.siteId
                        keyValuePair.value = "leavesite"
                        AnalyticsTracker.getInstance().track(keyValuePair)
                    }
                }
            }

            // Both paths dismiss the popup only after acting, and only when the network is
            // available.
            Variant.JOIN -> {
                val dataObject = resultData as SiteDetail
                val listsite1 = siteItem as SiteItem
                val presenter = helper as SiteMembershipPresenter
                if (AppUtils.isNetworkAvailable()) {
                    // Anyone who is neither app manager nor system admin can only ask for access.
                    // The member flag and member count stay unchanged on that path.
                    if (!AppPreferences.isAppManager() && !AppPreferences.isSystemAdmin()) {
                        membershipRequested.visibility = View.VISIBLE
                        ErrorReporter().showMessageDialog(
                            context, R.string.site_membership_request_alert_title,
                            context.getString(R.string.site_membership_request_alert_description)
                        )
                        // Sends the request through the presenter with the site id and label view.
                        // The row and detail are then flagged as access requested.
                        presenter.loadSiteAccessRequest(membershipRequested, dataObject.siteId)
                        listsite1.isAccessRequested = true
                        dataObject.setIsAccessRequested(true)
                        val keyValuePair = KeyValuePair()
                        keyValuePair.key = dataObject.siteId
                        keyValuePair.value = "requestmember"
                        AnalyticsTracker.getInstance().track(keyValuePair)
                    } else {
                        // Managers and admins skip the request: the request layout is hidden and
                        // membership is granted at once.
                        requestMembershipButtonLayout.visibility = View.GONE
                        presenter.becomeMember(
                            btnFollow,
                            membershipRequested,
                            requestMembershipButton,
                            dataObject,
                            context,
                            screenName
                        )
                        listsite1.isMember = true
                        dataObject.setMember(true)
                        // The count again comes from dataObject, so 7 members become 8 on both.
                        listsite1.memberCount = dataObject.members + 1
                        dataObject.members = dataObject.members + 1
                        // Only this path refreshes the row. The request path leaves the adapter
                        // untouched.
                        adapter.notifyItemChanged(position)
                    }
                    dialog.dismiss()
                }
            }

            // Mirrors NEW_2 on zeus Latest rows. SyncServerOperations replaces SyncManager and
            // styleFollowButton replaces applyFollowStyle. The session user id replaces the
            // preference one, and AnalyticsReporter takes the events.
            Variant.NEW_1 -> {
                val listsite1 = siteItem as com.oblalin.aurora.zeus.home.model.site.SiteItem
                val item = payload as ArrayList<com.oblalin.aurora.zeus.home.model.site.SiteItem>
                val dataObject = resultData as com.oblalin.aurora.commons.database.zeus.tables.Latest
                val adapter1 = adapter
                val presenter = helper as ZeusSiteMembershipPresenter
                if (AppUtils.isNetworkAvailable()) {
                    dialog.dismiss()
                    // Unlike NEW_2's map of Any, values here are all strings.
                    val hashmap = WeakHashMap<String, String>()
                    if (followButton.text.toString()
                            .contains(context.getString(R.string.site_follow))
                    ) {
                        hashmap["siteId"] = dataObject.siteId
                        hashmap["action"] = "followSite"
                        listsite1.isFollower = true
                        dataObject.setFollower(true)
                        // Called before the follower count is raised, in the same order as NEW_2.
                        SyncServerOperations.getInstance()
                            .followUnfollowSite(context, hashmap, true, dataObject)
                        btnFollow.text = context.getString(R.string.sites_following)
                        // For example, 3 followers become 4 on both objects.
                        listsite1.followerCount = dataObject.followerCount + 1
                        dataObject.setFollowerCount(dataObject.followerCount + 1)
                        item[position] = listsite1
                        adapter1.notifyItemChanged(position, listsite1)
                        DatabaseCache.getInstance().saveLatest(listsite1.latestDataModel())
                    } else if (followButton.text.toString()
                            .contains(context.getString(R.string.site_unfollow))
                    ) {
                        hashmap["siteId"] = dataObject.siteId
                        hashmap["action"] = "unFollowSite"
                        listsite1.isFollower = false
                        dataObject.setFollower(false)
                        btnFollow.text = context.getString(R.string.profile_follow)
                        presenter.styleFollowButton(btnFollow, context, screenName)
                        listsite1.followerCount = dataObject.followerCount - 1
                        dataObject.setFollowerCount(dataObject.followerCount - 1)
                        // As in NEW_2, the unfollow sync runs after the count is lowered.
                        SyncServerOperations.getInstance()
                            .followUnfollowSite(context, hashmap, false, dataObject)
                        adapter1.notifyItemChanged(position)
                        DatabaseCache.getInstance().saveLatest(listsite1.latestDataModel())
                    } else if (followButton.text.toString()
                            .contains(context.getString(R.string.site_user_role_leave_site))
                    ) {
                        hashmap["siteId"] = dataObject.siteId
                        // The user id comes from SessionUtils here, not from AppPreferences.
                        hashmap["sfUserId"] = SessionUtils.getSfUserId()
                        listsite1.isMember = false
                        dataObject.setMember(false)
                        dataObject.setFollower(false)
                        // For example, 5 members become 4 on both. A count of 0 would go to -1.
                        listsite1.memberCount = dataObject.members - 1
                        dataObject.setMembers(dataObject.members - 1)
                        DatabaseCache.getInstance().saveLatest(listsite1.latestDataModel())
                        presenter.styleFollowButton(btnFollow, context, screenName)
                        adapter1.notifyItemChanged(position)
                        // Same handling as NEW_2: the unlisted site leaves the list and every row
                        // rebinds.
                        if (dataObject.access.contains("unlisted")) {
                            val keyValuePair = app.feed.model2.KeyValuePair()
                            keyValuePair.key = dataObject.siteId
                            keyValuePair.value = "unlistedSite"
                            AnalyticsReporter.getInstance().report(keyValuePair)
                            item.removeAt(position)
                            adapter1.notifyDataSetChanged()
                        }
                        presenter.leaveSite(
                            dataObject,
                            hashmap,
                            membershipRequested,
                            btnFollow,
                            context,
                            screenName
                        )
                        // Reported for every leave, after the presenter call.
                        val keyValuePair = app.feed.model2.KeyValuePair()
                        keyValuePair.key = dataObject.siteId
                        keyValuePair.value = "leavesite"
                        AnalyticsReporter.getInstance().report(keyValuePair)
                    }
                }
            }

            // Makes the same request-or-join choice as JOIN, but the role check reads raw user
            // preferences and the zeus helper does the work.
            Variant.ELSE -> {
                val presenter = helper as ZeusSiteMembershipPresenter
                val dataObject = resultData as com.oblalin.aurora.commons.database.zeus.tables.Latest
                val listsite1 = siteItem as com.oblalin.aurora.zeus.home.model.site.SiteItem
                if (AppUtils.isNetworkAvailable()) {
                    // Missing keys default to false, so a user with neither flag stored counts as
                    // a plain user and takes the request path.
                    val userPrefs = AppPrefs.userPrefs
                    if (!userPrefs.getBoolean(
                            "isAppManager",
                            false
                        ) && !userPrefs.getBoolean("systemadmin", false)
                    ) {
                        membershipRequested.visibility = View.VISIBLE
                        // Unlike JOIN, the description goes in as a resource id, not a resolved
                        // string.
                        FeedDialogHelper().showMessageDialog(
                            context, R.string.site_membership_request_alert_title,
                            R.string.site_membership_request_alert_description
                        )
                        // A plain user only gets the access-requested flag. The membership flag
                        // and member count stay as they were.
                        // The helper's pending-request action sends the access request and shows the pending label.
                        presenter.showPendingRequest(btnFollow, membershipRequested, requestMembershipButton, dataObject, context)
                        listsite1.isAccessRequested = true
                        dataObject.isAccessRequested = true
                        val keyValuePair = app.feed.model2.KeyValuePair()
                        keyValuePair.key = dataObject.siteId
                        keyValuePair.value = "requestmember"
                        AnalyticsReporter.getInstance().report(keyValuePair)
                    } else {
                        // Managers and admins join directly, with the request layout hidden first.
                        requestMembershipButtonLayout.visibility = View.GONE
                        presenter.requestMembership(
                            btnFollow,
                            membershipRequested,
                            requestMembershipButton,
                            dataObject,
                            context,
                            screenName
                        )
                        listsite1.isMember = true
                        dataObject.setMember(true)
                        // For example, 7 members become 8 on both the row and the Latest record.
                        listsite1.memberCount = dataObject.members + 1
                        dataObject.setMembers(dataObject.members + 1)
                        adapter.notifyItemChanged(position)
                    }
                    // Runs after either path, so the popup closes only once the state has changed.
                    dialog.dismiss()
                }
            }
        }
    }

    companion object {
        // Type codes 0, 1 and 2 pick their own variant; any other code falls back to ELSE.
        private fun variantOf(type: Int): Variant = when (type) {
            0 -> Variant.NEW_2
            1 -> Variant.JOIN
            2 -> Variant.NEW_1
            else -> Variant.ELSE
        }
    }
}
