/*
 * Routes a tap on a profile screen control to one action, chosen by the integer actionId fixed at
 * construction: opening a chat from `microsoftTeamsConnectedAs`, showing the profile image full
 * screen, toggling follow state, offering contact actions for mobile, landline, email and two
 * video-call labels, or calling `ViewUtils.openSlackProfile` for any other id. Every branch reads
 * the person's data from the `UserProfile` and reaches the screen through the `ProfileFragmentNew`
 * it was given. The fragment's views, helpers and view model must therefore be ready before a tap
 * arrives. Problems are shown through `ErrorReporter` or `CommonUtils.showNetworkError`, and
 * nothing is returned.
 */
package app.profile.ui

import android.content.Intent
import android.view.View
import app.image2.ViewUtils
import app.common.CommonUtils
import strings.StringUtils
import app.util.AppUtils
import app.util.ErrorReporter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import customfields.UserProfile
import java.util.WeakHashMap

/**
 * One instance serves one control. actionId values 0 to 7 each select their own branch, and any
 * other value, negatives included, falls through to the last branch.
 */
class ProfileActionListener(private val userResult: UserProfile, private val profileFragment: ProfileFragmentNew, private val actionId: Int) : View.OnClickListener {

    /**
     * Takes the first two arguments in the other order and only delegates, so both argument orders
     * build identical listeners.
     */
    constructor(profileFragment: ProfileFragmentNew, userResult: UserProfile, actionId: Int) :
            this(userResult, profileFragment, actionId)

    override fun onClick(view: View) {
        val index = ProfileFragmentNew.defaultIndex
        when (actionId) {
            0 -> {
                val activity = profileFragment.getActivity()
                // When the fragment has no activity, the tap does nothing at all, not even the
                // network error.
                if (activity != null) {
                    if (ViewUtils.isNetworkAvailable()) {
                        if (StringUtils.isNotEmpty(userResult.microsoftTeamsConnectedAs)) {
                            ViewUtils.openTeamsChat(
                                activity,
                                userResult.microsoftTeamsConnectedAs
                            )
                        } else {
                            // Reached when online but `microsoftTeamsConnectedAs` is empty or
                            // null. The generic try-later message is shown instead of opening a
                            // chat.
                            ErrorReporter().showError(
                                activity,
                                activity.resources.getString(R.string.error_something_went_wrong_try_later)
                            )
                        }
                    } else {
                        // The host activity must be a `NetworkActivity`, or this cast throws
                        // `ClassCastException`. The same holds for every network-error call below.
                        CommonUtils.showNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            activity as NetworkActivity
                        )
                    }
                }
            }

            1 -> {
                val instanceIndex1 = ProfileFragmentNew.defaultIndex
                // Only a URL that passes `AppUtils.isValidText` opens the viewer; otherwise the
                // tap is ignored without any feedback.
                if (AppUtils.isValidText(userResult.profileImageUrl)) {
                    val intent = Intent(
                        profileFragment.getActivity(),
                        ProfileImageFullScreenActivity::class.java
                    )
                    // The viewer gets the URL under "imageUrl" and "profile" under "type". These
                    // keys must match what `ProfileImageFullScreenActivity` reads.
                    intent.putExtra("imageUrl", userResult.profileImageUrl)
                    intent.putExtra("type", "profile")
                    profileFragment.startActivity(intent)
                }
            }

            2 -> {
                val instanceIndex2 = ProfileFragmentNew.defaultIndex
                if (AppUtils.isNetworkAvailable()) {
                    // The keys "sfUserId" and "action" and the value "followUser" are the same
                    // names `ProfileObserver` reads from error headers when it logs a failed
                    // follow.
                    val hashMap: WeakHashMap<String, Any> = WeakHashMap()
                    hashMap.put("sfUserId", userResult.sfUserId)
                    // The button tag holds the current state, and only the exact text "follow"
                    // sends a follow. `tag.toString()` on a null tag yields "null", so a missing
                    // tag sends an unfollow. `followButton` and `favoriteViewModel` must be
                    // non-null or `!!` throws.
                    if (profileFragment.followButton!!.tag.toString() == "follow") {
                        hashMap.put("action", "followUser")
                        // The tracking event is sent before the request is made, with true for
                        // follow and false for unfollow. It is therefore recorded even if the
                        // request later fails.
                        AppUtils.trackPeopleFollowEvent(profileFragment.profileId, true)
                        profileFragment.favoriteViewModel!!.follow(hashMap)
                    } else {
                        hashMap.put("action", "unFollowUser")
                        AppUtils.trackPeopleFollowEvent(profileFragment.profileId, false)
                        profileFragment.favoriteViewModel!!.follow(hashMap)
                    }
                } else {
                    CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        profileFragment.getActivity() as NetworkActivity
                    )
                }
            }

