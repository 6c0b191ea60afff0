/*
 * Reacts to updates pushed into the site About screen. It casts the untyped value to the type that
 * the constructor-chosen index expects and writes the result straight into the fragment's views
 * and fields. Index 0 binds the loaded site details and only then attaches the observers that feed
 * indices 1, 2 and 3 with follower, member and manager data. Indices 4 and 5 match favourite and
 * follow changes against the fragment's siteId, and every other index handles membership action
 * results. State is shared only through the fragment, chiefly resultData, aboutData, groupInfo and
 * memberItems, so each branch sees whatever earlier branches left there.
 */
package app.sites.about

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics4.AnalyticsLogger
import base.AppContext
import app.feed.model2.KeyValuePair
import app.feed.model2.SelectionState
import app.feed.model2.TitledFlag
import app.home2.ViewUtils
import app.imageload.AppDispatchers
import app.imageload.PicassoRequest
import members.MemberItem
import app.model3.GroupInfo
import app.net.AppPreferences
import app.sitecontent.ActionRunnable
import strings.StringUtils
import app.util.UiHelper
import util.AppUtils
import androidx.fragment.app.r_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SitesDashBoardAboutFragment
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import home.LiveDataObserver

/**
 * Observer callbacks of the site About screen; [switchIndex] selects which update is handled.
 */
