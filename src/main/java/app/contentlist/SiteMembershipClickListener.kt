/*
 * Handles a tap on a site row's follow button by reading the button's current label and either
 * starting a membership call at once or opening a balloon menu anchored to the button. The
 * constructor's kind picks one of two parallel paths. Kind 0 uses SiteItem, SiteItemBinding and
 * SiteMembershipPresenter. Every other value uses the zeus SiteItem, SiteItemBinding6 and
 * SiteMembershipButtonHelper, and both paths cast the adapter to SiteListAdapter. Each path checks
 * the network first and sends an analytics action through the adapter before a direct membership
 * call. In the menu case it builds a balloon, fills it from the site data, and gives its buttons
 * SiteFollowClickListener instances that share the row's button and membership view; every click
 * rebuilds the balloon.
 */
package app.contentlist

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SiteItemBinding
import app.databinding3.SiteItemBinding6
import app.home2.DialogDismissListener
import app.home2.SiteMembershipPresenter
import app.site.dashboard.SiteMembershipButtonHelper
import app.util.AppUtils
import analytics2.AnalyticsEvent
import app.core.prefs.AppPrefs
import app.core.state.AppPreferences
import base.AppContext
import balloon.ArrowOrientation
import balloon.BalloonBuilder
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.show_all.fragment.ISiteRequestFollowMemberCallback
import network.NetworkUtils as NetworkHelper

/**
 * One listener serves both row types, so item, binding and adapter are held as Any,
 * ViewDataBinding and a plain adapter, and onClick casts them according to kind. position is fixed
 * when the listener is built and is used directly as an index into adapter.items and for the
 * last-row checks against itemCount.
 */