            3 -> {
                val instanceIndex3 = ProfileFragmentNew.defaultIndex
                // Tablets anchor a balloon to the tapped view, and other devices get
                // `contactSheetHelper`'s action list. Cases 3 to 7 share this shape and differ
                // only in the label and the value passed.
                if (AppUtils.isTabletDevice()) {
                    val activity4 = profileFragment.getActivity()
                    if (activity4 != null) {
                        // This is null when the root view reference is cleared or holds no
                        // `transparent_view`. It is passed on unchanged.
                        val viewById: View? =
                            profileFragment.rootViewRef?.get()?.findViewById(R.id.transparent_view)
                        profileFragment.scrollIntoView()
                        val dataHelper = profileFragment.dataHelper
                        val mobile = userResult.mobile
                        dataHelper
                            .showContactActionsBalloon(activity4, "Mobile", mobile, profileFragment, view, viewById)
                    }
                } else {
                    profileFragment.contactSheetHelper.showContactActions(
                        profileFragment.getActivity(),
                        "Mobile",
                        userResult.mobile
                    )
                }
            }

            4 -> {
                val instanceIndex4 = ProfileFragmentNew.defaultIndex
                // The number and extension are joined with the `profile_landline_extension` text
                // between them. For example, phone "2000" with extension "15" gives "2000", then
                // that text, then "15". An extension failing `isValidText` leaves just "2000".
                val landLine: String =
                    if (AppUtils.isValidText(userResult.phoneExtension)) {
                        userResult.phone + profileFragment.getString(R.string.profile_landline_extension) + userResult.phoneExtension
                    } else {
                        userResult.phone
                    }
                if (AppUtils.isTabletDevice()) {
                    val activity = profileFragment.getActivity()
                    if (activity != null) {
                        val viewById: View? =
                            profileFragment.rootViewRef?.get()?.findViewById(R.id.transparent_view)
                        profileFragment.scrollIntoView()
                        profileFragment.dataHelper.showContactActionsBalloon(
                            activity,
                            "Landline",
                            landLine,
                            profileFragment,
                            view,
                            viewById
                        )
                    }
                } else {
                    profileFragment.contactSheetHelper
                        .showContactActions(profileFragment.getActivity(), "Landline", landLine)
                }
            }

            5 -> {
                val instanceIndex5 = ProfileFragmentNew.defaultIndex
                if (AppUtils.isTabletDevice()) {
                    val activity3 = profileFragment.getActivity()
                    if (activity3 != null) {
                        val viewById: View? =
                            profileFragment.rootViewRef?.get()?.findViewById(R.id.transparent_view)
                        profileFragment.scrollIntoView()
                        val dataHelper = profileFragment.dataHelper
                        val email = userResult.email
                        dataHelper
                            .showContactActionsBalloon(activity3, "Email", email, profileFragment, view, viewById)
                    }
                } else {
                    profileFragment.contactSheetHelper.showContactActions(
                        profileFragment.getActivity(),
                        "Email",
                        userResult.email
                    )
                }
            }

            // Cases 6 and 7 both pass `videoCallUsername`; only the label, "Zoom" or "Skype",
            // tells them apart.
            6 -> {
                val instanceIndex6 = ProfileFragmentNew.defaultIndex
                if (AppUtils.isTabletDevice()) {
                    val activity2 = profileFragment.getActivity()
                    if (activity2 != null) {
                        val viewById: View? =
                            profileFragment.rootViewRef?.get()?.findViewById(R.id.transparent_view)
                        profileFragment.scrollIntoView()
                        val dataHelper = profileFragment.dataHelper
                        val videoCallUsername = userResult.videoCallUsername
                        dataHelper
                            .showContactActionsBalloon(activity2, "Zoom", videoCallUsername, profileFragment, view, viewById)
                    }
                } else {
                    profileFragment.contactSheetHelper.showContactActions(
                        profileFragment.getActivity(), "Zoom",
                        userResult.videoCallUsername
                    )
                }
            }

            7 -> {
                val instanceIndex7 = ProfileFragmentNew.defaultIndex
                if (AppUtils.isTabletDevice()) {
                    val activity = profileFragment.getActivity()
                    if (activity != null) {
                        val viewById: View? =
                            profileFragment.rootViewRef?.get()?.findViewById(R.id.transparent_view)
                        profileFragment.scrollIntoView()
                        val dataHelper = profileFragment.dataHelper
                        val videoCallUsername = userResult.videoCallUsername
                        dataHelper.showContactActionsBalloon(
                            activity,
                            "Skype",
                            videoCallUsername,
                            profileFragment,
                            view,
                            viewById
                        )
                    }
                } else {
                    profileFragment.contactSheetHelper.showContactActions(
                        profileFragment.getActivity(), "Skype",
                        userResult.videoCallUsername
                    )
                }
            }

            else -> {
                val instanceIndex8 = ProfileFragmentNew.defaultIndex
                val activity5 = profileFragment.getActivity()
                if (activity5 != null) {
                    if (ViewUtils.isNetworkAvailable()) {
                        // Both `slackUserId` and `slackTenantId` must be non-empty. If either is
                        // missing, the generic try-later error is shown instead.
                        if (StringUtils.isNotEmpty(userResult.slackUserId) && StringUtils.isNotEmpty(userResult.slackTenantId)) ViewUtils.openSlackProfile(
                            activity5,
                            userResult.slackUserId,
                            userResult.slackTenantId
                        ) else
                            ErrorReporter().showError(
                                activity5,
                                activity5.getResources()
                                    .getString(R.string.error_something_went_wrong_try_later)
                            )
                    } else
                        CommonUtils.showNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            activity5 as NetworkActivity
                        )
                }
            }
        }
    }
}
