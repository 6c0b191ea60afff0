/*
 * Handles taps on a profile screen according to a fixed action code. Code 0 opens a Teams chat, 1
 * shows the profile picture full screen, 2 follows or unfollows, 3 opens the about editor, and 4
 * and 5 offer contact actions for the mobile and landline numbers; any other value does the same
 * for email. Both constructors set the same three fields and differ only in parameter order.
 * Branches read the fragment's views and helpers as well as the UserInfo captured at construction,
 * so the fragment should still be attached when the tap arrives. Network checks run first where a
 * server or Teams is involved, and offline errors are shown through the activity cast to
 * NetworkActivity.
 */
package app.profile.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.AboutDetail_Fragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import app.common.CommonUtils
import app.customfield.model.UserInfo
import app.image2.ViewUtils
import app.net.AppPreferences
import app.profile.FollowLambda
import app.profile.FollowViewModel
import app.profile.UnfollowLambda
import util.AppUtils
import app.util2.FeedDialogHelper
import kotlinx.coroutines.Dispatchers
import app.coroutines.CoroutineLauncher
import app.ui.DrawableUtils
import strings.StringUtils
import androidx.fragment.app.FragmentActivity

class ProfileActionClickListener : View.OnClickListener {
    private val profileFragment: ProfileFragmentNew
    private val userResult: UserInfo
    private val action: Int

    constructor(profileFragment: ProfileFragmentNew, userResult: UserInfo, action: Int) {
        this.action = action
        this.profileFragment = profileFragment
        this.userResult = userResult
    }