class SiteMembershipClickListener(
    val item: Any,
    val binding: ViewDataBinding,
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Per click the order is network check, then a label match tested in order (become member,
     * request membership, anything else opens the menu). If kind does not match the real object
     * types, the first cast in the chosen branch throws ClassCastException before any work is
     * done.
     */
    override fun onClick(v: View) {

        // Only 0 selects the first path; any other value, not one specific number, falls into the
        // else branch.
        when (kind) {
            0 -> {
                val item = item as SiteItem
                val binding = binding as SiteItemBinding
                val adapter = adapter as SiteListAdapter
                val position = position

                // When offline, no analytics, membership call or balloon happens; control goes
                // straight to the fragment callback's network failure message at the end of this
                // branch.
                if (AppUtils.isNetworkAvailable()) {
                    run {

                        // Taken once from the constructor's item and reused for the request call,
                        // the balloon title, the membership visibility checks and both menu
                        // listeners.
                        val siteResultData = item.getSiteResultData()
                        // The button label serves as the state: a case-insensitive match with the
                        // become-member string means the user can join directly, so no menu is
                        // built.
                        if(binding.btnFollow.text.toString().equals(AppContext.instance.getString(R.string.site_user_role_become_member), true)){
                            // Sent before the presenter call, with the title read from
                            // SiteDashboardBaseFragment.siteTitle rather than from this row's
                            // data.
                            adapter.sendSiteAction(AnalyticsEvent.siteActions,
                                SiteDashboardBaseFragment.siteTitle,"become_member",
                                "home_dashbaord")

                            (adapter?.siteViewModel as SiteMembershipPresenter)?.let {
                                // Receives the row's follow button and its membershipRequested
                                // view along with the site data, so the presenter can update this
                                // row in place. The cast just above throws if siteViewModel holds
                                // another type.
                                it.becomeMember(binding.btnFollow,binding.membershipRequested,
                                    binding.btnFollow,item.getSiteResultData(),
                                    AppContext.instance, "home_dashbaord")
                            }
                        }else if(binding.btnFollow.text.toString().equals(AppContext.instance.getString(R.string.site_user_role_request_membership), true)){
                            // Same pattern for the request-membership label, with its own
                            // analytics action; requestMembership below is called without the
                            // source tag.
                            adapter.sendSiteAction(AnalyticsEvent.siteActions,
                                SiteDashboardBaseFragment.siteTitle,"request_membership",
                                "home_dashbaord")

                            (adapter?.siteViewModel as SiteMembershipPresenter)?.let {
                                it.requestMembership(binding.btnFollow,binding.membershipRequested,
                                    binding.btnFollow,siteResultData,
                                    AppContext.instance)
                            }
                        }else{


                            // Any other label, such as follow, following or member, leads to the
                            // balloon menu. The locals below collect from the adapter what the
                            // menu and its listeners need.
                            val siteListAdapter = adapter
                            val lifecycleOwner = siteListAdapter?.lifecycleOwner
                            // The !! throws if the binding has no membershipRequested view. This
                            // view belongs to the row, not to the balloon, and the membership
                            // block below shows or hides it.
                            val membershipRequested = binding.membershipRequested!!
                            // itemCount is used only to detect the last row, which gets a
                            // different arrow, a different placement and is skipped by the later
                            // rebuild check.
                            val itemCount = siteListAdapter?.itemCount!!
                            val siteListPresenter = siteListAdapter?.siteViewModel as SiteMembershipPresenter
                            val itemData = siteListAdapter!!.items
                            val linearLayoutManager =siteListAdapter!!.layoutManager
                            val context = AppContext.instance
                            // Read from the adapter's list at the stored position rather than from
                            // item; both this value and siteResultData from item are handed to the
                            // menu listeners.
                            val data = itemData[position] as SiteItem
                            val siteItemData = data
                            if (context != null) {
                                var myTooltip: Balloon

                                // Default balloon: arrow on the right side at its middle, which
                                // fits the showAlignLeft used for non-last rows at the end. It is
                                // dismissed by a touch outside or by a click on it.
                                val builder = BalloonBuilder(context)
                                builder.layoutRes = R.layout.sf_site_membership_layout
                                builder.arrowOrientation = ArrowOrientation.RIGHT
                                builder.arrowPosition = 0.5f
                                builder.setCornerRadius(4f)
                                builder.backgroundColor = ContextCompat.getColor(context, R.color.white_20)
                                builder.dismissWhenTouchOutside = true
                                builder.lifecycleOwner = lifecycleOwner
                                builder.dismissWhenClicked = true
                                myTooltip = builder.build()

                                // Scroll the next row into view when it is visible, or pick a tooltip that fits at the list end
                                val nextPosition = position + 1
                                // findViewByPosition returns null when the next row is not laid
                                // out, which includes tapping the last row, so the first test then
                                // fails and the else branch runs.
                                val nextView = linearLayoutManager.findViewByPosition(nextPosition)
                                // Example: with 10 rows, tapping row 4 while row 5 is cut off by
                                // the bottom edge counts as partially visible, so the list scrolls
                                // to position 5 and the default balloon stays.
                                if (nextView != null && linearLayoutManager.isViewPartiallyVisible(nextView, false, true)) {
                                    linearLayoutManager.scrollToPosition(nextPosition)
                                } else {
                                    // Covers a tapped row that is the last fully visible one while
                                    // its next row is not laid out: with 10 rows, tapping 6 when
                                    // findLastCompletelyVisibleItemPosition returns 6 scrolls to
                                    // 7.
                                    if (position != itemCount - 1 && linearLayoutManager.findLastCompletelyVisibleItemPosition() == position) {
                                        linearLayoutManager.scrollToPosition(nextPosition)
                                    } else if (position == itemCount - 1) {
                                        // Last row, for example position 9 of 10: the arrow goes
                                        // to the bottom, 85 percent along its edge, which fits the
                                        // showAlignTop used for this row when the balloon is
                                        // shown.
                                        val builder1 = BalloonBuilder(context)
                                        builder1.layoutRes = R.layout.sf_site_membership_layout
                                        builder1.arrowOrientation = ArrowOrientation.BOTTOM
                                        builder1.arrowPosition = 0.85f
                                        builder1.setCornerRadius(4f)
                                        builder1.backgroundColor = ContextCompat.getColor(
                                            context,
                                            R.color.white_20
                                        )
                                        builder1.dismissWhenTouchOutside = true
                                        builder1.lifecycleOwner = lifecycleOwner
                                        builder1.dismissWhenClicked = true
                                        myTooltip = builder1.build()
                                    }
                                }
                                // This check runs after the scroll logic and skips the last row,
                                // so the bottom-arrow balloon chosen for it is kept.
                                if (position != itemCount - 1 && linearLayoutManager.findLastCompletelyVisibleItemPosition() - 1 <= position) {
                                    // Example: if the last fully visible row is 5, tapping 4 gives
                                    // 4 <= 4 and rebuilds the balloon with the same right arrow as
                                    // the default, while tapping 2 gives 4 <= 2, which is false,
                                    // and keeps the first one. When no row is fully visible, the
                                    // call returns RecyclerView.NO_POSITION (-1), so -2 <=
                                    // position holds for every row but the last.
                                    val builder1 = BalloonBuilder(context)
                                    builder1.layoutRes = R.layout.sf_site_membership_layout
                                    builder1.arrowOrientation = ArrowOrientation.RIGHT
                                    builder1.arrowPosition = 0.50f
                                    builder1.setCornerRadius(4f)
                                    builder1.backgroundColor = ContextCompat.getColor(
                                        context, R.color.white_20
                                    )
                                    builder1.dismissWhenTouchOutside = true
                                    builder1.lifecycleOwner = lifecycleOwner
                                    builder1.dismissWhenClicked = true
                                    myTooltip = builder1.build()
                                }

                                // Content view of whichever balloon was built last. Every lookup
                                // and listener below targets it, so the balloon choice above must
                                // be complete before this line.
                                val toolipView = myTooltip.getContentView()

                                // Each lookup is cast, so the layout must contain these ids with
                                // these view types; a missing id gives null and the cast throws.
                                val siteName = toolipView.findViewById(R.id.siteName) as TextView
                                val parentLayout =
                                    toolipView.findViewById(R.id.parentLayout) as LinearLayout
                                parentLayout.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_tooltip)
                                parentLayout.elevation = 10f
                                siteName.setTextColor(context.getColor(R.color.black_60))
                                val bottomBar = toolipView.findViewById(R.id.bottom_line) as View
                                // The bottom line is hidden in this menu; the cancel action is
                                // hidden a few lines below as well.
                                bottomBar.visibility = View.GONE

                                val cancelAction =
                                    toolipView.findViewById(R.id.cancelAction) as TextView
                                val followBtn = toolipView.findViewById(R.id.followButton) as TextView
                                val requestMembership =
                                    toolipView.findViewById(R.id.requestMembershipButton) as TextView
                                val requestMembershipButtonLayout =
                                    toolipView.findViewById(R.id.requestMembershipButtonLayout) as LinearLayout
                                cancelAction.setOnClickListener(
                                    DialogDismissListener(
                                        myTooltip,
                                        1
                                    )
                                )

                                cancelAction.visibility = View.GONE

                                // The title shown comes from siteResultData taken from item, not
                                // from the list entry read at position.
                                siteName.text = siteResultData.title

                                // Becomes true only when the row label matches one of the three
                                // known states below. With any other label the balloon is built
                                // and wired but never shown.
                                var setTooltip = false
                                // Label to menu mapping, all compared ignoring case: follow gives
                                // a blue follow action, following gives unfollow in the warning
                                // colour, and member gives leave site in the warning colour and
                                // hides the request section.
                                if(binding.btnFollow.text.toString().equals(context.getString(R.string.profile_follow), true)){
                                    followBtn.text = context.getString(R.string.site_follow)
                                    followBtn.setTextColor(context.getColor(R.color.bluecolor))
                                    setTooltip = true
                                }else if(binding.btnFollow.text.toString().equals(context.getString(R.string.sites_following), true)) {
                                    followBtn.text = context.getString(R.string.site_unfollow)
                                    followBtn.setTextColor(context.getColor(R.color.warning3))
                                    setTooltip = true
                                }else if(binding.btnFollow.text.toString().equals(context.getString(R.string.site_user_role_member), true)){
                                    // Hidden for the member label; the block below shows the
                                    // request section again only if siteResultData reports that
                                    // the user is not a member.
                                    requestMembershipButtonLayout.visibility = View.GONE
                                    followBtn.text = context.getString(R.string.site_user_role_leave_site)
                                    followBtn.setTextColor(context.getColor(R.color.warning3))
                                    setTooltip = true
                                }

                                // For non-members, the request state decides. A pending request
                                // shows the row's membershipRequested view and hides the menu's
                                // request option. Otherwise the row view is hidden and the option
                                // is shown. For members, neither view is changed here.
                                if(!siteResultData.isMember()){
                                    if(siteResultData.isAccessRequested()){
                                        membershipRequested.visibility = View.VISIBLE
                                        requestMembershipButtonLayout.visibility = View.GONE
                                    }else{
                                        if(!siteResultData.isMember()){
                                            membershipRequested.visibility = View.GONE
                                            requestMembershipButtonLayout.visibility = View.VISIBLE
                                        }
                                    }
                                }
                                // System admins and app managers see the become-member text on the
                                // request option, and everyone else sees request membership. Only
                                // the text differs; the listener attached below is the same for
                                // both.
                                val isSystemAdmin = AppPreferences.isSystemAdmin()

                                if(isSystemAdmin || AppPreferences.isAppManager()){
                                    requestMembership.text =
                                        context.getString(R.string.site_user_role_become_member)
                                }else{
                                    requestMembership.text =
                                        context.getString(R.string.site_user_role_request_membership)
                                }


                                // The follow action's listener gets the balloon, the menu button,
                                // the site data from both sources, the row's follow button, the
                                // list, the position, the adapter, the presenter and the row's
                                // membershipRequested view, plus a trailing 0; the second path
                                // passes 2 in that place.
                                followBtn.setOnClickListener(
                                    SiteFollowClickListener(
                                        myTooltip,
                                        followBtn,
                                        context,
                                        siteResultData,
                                        siteItemData,
                                        binding.btnFollow,
                                        itemData,
                                        position,
                                        siteListAdapter,
                                        siteListPresenter,
                                        membershipRequested, 0
                                    )
                                )

                                // The request option uses another SiteFollowClickListener
                                // constructor that takes the layout, the presenter, the row's
                                // button and membershipRequested view, the request text view, the
                                // site data, the adapter, the position and the balloon.
                                requestMembershipButtonLayout.setOnClickListener(
                                    SiteFollowClickListener(
                                        requestMembershipButtonLayout,
                                        siteListPresenter,
                                        binding.btnFollow,
                                        membershipRequested,
                                        requestMembership,
                                        siteResultData,
                                        context,
                                        siteItemData, siteListAdapter,
                                        position,myTooltip
                                    )
                                )

                                // Shown only after all listeners are attached. The last row's
                                // balloon opens above the button with its bottom arrow, and every
                                // other row's opens to the left with its right arrow.
                                if (setTooltip) {
                                    if (position == itemCount - 1)
                                        myTooltip.showAlignTop(binding.btnFollow)
                                    else
                                        myTooltip.showAlignLeft(binding.btnFollow)
                                }

                            }
                        }

                    }
                } else {
                    (adapter?.fragmentCallback as ISiteRequestFollowMemberCallback).showNetworkFailure()

                }


            }
            else -> {
                // Second path: the same flow with the zeus model types. If kind is nonzero but the
                // objects belong to the first path, these casts throw.
                val item = item as com.oblalin.aurora.zeus.home.model.site.SiteItem
                val binding = binding as SiteItemBinding6
                val adapter = adapter as SiteListAdapter
                val position = position
                // Network state is read from NetworkHelper here instead of AppUtils; when offline,
                // the zeus callback's network failure message is shown at the end.
                if (NetworkHelper.isNetworkAvailable()) {

                    val siteResultData = item.siteResultData
                    // Differs from the first path in the calls made: the become-member label leads
                    // to requestMembership with a source tag, and the request-membership label
                    // leads to showPendingRequest.
                    if(binding.btnFollow.text.toString().equals(AppContext.instance.getString(R.string.site_user_role_become_member), true)){
                        // The analytics title comes from the zeus
                        // SiteDashboardBaseFragment.titlehere, again not from this row.
                        adapter.sendSiteAction(AnalyticsEvent.siteActions,
                            com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment.titlehere,"become_member",
                            "home_dashbaord")

                        (adapter?.siteViewModel as SiteMembershipButtonHelper)?.let {
                            it.requestMembership(binding.btnFollow,binding.membershipRequested
                                ,binding.btnFollow,item.siteResultData,AppContext.instance, "home_dashbaord")
                        }
                    }else if(binding.btnFollow.text.toString().equals(AppContext.instance.getString(R.string.site_user_role_request_membership), true)){
                        adapter.sendSiteAction(AnalyticsEvent.siteActions,
                            com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment.titlehere,"request_membership",
                            "home_dashbaord")

                        (adapter?.siteViewModel as SiteMembershipButtonHelper)?.let {
                            it.showPendingRequest(binding.btnFollow,binding.membershipRequested,
                                binding.btnFollow,siteResultData,
                                AppContext.instance)
                        }
                    }else{


                        // Menu case, built as in the first path. Only the layout resource, the
                        // source of the admin flags and the integer arguments passed to the
                        // listeners differ.
                        val siteListAdapter = adapter
                        val lifecycleOwner = siteListAdapter?.lifecycleOwner
                        val membershipRequested = binding.membershipRequested!!
                        val itemCount = siteListAdapter?.itemCount!!
                        val siteListPresenter = siteListAdapter?.siteViewModel as SiteMembershipButtonHelper
                        val itemData = siteListAdapter!!.items
                        val linearLayoutManager =siteListAdapter!!.layoutManager
                        val context = AppContext.instance
                        val data = itemData[position] as com.oblalin.aurora.zeus.home.model.site.SiteItem
                        val siteItemData = data
                        if (context != null) {
                            var myTooltip: Balloon

                            val builder = BalloonBuilder(context)
                            // Uses site_membership_layout, so every id looked up below must also
                            // exist in this layout with the same view types.
                            builder.layoutRes = R.layout.site_membership_layout
                            builder.arrowOrientation = ArrowOrientation.RIGHT
                            builder.arrowPosition = 0.5f
                            builder.setCornerRadius(4f)
                            builder.backgroundColor = ContextCompat.getColor(context, R.color.white_20)
                            builder.dismissWhenTouchOutside = true
                            builder.lifecycleOwner = lifecycleOwner
                            builder.dismissWhenClicked = true
                            myTooltip = builder.build()

                            // Scroll the next row into view when it is visible, or pick a tooltip that fits at the list end
                            val nextPosition = position + 1
                            val nextView = linearLayoutManager.findViewByPosition(nextPosition)
                            // Same scroll rules as the first path. If the next row is partly
                            // visible, the list scrolls to it. Otherwise it scrolls when the
                            // tapped row is the last fully visible one and not the last row. The
                            // last row gets the bottom-arrow balloon.
                            if (nextView != null && linearLayoutManager.isViewPartiallyVisible(nextView, false, true)) {
                                linearLayoutManager.scrollToPosition(nextPosition)
                            } else {
                                if (position != itemCount - 1 && linearLayoutManager.findLastCompletelyVisibleItemPosition() == position) {
                                    linearLayoutManager.scrollToPosition(nextPosition)
                                } else if (position == itemCount - 1) {
                                    val builder1 = BalloonBuilder(context)
                                    builder1.layoutRes = R.layout.site_membership_layout
                                    builder1.arrowOrientation = ArrowOrientation.BOTTOM
                                    builder1.arrowPosition = 0.85f
                                    builder1.setCornerRadius(4f)
                                    builder1.backgroundColor = ContextCompat.getColor(
                                        context,
                                        R.color.white_20
                                    )
                                    builder1.dismissWhenTouchOutside = true
                                    builder1.lifecycleOwner = lifecycleOwner
                                    builder1.dismissWhenClicked = true
                                    myTooltip = builder1.build()
                                }
                            }
                            // As in the first branch, this skips the last row, so the balloon
                            // chosen above for it is kept.
                            if (position != itemCount - 1 && linearLayoutManager.findLastCompletelyVisibleItemPosition() - 1 <= position) {
                                // Example: with 20 rows and row 12 as the last fully visible one,
                                // tapping 11 or 12 rebuilds the balloon with a right arrow, and
                                // tapping 19 is skipped because it is the last row.
                                val builder1 = BalloonBuilder(context)
                                builder1.layoutRes = R.layout.site_membership_layout
                                builder1.arrowOrientation = ArrowOrientation.RIGHT
                                builder1.arrowPosition = 0.50f
                                builder1.setCornerRadius(4f)
                                builder1.backgroundColor = ContextCompat.getColor(
                                    context, R.color.white_20
                                )
                                builder1.dismissWhenTouchOutside = true
                                builder1.lifecycleOwner = lifecycleOwner
                                builder1.dismissWhenClicked = true
                                myTooltip = builder1.build()
                            }

                            // All views below come from this final balloon, as in the first path.
                            val toolipView = myTooltip.getContentView()

                            val siteName = toolipView.findViewById(R.id.siteName) as TextView
                            val parentLayout =
                                toolipView.findViewById(R.id.parentLayout) as LinearLayout
                            parentLayout.background =
                                ContextCompat.getDrawable(context, R.drawable.bg_tooltip)
                            parentLayout.elevation = 10f
                            siteName.setTextColor(context.getColor(R.color.black_60))
                            val bottomBar = toolipView.findViewById(R.id.bottom_line) as View
                            bottomBar.visibility = View.GONE

                            val cancelAction =
                                toolipView.findViewById(R.id.cancelAction) as TextView
                            val followBtn = toolipView.findViewById(R.id.followButton) as TextView
                            val requestMembership =
                                toolipView.findViewById(R.id.requestMembershipButton) as TextView
                            val requestMembershipButtonLayout =
                                toolipView.findViewById(R.id.requestMembershipButtonLayout) as LinearLayout
                            // DialogDismissListener receives 3 here, against 1 in the first path.
                            cancelAction.setOnClickListener(
                                DialogDismissListener(
                                    myTooltip,
                                    3
                                )
                            )

                            cancelAction.visibility = View.GONE

                            // As before, the title comes from the constructor's item, not from the
                            // list entry.
                            siteName.text = siteResultData.title

                            // Same label mapping as the first path; an unrecognised label leaves
                            // setTooltip false, and nothing is shown.
                            var setTooltip = false
                            if(binding.btnFollow.text.toString().equals(context.getString(R.string.profile_follow), true)){
                                followBtn.text = context.getString(R.string.site_follow)
                                followBtn.setTextColor(context.getColor(R.color.bluecolor))
                                setTooltip = true
                            }else if(binding.btnFollow.text.toString().equals(context.getString(R.string.sites_following), true)) {
                                followBtn.text = context.getString(R.string.site_unfollow)
                                followBtn.setTextColor(context.getColor(R.color.warning3))
                                setTooltip = true
                            }else if(binding.btnFollow.text.toString().equals(context.getString(R.string.site_user_role_member), true)){
                                requestMembershipButtonLayout.visibility = View.GONE
                                followBtn.text = context.getString(R.string.site_user_role_leave_site)
                                followBtn.setTextColor(context.getColor(R.color.warning3))
                                setTooltip = true
                            }

                            // The zeus data class exposes isMember and isAccessRequested as
                            // properties; the visibility rules are the same as in the first path.
                            if(!siteResultData.isMember){
                                if(siteResultData.isAccessRequested){
                                    membershipRequested.visibility = View.VISIBLE
                                    requestMembershipButtonLayout.visibility = View.GONE
                                }else{
                                    if(!siteResultData.isMember){
                                        membershipRequested.visibility = View.GONE
                                        requestMembershipButtonLayout.visibility = View.VISIBLE
                                    }
                                }
                            }
                            // Both flags are read from userPrefs by key and default to false when
                            // missing, so a user with neither stored flag sees the request
                            // membership text.
                            val isSystemAdmin = AppPrefs.userPrefs.getBoolean("systemadmin", false)


                            if(isSystemAdmin || AppPrefs.userPrefs.getBoolean("isAppManager", false)){
                                requestMembership.text =
                                    context.getString(R.string.site_user_role_become_member)
                            }else{
                                requestMembership.text =
                                    context.getString(R.string.site_user_role_request_membership)
                            }


                            // Same arguments as the first path's follow listener, with a trailing
                            // 2 in place of 0.
                            followBtn.setOnClickListener(
                                SiteFollowClickListener(
                                    myTooltip,
                                    followBtn,
                                    context,
                                    siteResultData,
                                    siteItemData,
                                    binding.btnFollow,
                                    itemData,
                                    position,
                                    siteListAdapter,
                                    siteListPresenter,
                                    membershipRequested, 2
                                )
                            )

                            // The request option's listener takes the same arguments as in the
                            // first path, now with the helper type as presenter.
                            requestMembershipButtonLayout.setOnClickListener(
                                SiteFollowClickListener(
                                    requestMembershipButtonLayout,
                                    siteListPresenter,
                                    binding.btnFollow,
                                    membershipRequested,
                                    requestMembership,
                                    siteResultData,
                                    context,
                                    siteItemData, siteListAdapter,
                                    position,myTooltip
                                )
                            )

                            // Same placement rule: the last row opens above the button, and other
                            // rows open to its left.
                            if (setTooltip) {
                                if (position == itemCount - 1)
                                    myTooltip.showAlignTop(binding.btnFollow)
                                else
                                    myTooltip.showAlignLeft(binding.btnFollow)
                            }

                        }
                    }

                } else {
                    (adapter?.fragmentCallback as com.oblalin.aurora.zeus.show_all.fragment.ISiteRequestFollowMemberCallback).showNetworkFailure()

                }


            }
        }

    }
}
