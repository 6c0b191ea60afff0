/*
 * Reacts to site events on the site About screen by updating the fragment's views and its cached
 * site detail. The kind given at construction decides how an event is read: 0 as a TitledToggle
 * for the favourite state, 1 as a UrlState for following, and any other value as a KeyValuePair
 * for membership actions. Each branch first compares the event's id with the fragment's siteId and
 * ignores other sites. Follow and leave events also change the follower or member list and count
 * in the SiteDetail from getSiteDetail, then ask the fragment to show it again.
 */
package app.people6

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.core.state.AppPreferences
import app.imageload.AppDispatchers
import app.models.KeyValuePair
import app.models.TitledToggle
import app.models.UrlState
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SitesDashBoardAboutFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import app.ralvonix.PeopleItem2
import site.SiteDetail

/**
 * Each branch casts its event to the type that matches kind, so an event of another type throws
 * ClassCastException.
 */
class SiteAboutEventHandler(
    private val fragment: SitesDashBoardAboutFragment,
    // Selects which event type this handler reacts to.
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val event = o as TitledToggle
                // In this event, the title field carries the site id that is compared with siteId.
                if (event.title != fragment.siteId) {
                    return // Not for this site.
                }
                val isFavourite = event.isSelected
                // A fragment that is not added has no context, so nothing is drawn.
                if (!fragment.isAdded()) return
                // Reset to default state first.
                AppUtils.tintDrawableSystemGrey1(
                    R.drawable.favourites_profile_unselected,
                    fragment.getContext(),
                )
                // Clearing the background first means the branch below always sets it from a blank
                // state.
                fragment.favouriteImageView!!.setBackgroundResource(0)
                // The view's tag mirrors the shown state: "enabled" for a favourite, "disabled"
                // otherwise.
                if (isFavourite) {
                    fragment.favouriteImageView!!.setTag("enabled")
                    fragment.favouriteImageView!!.setBackgroundResource(R.drawable.favourite_colour_28)
                } else {
                    fragment.favouriteImageView!!.setTag("disabled")
                    AppUtils.tintDrawableSystemGrey1(
                        R.drawable.favourites_profile_unselected,
                        fragment.getContext(),
                    )
                    fragment.favouriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
                }
            }
            1 -> {
                val followEvent = o as UrlState
                if (followEvent.url != fragment.siteId) {
                    return
                }
                // Following is the inverse of loaded: loaded false means the user now follows the
                // site.
                val isFollowing = !followEvent.loaded
                // When the button or the activity is missing, only the button update is skipped;
                // the follower list below is still changed and shown.
                if (fragment.findViewCached(R.id.btnFollow) == null || fragment.getActivity() == null) {
                    // skip UI update
                } else if (!isFollowing) {
                    (fragment.findViewCached(R.id.btnFollow) as TextView?)!!.setText(
                        fragment.getString(R.string.profile_follow),
                    )
                    (fragment.findViewCached(R.id.btnFollow) as TextView?)!!
                        .setTextColor(AppPreferences.getBrandColorInt())
                    // Text and colour are always set, but the style is applied only when both a
                    // context and a viewModel are present.
                    fragment.getContext()?.let { context ->
                        fragment.viewModel?.let { vm ->
                            vm.applyFollowStyle(
                                fragment.findViewCached(R.id.btnFollow) as CustomTextView_Semibold,
                                context, "site_about",
                            )
                        }
                    }
                } else {
                    (fragment.findViewCached(R.id.btnFollow) as TextView?)!!.setText(
                        fragment.getString(R.string.sites_following),
                    )
                    (fragment.findViewCached(R.id.btnFollow) as TextView?)!!
                        .setTextColor(AppPreferences.getBrandColorInt())
                    fragment.getContext()?.let { context ->
                        fragment.viewModel?.let { vm ->
                            vm.applyMemberStyle(
                                fragment.findViewCached(R.id.btnFollow) as CustomTextView_Semibold,
                                context, "site_about",
                            )
                        }
                    }
                }
                // Update follower list.
                var detail: SiteDetail? = SiteDetail()
                detail = fragment.getSiteDetail()
                // When following, the current user is put first in the list and the count rises by
                // one, unless isCurrentUserMember already finds them. For example, 3 followers
                // without the user become 4, with the user first.
                if (isFollowing) {
                    if (detail != null && detail.getFollowerList() != null) {
                        if (detail.getFollowerList().size == 0 ||
                            !fragment.isCurrentUserMember(detail.getFollowerList())
                        ) {
                            val user = PeopleItem2()
                            user.setProfileImg(AppPreferences.getSmallPhotoUrl())
                            user.setPeopleId(AppPreferences.getPeopleId())
                            user.setName(AppPreferences.getUserName())
                            detail.setFollowerCount(detail.getFollowerCount() + 1)
                            detail.getFollowerList().add(0, user)
                        }
                    }
                } else {
                    // When unfollowing, the first entry whose people id matches the stored id,
                    // ignoring case, is removed and the count falls by one. If isCurrentUserMember
                    // finds no match, only the count falls, for example from 5 to 4 with the list
                    // unchanged.
                    if (detail != null && detail.getFollowerList() != null &&
                        detail.getFollowerList().size > 0
                    ) {
                        if (fragment.isCurrentUserMember(detail.getFollowerList())) {
                            var i = 0
                            while (i < detail.getFollowerList().size) {
                                if (detail.getFollowerList().get(i).getPeopleId()
                                        .equals(AppPreferences.getPeopleId(), ignoreCase = true)
                                ) {
                                    detail.getFollowerList().removeAt(i)
                                    detail.setFollowerCount(detail.getFollowerCount() - 1)
                                    // Stopping at the first match keeps removeAt from shifting the
                                    // entries that later steps of the loop would check.
                                    break
                                }
                                i++
                            }
                        } else {
                            detail.setFollowerCount(detail.getFollowerCount() - 1)
                        }
                    }
                }
                // showFollowers receives the detail even when getSiteDetail returned null.
                fragment.showFollowers(detail)
            }
            else -> {
                // The value names the action and is matched ignoring case; a value matching no
                // branch does nothing.
                val memberEvent = o as KeyValuePair
                if (memberEvent.key != fragment.siteId || !fragment.isAdded()) {
                    return
                }
                // Leaving clears the member, follower and access-requested flags, resets the
                // button text to Follow, and rebinds both membership views through the viewModel
                // on the main scheduler.
                if (memberEvent.value.equals("leavesite", ignoreCase = true) &&
                    fragment.resultData != null
                ) {
                    fragment.requireResultData().setIsMember(false)
                    fragment.requireResultData().setFollower(false)
                    fragment.requireResultData().setIsAccessRequested(false)
                    (fragment.findViewCached(R.id.btnFollow) as TextView?)!!
                        .setText(fragment.hostActivity!!.getString(R.string.profile_follow))
                    fragment.viewModel?.bind(
                        fragment.findViewCached(R.id.membershipRequested) as CustomTextView_Regular,
                        (fragment.findViewCached(R.id.btnFollow) as CustomTextView_Semibold?)!!,
                        fragment.hostActivity!!, fragment.requireResultData(), "site_about",
                        AppDispatchers.SCHEDULER_MAIN,
                    )
                    var detail: SiteDetail? = SiteDetail()
                    detail = fragment.getSiteDetail()
                    if (detail != null && detail.getMemberList() != null &&
                        detail.getMemberList().size > 0
                    ) {
                        // Member removal works like follower removal: the first matching entry
                        // goes and members drops by one, or only the count drops when the user is
                        // not found.
                        if (fragment.isCurrentUserMember(detail.getMemberList())) {
                            var i = 0
                            while (i < detail.getMemberList().size) {
                                if (detail.getMemberList().get(i).getPeopleId()
                                        .equals(AppPreferences.getPeopleId(), ignoreCase = true)
                                ) {
                                    detail.getMemberList().removeAt(i)
                                    detail.setMembers(detail.getMembers() - 1)
                                    break
                                }
                                i++
                            }
                        } else {
                            detail.setMembers(detail.getMembers() - 1)
                        }
                    }
                    // showMembers is called only on the leave path, even when the detail is null.
                    fragment.showMembers(detail)
                } else if (memberEvent.value.equals("redirectToRequestPage", ignoreCase = true)) {
                    // Opens the site request page for this site id and then finishes the current
                    // activity, so the About screen is not kept behind it.
                    fragment.hostActivity!!.startActivity(
                        Intent(fragment.hostActivity, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", memberEvent.key)
                            .putExtra("title", "")
                            .putExtra("landTo", "0"),
                    )
                    fragment.requireActivity().finish()
                } else if (memberEvent.value.equals("requestmember", ignoreCase = true) &&
                    fragment.findViewCached(R.id.membershipRequested) != null &&
                    fragment.resultData != null
                ) {
                    fragment.requireResultData().setIsAccessRequested(true)
                    (fragment.findViewCached(R.id.membershipRequested) as CustomTextView_Regular)
                        .setVisibility(View.VISIBLE)
                } else if (memberEvent.value.equals("becomemember", ignoreCase = true) &&
                    fragment.findViewCached(R.id.membershipRequested) != null &&
                    fragment.resultData != null
                ) {
                    // Becoming a member marks resultData as member, shows the button with the
                    // member role text and member style, and hides the requested label.
                    fragment.requireResultData().setIsMember(true)
                    (fragment.findViewCached(R.id.btnFollow) as CustomTextView_Semibold)
                        .setVisibility(View.VISIBLE)
                    (fragment.findViewCached(R.id.btnFollow) as CustomTextView_Semibold)
                        .setText(fragment.requireContext().getString(R.string.site_user_role_member))
                    fragment.viewModel?.applyMemberStyle(
                        fragment.findViewCached(R.id.btnFollow) as CustomTextView_Semibold,
                        fragment.requireContext(), "site_about",
                    )
                    (fragment.findViewCached(R.id.membershipRequested) as CustomTextView_Regular)
                        .setVisibility(View.GONE)
                }
            }
        }
    }
}