class SitesAboutCallback(private val fragment: SitesDashBoardAboutFragment, private val switchIndex: Int) :
    (Any?) -> Unit {
    /**
     * Called with the value emitted by the observed source. A value of the wrong type for the
     * current index fails the unchecked cast with a ClassCastException rather than being ignored.
     */
    override fun invoke(obj: Any?) {
        // Read once here so the same main-thread dispatcher is handed to bindButton both when the
        // details are bound and after a site is left.
        val androidSchedulerMain = AppDispatchers.SCHEDULER_MAIN
        when (switchIndex) {
            // Site details loaded
            0 -> {
                // aboutData is set to this value, and the other branches test aboutData for null
                // to know whether details have arrived.
                val value = obj as Latest
                // Loading has finished, so the spinner goes away and pull-to-refresh is re-enabled
                // and stopped. refreshLayout is checked for null, unlike the other views here,
                // which are forced non-null.
                this.fragment.progressBar!!.visibility = View.GONE
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout!!.isEnabled = true
                    fragment.refreshLayout!!.isRefreshing = false
                }
                this.fragment.emptyStateView!!.visibility = View.GONE
                this.fragment.contentLayout!!.visibility = View.VISIBLE
                this.fragment.aboutData = value
                // headerTextView is read from SiteDashboardBaseFragment rather than from this
                // fragment, and the title is written only when that header view is currently set.
                val TextView = SiteDashboardBaseFragment.headerTextView
                if (TextView != null) {
                    TextView.text = this.fragment.resultData.title
                }
                AnalyticsLogger.getInstance()
                // The site-view event carries the site id under "Id", plus the strings passed to
                // ViewUtils.putBundleStrings, which include the access value from resultData. It
                // is logged through the app-wide analytics instance.
                val id = this.fragment.siteId
                val access = this.fragment.resultData.access
                val bundle = Bundle()
                ViewUtils.putBundleStrings(bundle, "user_id", "type", access)
                bundle.putString("Id", id)
                AppContext.instance.analytics.logEvent(StringUtils.eventName("EVENT_SITEVIEW"), bundle)
                this.fragment.headerLayout?.let { UiHelper.hideView(it) }
                // The helper lays out the membership-requested label and the follow button from
                // resultData, and the whole call is skipped when membershipButtonHelper is null.
                // The same "site_about" string is passed to every helper call in this class.
                this.fragment.membershipButtonHelper?.bindButton(
                    (this.fragment.findCachedViewById(R.id.membershipRequested) as CustomTextView_Regular?)!!,
                    (this.fragment.findCachedViewById(R.id.btnFollow) as CustomTextView_Semibold?)!!,
                    this.fragment.hostActivity!!,
                    this.fragment.resultData,
                    "site_about",
                    androidSchedulerMain
                )
                AppUtils.tintGray1Icon(R.drawable.favourites_profile_unselected, this.fragment.context)
                AppUtils.tintGray2Icon(R.drawable.site_icon_without_border, this.fragment.context)
                // The tag written here mirrors the favourite state shown by the background:
                // "enabled" goes with the coloured drawable and "disabled" with the unselected
                // one. Branch 4 keeps the same pairing when the favourite changes later.
                if (this.fragment.resultData.isFavorited()) {
                    this.fragment.favouriteView!!.setTag("enabled")
                    this.fragment.favouriteView!!.setBackgroundResource(R.drawable.favourite_colour_28)
                } else {
                    this.fragment.favouriteView!!.setTag("disabled")
                    this.fragment.favouriteView!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
                }
                // The site image (imageViewUserSiteAbtImage) is loaded only for a non-null, non-empty image URL. Otherwise the
                // default site icon is shown.
                if (this.fragment.resultData.getImg() != null && !this.fragment.resultData.getImg().isEmpty()) {
                    this.fragment.siteAboutImage!!.visibility = View.VISIBLE
                    // The request combines the image URL, the target view and the fragment's
                    // shared imageTransformation before it is handed off for loading.
                    val request = PicassoRequest(this.fragment.resultData.getImg(), this.fragment.siteAboutImage!!, 2)
                    request.transformation = this.fragment.imageTransformation
                    r_2.A(request)
                } else {
                    this.fragment.siteAboutImage!!.setImageResource(R.drawable.site_icon_without_border)
                }
                // One badge stands for both restricted and mandatory-enrolled sites. It is shown
                // if either flag is true and hidden only when both are false.
                if (this.fragment.resultData
                        .getIsRestricted() || this.fragment.resultData.isMandatoryEnrolled
                ) {
                    this.fragment.restrictedBadge?.let { UiHelper.showView(it) }
                } else {
                    this.fragment.restrictedBadge?.let { UiHelper.hideView(it) }
                }
                if (this.fragment.resultData.isPrivate) {
                    this.fragment.siteIcon?.let { UiHelper.showView(it) }
                } else {
                    this.fragment.siteIcon?.let { UiHelper.hideView(it) }
                }
                // Each click listener here gets the same fragment and a distinct index: 0 for
                // favourite, 1 for more-about, 2 for category and 3 for more managers. That index
                // is the only thing that differs between them.
                this.fragment.favouriteLayout!!
                    .setOnClickListener(AboutActionClickListener(this.fragment, 0))
                // A null or empty title leaves whatever titleTextView showed before, whereas a
                // null or empty description hides the whole description container.
                if (this.fragment.resultData.title != null && !this.fragment.resultData.title.isEmpty()) {
                    this.fragment.titleTextView!!.text = this.fragment.resultData.title
                }
                if (this.fragment.resultData.getDescription() == null || this.fragment.resultData
                        .getDescription()
                        .isEmpty()
                ) {
                    this.fragment.descriptionContainer!!.visibility = View.GONE
                } else {
                    this.fragment.descriptionTextView!!.text =
                        this.fragment.resultData.getDescription()
                    this.fragment.descriptionContainer!!.visibility = View.VISIBLE
                }
                // Posting queues the runnable on the view's message queue, so it runs after the
                // description text set above has been applied, not during this call.
                this.fragment.descriptionTextView!!.post(ActionRunnable(this.fragment, 20))
                this.fragment.moreAboutButton!!
                    .setOnClickListener(AboutActionClickListener(this.fragment, 1))
                // The people list is emptied here so entries from an earlier load are not kept
                // until branch 3 fills it again.
                this.fragment.memberItems?.clear()
                // Category is hidden when it is missing or when its name is null or empty;
                // otherwise only its text is set.
                if (this.fragment.resultData.getCategory() == null) {
                    this.fragment.categoryView!!.visibility = View.GONE
                } else if (this.fragment.resultData
                        .getCategory()
                        .getName() == null || this.fragment.resultData
                        .getCategory()
                        .getName()
                        .isEmpty()
                ) {
                    this.fragment.categoryView!!.visibility = View.GONE
                } else {
                    this.fragment.categoryView!!.text = this.fragment.resultData
                        .getCategory()
                        .getName()
                }
                // The category click listener is attached even when the category view is hidden.
                this.fragment.categoryView!!
                    .setOnClickListener(AboutActionClickListener(this.fragment, 2))
                // This branch runs again on every load, and observe adds a new observer each time.
                // Removing the previous observers first keeps one observer per LiveData; otherwise
                // every later update would be delivered once for each earlier load.
                this.fragment.siteAboutViewModel!!.followersLiveData.removeObservers(this.fragment.viewLifecycleOwner)
                // Follower data is routed to index 1 of this class, which calls bindGroupInfo.
                // Each of the three streams passes its own number to LiveDataObserver.
                this.fragment.siteAboutViewModel!!.followersLiveData.observe(
                    this.fragment.viewLifecycleOwner,
                    LiveDataObserver(
                        16,
                        SitesAboutCallback(this.fragment, 1)
                    )
                )
                // Member data goes to index 2, which calls refreshGroupInfo instead of
                // bindGroupInfo.
                this.fragment.siteAboutViewModel!!.membersLiveData.removeObservers(this.fragment.viewLifecycleOwner)
                this.fragment.siteAboutViewModel!!.membersLiveData.observe(
                    this.fragment.viewLifecycleOwner,
                    LiveDataObserver(
                        17,
                        SitesAboutCallback(this.fragment, 2)
                    )
                )
                // Manager data goes to index 3 and arrives as a list of people.
                this.fragment.siteAboutViewModel!!.managersLiveData.removeObservers(this.fragment.viewLifecycleOwner)
                this.fragment.siteAboutViewModel!!.managersLiveData.observe(
                    this.fragment.viewLifecycleOwner,
                    LiveDataObserver(
                        18,
                        SitesAboutCallback(this.fragment, 3)
                    )
                )
            }

            // Both group-info streams share one cast to GroupInfo, and only the fragment method
            // called differs.
            1, 2 -> {
                val groupInfo = obj as GroupInfo
                when (switchIndex) {
                    1 -> this.fragment.bindGroupInfo(groupInfo)
                    else -> this.fragment.refreshGroupInfo(groupInfo)
                }
            }

            // People list loaded; at most three entries are shown
            3 -> {
                // Every element must be a PeopleItem. Otherwise the cast in the loop throws
                // partway through, and memberItems keeps the items added so far.
                val list = obj as List<*>
                val memberItemList = this.fragment.memberItems!!
                memberItemList.clear()
                if (list.size > 0) {
                    val size = list.size
                    for (i in 0 until size) {
                        memberItemList.add(list[i] as PeopleItem)
                    }
                    // The adapter is capped at three rows. A list of 5 people sets the count to 3
                    // and, further down, shows the more-view and managers layout. A list of 2 sets
                    // the count to 2 and hides both. For an empty list the count is not set here
                    // at all.
                    if (memberItemList.size > 3) {
                        this.fragment.peopleAdapter!!.setItemCount(3)
                    } else {
                        this.fragment.peopleAdapter!!.setItemCount(memberItemList.size)
                    }
                }
                this.fragment.peopleAdapter!!.notifyDataSetChanged()
                // The managers list layout follows the full list size rather than the capped
                // adapter count, so one person is enough to show it.
                if (memberItemList.size > 0) {
                    this.fragment.managersListLayout!!.visibility = View.VISIBLE
                } else {
                    this.fragment.managersListLayout!!.visibility = View.GONE
                }
                if (memberItemList.size > 3) {
                    this.fragment.showMoreView!!.visibility = View.VISIBLE
                    this.fragment.managersLayout!!.visibility = View.VISIBLE
                } else {
                    this.fragment.showMoreView!!.visibility = View.GONE
                    this.fragment.managersLayout!!.visibility = View.GONE
                }
                this.fragment.moreManagersButton!!
                    .setOnClickListener(AboutActionClickListener(this.fragment, 3))
            }

            // Favourite state changed
            4 -> {
                val selectionState = obj as SelectionState
                // Updates for other sites are ignored. For this site, nothing is drawn unless the
                // fragment is added, since the tint call uses its context.
                if (selectionState.id == this.fragment.siteId) {
                    val isSelected = selectionState.selected
                    if (this.fragment.isAdded) {
                        AppUtils.tintGray1Icon(
                            R.drawable.favourites_profile_unselected,
                            this.fragment.context
                        )
                        // Clearing the background with resource 0 resets the view before the new
                        // drawable is applied in either branch.
                        this.fragment.favouriteView!!.setBackgroundResource(0)
                        if (isSelected) {
                            this.fragment.favouriteView!!.setTag("enabled")
                            this.fragment.favouriteView!!
                                .setBackgroundResource(R.drawable.favourite_colour_28)
                        } else {
                            this.fragment.favouriteView!!.setTag("disabled")
                            AppUtils.tintGray1Icon(
                                R.drawable.favourites_profile_unselected,
                                this.fragment.context
                            )
                            this.fragment.favouriteView!!
                                .setBackgroundResource(R.drawable.favourites_profile_unselected)
                        }
                    }
                }
            }

            // Follow state changed
            5 -> {
                val titledFlag = obj as TitledFlag
                // For follow changes, the site id travels in titleText. A false selectedFlag is
                // treated as now following: the button reads sites_following and the user is added
                // to the followers. A true flag shows profile_follow and removes the user.
                if (titledFlag.titleText == this.fragment.siteId) {
                    val isSelected2: Boolean = titledFlag.selectedFlag
                    // The button text is changed only when the view can be found and the fragment
                    // has an activity, while the follower bookkeeping below runs either way.
                    if (this.fragment.findCachedViewById(R.id.btnFollow) != null
                        && this.fragment.activity != null
                    ) {
                        if (!isSelected2) {
                            (this.fragment.findCachedViewById(R.id.btnFollow) as CustomTextView_Semibold?)!!.text =
                                this.fragment.getString(R.string.sites_following)
                            (this.fragment.findCachedViewById(R.id.btnFollow) as CustomTextView_Semibold?)!!
                                .setTextColor(AppPreferences.getBrandColor())
                            val context = this.fragment.context
                            if (context != null) {
                                // Styling waits for a non-null context. Without one, the text and
                                // brand colour are still set but the helper style is not applied.
                                this.fragment.membershipButtonHelper?.styleMemberButton(
                                    (this.fragment.findCachedViewById(R.id.btnFollow) as CustomTextView_Semibold?)!!,
                                    context,
                                    "site_about"
                                )
                            }
                        } else {
                            (this.fragment.findCachedViewById(R.id.btnFollow) as CustomTextView_Semibold?)!!.text =
                                this.fragment.getString(R.string.profile_follow)
                            (this.fragment.findCachedViewById(R.id.btnFollow) as CustomTextView_Semibold?)!!
                                .setTextColor(AppPreferences.getBrandColor())
                            val context = this.fragment.context
                            if (context != null) {
                                this.fragment.membershipButtonHelper?.styleFollowButton(
                                    (this.fragment.findCachedViewById(R.id.btnFollow) as CustomTextView_Semibold?)!!,
                                    context,
                                    "site_about"
                                )
                            }
                        }
                    }
                    val z4 = !titledFlag.selectedFlag
                    var memberItem: MemberItem? = null
                    val groupInfo2 = GroupInfo()
                    val groupInfo = this.fragment.groupInfo
                    // On follow, the current user is inserted at the front of followerList and
                    // followerCount rises by one. This happens only when the list exists and is
                    // either empty or lacks the user, so a repeated event does not add them twice.
                    // Example: count 4 with the user absent becomes count 5 with the user first.
                    if (z4) {
                        if (groupInfo != null && groupInfo.followerList != null && (groupInfo.followerList.size == 0 || !this
                                .fragment.containsCurrentUser(
                                groupInfo.followerList
                            ))
                        ) {
                            memberItem = MemberItem()
                            memberItem.img = AppPreferences.getSmallPhotoUrl()
                            memberItem.peopleId = AppPreferences.getPeopleId()
                            memberItem.name = AppPreferences.getUserName()
                            groupInfo.followerCount = 1 + groupInfo.followerCount
                            groupInfo.followerList.add(0, memberItem)
                        }
                    } else if (groupInfo != null && groupInfo.followerList != null && groupInfo.followerList.size > 0) {
                        if (this.fragment.containsCurrentUser(groupInfo.followerList)) {
                            val size2 = groupInfo.followerList.size
                            var i2 = 0
                            while (i2 < size2) {
                                if ((groupInfo.followerList[i2] as MemberItem).peopleId
                                        .equals(AppPreferences.getPeopleId(), ignoreCase = false)
                                ) {
                                    // Breaking right after removeAt ends the loop before the
                                    // shifted indices and the now-outdated size2 could be used.
                                    groupInfo.followerList.removeAt(i2)
                                    groupInfo.followerCount = -1 + groupInfo.followerCount
                                    break
                                }
                                i2++
                            }
                        } else {
                            groupInfo.followerCount = -1 + groupInfo.followerCount
                        }
                    }
                    // bindGroupInfo receives the fragment's groupInfo even when it is null or was
                    // left unchanged above.
                    this.fragment.bindGroupInfo(groupInfo)
                }
            }

            // Membership action result
            else -> {
                // Results are applied only for this site and only while the fragment is added. The
                // value string is compared ignoring case, and any value not matched below does
                // nothing.
                val keyValuePair = obj as KeyValuePair
                if (keyValuePair.key == this.fragment.siteId && this.fragment.isAdded) {
                    if (keyValuePair.value.equals("leavesite", ignoreCase = true)) {
                        // Leaving a site needs loaded details. It clears the member, follower and
                        // access-requested flags on resultData, resets the follow button text and
                        // re-runs bindButton, so both buttons are rebuilt from the cleared state.
                        if (this.fragment.aboutData != null) {
                            this.fragment.resultData.isMember = false
                            this.fragment.resultData.isFollower = false
                            this.fragment.resultData.isAccessRequested = false
                            (this.fragment.findCachedViewById(R.id.btnFollow) as CustomTextView_Semibold?)!!.text =
                                this.fragment.hostActivity!!.getString(R.string.profile_follow)
                            this.fragment.membershipButtonHelper?.bindButton(
                                (this.fragment.findCachedViewById(
                                    R.id.membershipRequested
                                ) as CustomTextView_Regular?)!!,
                                (this.fragment.findCachedViewById(R.id.btnFollow) as CustomTextView_Semibold?)!!,
                                this.fragment.hostActivity!!,
                                this.fragment.resultData,
                                "site_about",
                                androidSchedulerMain
                            )
                            GroupInfo()
                            val groupInfo3 = this.fragment.groupInfo
                            // The same removal pattern used for followers is applied to memberList
                            // and the members count. refreshGroupInfo then redraws from the
                            // possibly modified groupInfo.
                            if (groupInfo3 != null && groupInfo3.memberList != null && groupInfo3.memberList.size > 0) {
                                if (this.fragment.containsCurrentUser(groupInfo3.memberList)) {
                                    val size3 = groupInfo3.memberList.size
                                    var i3 = 0
                                    while (i3 < size3) {
                                        if ((groupInfo3.memberList[i3] as MemberItem).peopleId
                                                .equals(AppPreferences.getPeopleId(), ignoreCase = false)
                                        ) {
                                            groupInfo3.memberList.removeAt(i3)
                                            groupInfo3.members = -1 + groupInfo3.members
                                            break
                                        }
                                        i3++
                                    }
                                } else {
                                    groupInfo3.members = -1 + groupInfo3.members
                                }
                            }
                            this.fragment.refreshGroupInfo(groupInfo3)
                        }
                    } else if (keyValuePair.value.equals("redirectToRequestPage", ignoreCase = true)) {
                        // The request page is opened as a new SiteDetailBase_Activity for this
                        // site id, and the current activity is then finished, removing it from the
                        // back stack.
                        val activity = this.fragment.hostActivity!!
                        activity.startActivity(
                            Intent(
                                this.fragment.hostActivity,
                                SiteDetailBase_Activity::class.java
                            )
                                .putExtra("contentType", "SiteRequest")
                                .putExtra("siteId", keyValuePair.key)
                                .putExtra("title", "")
                                .putExtra("landTo", "0")
                        )
                        this.fragment.requireActivity().finish()
                    } else if (keyValuePair.value.equals("requestmember", ignoreCase = true)
                        && this.fragment.findCachedViewById(R.id.membershipRequested) != null
                        && this.fragment.aboutData != null
                    ) {
                        // requestmember and becomemember are acted on only when the
                        // membershipRequested view exists and details have loaded; otherwise the
                        // event is dropped. Requesting changes only the requested flag and shows
                        // the label, leaving the follow button as it is.
                        this.fragment.resultData.isAccessRequested = true
                        (this.fragment.findCachedViewById(R.id.membershipRequested) as CustomTextView_Regular?)!!
                            .visibility = View.VISIBLE
                    } else if (keyValuePair.value.equals("becomemember", ignoreCase = true)
                        && this.fragment.findCachedViewById(R.id.membershipRequested) != null
                        && this.fragment.aboutData != null
                    ) {
                        // Becoming a member sets both flags, shows the follow button with the
                        // member label and member style, and hides the requested label.
                        this.fragment.resultData.isAccessRequested = true
                        this.fragment.resultData.isMember = true
                        UiHelper.showView(
                            (this.fragment.findCachedViewById(R.id.btnFollow) as CustomTextView_Semibold?)!!
                        )
                        (this.fragment.findCachedViewById(R.id.btnFollow) as CustomTextView_Semibold?)!!.text =
                            this.fragment.context?.getString(R.string.site_user_role_member)
                        val context = this.fragment.context
                        if (context != null) {
                            this.fragment.membershipButtonHelper?.styleMemberButton(
                                (this.fragment.findCachedViewById(R.id.btnFollow) as CustomTextView_Semibold?)!!,
                                context,
                                "site_about"
                            )
                        }
                        UiHelper.hideView(
                            (this.fragment.findCachedViewById(R.id.membershipRequested) as CustomTextView_Regular?)!!
                        )
                    }
                }
            }
        }
    }
}