    /**
     * Same fields as the first constructor; the parameter order decides which one a call site
     * picks.
     */
    constructor(userResult: UserInfo, profileFragment: ProfileFragmentNew, action: Int) {
        this.userResult = userResult
        this.profileFragment = profileFragment
        this.action = action
    }

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // A detached fragment has no activity, so the tap is ignored rather than opening a
                // chat or dialog.
                val activity: FragmentActivity = profileFragment.getActivity() ?: return
                if (ViewUtils.isNetworkAvailable()) {
                    // An empty Teams identity gets a generic error dialog instead of a chat
                    // attempt.
                    if (StringUtils.isNotEmpty(userResult.microsoftTeamsConnectedAs)) {
                        ViewUtils.openTeamsChat(activity, userResult.microsoftTeamsConnectedAs)
                    } else {
                        FeedDialogHelper().showErrorMessageDialog(
                            activity,
                            activity.getResources().getString(R.string.error_something_went_wrong_try_later)
                        )
                    }
                } else {
                    // The cast throws ClassCastException if the host activity is not a
                    // NetworkActivity.
                    CommonUtils.showZeusNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        (activity as NetworkActivity)
                    )
                }
            }

            1 -> {
                // The check is made on the user's URL, but the image handed to the full screen
                // activity is the fragment's profileImageUrl.
                if (AppUtils.isValidString(userResult.profileImageUrl)) {
                    val intent = Intent(profileFragment.getActivity(), ProfileImageFullScreenActivity::class.java).putExtra(
                        "imageUrl",
                        profileFragment.profileImageUrl
                    ).putExtra("type", "profile")
                    profileFragment.startActivity(intent)
                }
            }

            2 -> {
                if (AppUtils.isNetworkAvailable()) {
                    // The button tag holds its current state: "follow" means a tap follows, and
                    // any other tag unfollows. A missing tag becomes the text "null" and so also
                    // unfollows; the !! throws if the button is not bound.
                    val follow =
                        profileFragment.followButton!!.getTag().toString() == "follow"
                    if (follow) {
                        // Tracking is recorded before the view model is checked, so it is logged
                        // even when no request is sent.
                        AppUtils.trackFollowPeople(profileFragment.profileId, true)
                        val viewModel: FollowViewModel? = profileFragment.favoriteViewModelLazy.value as FollowViewModel?
                        viewModel?.let {
                            val peopleId: String = userResult.peopleId
                            // The follow request runs on Dispatchers.IO in the scope obtained for
                            // the view model, not on the main thread.
                            CoroutineLauncher.launch(
                                DrawableUtils.getViewModelScope(it),
                                Dispatchers.IO,
                                null,
                                FollowLambda(it, peopleId),
                                2
                            )
                        }
                    } else {
                        AppUtils.trackFollowPeople(profileFragment.profileId, false)
                        val viewModel: FollowViewModel? = profileFragment.favoriteViewModelLazy.value as FollowViewModel?
                        viewModel?.let {
                            val peopleId: String = userResult.peopleId
                            CoroutineLauncher.launch(
                                DrawableUtils.getViewModelScope(it),
                                Dispatchers.IO,
                                null,
                                UnfollowLambda(it, peopleId),
                                2
                            )
                        }
                    }
                } else {
                    val activity: FragmentActivity? = profileFragment.getActivity()
                    CommonUtils.showZeusNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        (activity) as NetworkActivity
                    )
                }
            }

            3 -> {
                // The first variant's host takes its own about editor (this one needs the second variant's drawer).
                if (profileFragment.activity is com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity) return app.profile.ui.ProfileOptionsClickListener(profileFragment, 2).onClick(v)
                // The current about text, time zone id, names and language id go to the editor as
                // strings under these literal keys.
                val aboutValue = profileFragment.aboutTextView!!.text.toString()
                val timeZoneId = userResult.timezoneDetails.id.toString()
                val firstName = userResult.firstName
                val lastName = userResult.lastName
                val langId = userResult.language.id.toString()
                var aboutTimeZoneWrapper: AboutDetail_Fragment =
                    AboutDetail_Fragment()
                val args = Bundle()
                args.putString("oldTExt", aboutValue)
                args.putString("TIMEZONEIDKEY", timeZoneId)
                args.putString("FIRSTNAMEKEY", firstName)
                args.putString("LASTNAMEKEY", lastName)
                args.putString("SUPPORTEDLANGUAGEIDKEY", langId)
                aboutTimeZoneWrapper.arguments = args
                val appPreferences: AppPreferences = AppPreferences.getInstance()
                val value: String = profileFragment.aboutTextView!!.text.toString()
                // add with a back stack entry keeps the profile underneath, so back closes the
                // editor and shows the profile again.
                profileFragment.requireActivity().supportFragmentManager.beginTransaction().add(R.id.container_layout, aboutTimeZoneWrapper).addToBackStack("selfProfile").commit();
            }

            // Tablets show a contact dialog anchored to the tapped view, with the transparent
            // overlay from the root view. Phones get a plain actions dialog with an empty last
            // argument.
            4 -> if (AppUtils.isTablet()) {
                val activity = profileFragment.activity
                if (activity == null) return
                // rootViewRef can yield null, and then no overlay view is passed to the dialog.
                val rootView = profileFragment.rootViewRef?.get()
                val overlayContainer: View? = rootView?.findViewById(R.id.transparent_view)
                profileFragment.ensureScrollHeight()
                profileFragment.linkHelper.showContactDialog(
                    activity,
                    "Mobile",
                    userResult.mobile,
                    profileFragment,
                    v,
                    overlayContainer
                )
            } else {
                profileFragment.socialLinkOpener.showContactActionsDialog(
                    profileFragment.getActivity(),
                    "Mobile",
                    userResult.mobile,
                    ""
                )
            }

            5 -> {
                // With an extension the number is joined with the resource separator. For example,
                // phone 5550100 and extension 42 give 5550100, then the separator text, then 42.
                // Without an extension the bare phone is used.
                var phoneNumberToSend: String
                phoneNumberToSend = if (AppUtils.isValidString(userResult.phoneExtension)) {
                    userResult.phone + profileFragment.getString(R.string.profile_landline_extension) + userResult.phoneExtension
                } else {
                    userResult.phone
                }
                if (AppUtils.isTablet()) {
                    val activity: FragmentActivity? = profileFragment.getActivity()
                    if (activity == null) return
                    val rootView = profileFragment.rootViewRef?.get()
                    val overlayContainer: View? = rootView?.findViewById(R.id.transparent_view)
                    profileFragment.ensureScrollHeight()
                    profileFragment.linkHelper.showContactDialog(
                        activity,
                        "Landline",
                        phoneNumberToSend,
                        profileFragment,
                        v,
                        overlayContainer
                    )
                } else {
                    profileFragment.socialLinkOpener.showContactActionsDialog(
                        profileFragment.activity,
                        "Landline",
                        phoneNumberToSend,
                        ""
                    )
                }
            }

            else -> if (AppUtils.isTablet()) {
                // Email follows the same tablet and phone split as the mobile and landline
                // branches, with the user's email as the value.
                val activity: FragmentActivity? = profileFragment.getActivity()
                if (activity == null) return
                val rootView = profileFragment.rootViewRef?.get()
                val overlayContainer: View? = rootView?.findViewById(R.id.transparent_view)
                profileFragment.ensureScrollHeight()
                profileFragment.linkHelper.showContactDialog(
                    activity,
                    "Email",
                    userResult.email,
                    profileFragment,
                    v,
                    overlayContainer
                )
            } else {
                profileFragment.socialLinkOpener.showContactActionsDialog(
                    profileFragment.activity,
                    "Email",
                    userResult.email,
                    ""
                )
            }
        }
    }
}
