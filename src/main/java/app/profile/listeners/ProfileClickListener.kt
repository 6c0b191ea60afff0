/*
 * Handles clicks on the profile screen, using an integer action id fixed at construction, so one
 * listener type serves every button and drives state held on ProfileFragmentNew. Ids 0 to 7 cover
 * going back, the three-dot options sheet, the "Skype" and "Zoom" contact actions,
 * openSlackProfile, toggling favorite, and picking a profile or cover photo. Any other id opens
 * the cover image full screen. Most actions split into a tablet path (an anchored balloon or a
 * linkHelper contact dialog) and a phone path (a plain Dialog or a socialLinkOpener dialog). Each
 * nested listener made here gets the fragment, the sheet, dialog or balloon it must act on, and a
 * code that tells it which option was picked.
 */
package app.profile.listeners

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bottomsheet.AlertsBottomSheet
import app.common.CommonUtils
import base.AppContext
import app.databinding.ProfileThreeDotOptionsLayoutBinding
import app.image2.ViewUtils
import app.net.AppPreferences
import app.profile.ui.DialogDismissClickListener
import app.util.UiHelper
import util.AppUtils
import app.util2.ProfileDialogClickListener as ProfileActionClickListener
import app.util2.ProfileOptionClickListener
import balloon.ArrowOrientation
import balloon.BalloonBuilder
import app.profile.ui.BalloonClickListener
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import java.util.WeakHashMap

/**
 * Holds no state beyond the fragment and the action id. ProfileObserver builds one with id 8 for
 * the cover image, and that id falls to the else branch.
 */
class ProfileClickListener(
    private val profileFragment: ProfileFragmentNew,
    private val actionId: Int,
) : View.OnClickListener {

    /**
     * Fragment fields are read when the click happens, not at construction, so userMergedResult,
     * isFavoriting, favoriteButton and coverImageId hold whatever the fragment has loaded by then.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // requireActivity throws if the fragment is detached, unlike the other branches,
                // which do nothing on a null activity.
                profileFragment.requireActivity().onBackPressed()
            }
            1 -> {
                // A detached fragment makes the click a no-op instead of building a sheet with no
                // host.
                val activity = profileFragment.activity ?: return
                val userMergedResult = profileFragment.userMergedResult
                val favoriting = profileFragment.isFavoriting
                // The sheet is created before any option listener so that each listener can be
                // given this same instance.
                val alertsBottomSheet = AlertsBottomSheet(
                    activity, R.style.DialogStyle
                )
                // Inflated with no parent; the binding's root becomes the sheet content only at
                // setContentView below.
                val binding = ProfileThreeDotOptionsLayoutBinding.inflate(
                    LayoutInflater.from(activity)
                )

                // Handle endorse button visibility
                userMergedResult?.let {
                    // Endorse shows only when endorsement data exists and its listOfItems is
                    // non-empty. A null userMergedResult skips this whole block, so the button
                    // keeps the visibility its layout gives it.
                    if (it.userEndrosementResult != null) {
                        if (it.userEndrosementResult.result?.listOfItems != null &&
                            it.userEndrosementResult.result!!.listOfItems!!.isNotEmpty()
                        ) {
                            UiHelper.showView(binding.endorseButton)
                        } else {
                            UiHelper.hideView(binding.endorseButton)
                        }
                    } else {
                        UiHelper.hideView(binding.endorseButton)
                    }
                }

                // Offer unfavorite when the profile is already a favorite
                if (favoriting) {
                    UiHelper.hideView(binding.favoriteButton)
                    UiHelper.showView(binding.unfavoriteButton)
                } else {
                    UiHelper.showView(binding.favoriteButton)
                    UiHelper.hideView(binding.unfavoriteButton)
                }

                // Recognize option visibility depends on the recognition setting
                val grantedPeers = AppPreferences.isRecognitionEnabled()
                val appSetting = AppContext.instance
                val recognition = appSetting.appType
                // Both conditions must hold: appType 1 or 2 and the stored recognition preference
                // on. For example, appType 2 with the preference off hides the option.
                if ((recognition == 1 || recognition == 2) && grantedPeers) {
                    UiHelper.showView(binding.recognizeButton)
                } else {
                    UiHelper.hideView(binding.recognizeButton)
                }
                // Each option listener receives the sheet along with the data or fragment it
                // needs.
                binding.recognizeButton.setOnClickListener(
                    ProfileActionClickListener(
                        userMergedResult, alertsBottomSheet, activity
                    )
                )
                binding.endorseButton.setOnClickListener(
                    ProfileActionClickListener(
                        alertsBottomSheet, userMergedResult, activity
                    )
                )
                // Favorite and unfavorite share ProfileOptionClickListener and are told apart only
                // by codes 0 and 1.
                binding.favoriteButton.setOnClickListener(
                    ProfileOptionClickListener(
                        profileFragment, alertsBottomSheet, 0
                    )
                )
                binding.unfavoriteButton.setOnClickListener(
                    ProfileOptionClickListener(
                        profileFragment, alertsBottomSheet, 1
                    )
                )
                // The options are configured before the content is set and the sheet shown, so it
                // opens with the visibilities chosen above.
                alertsBottomSheet.setContentView(binding.root)
                alertsBottomSheet.show()
            }
            2 -> {
                // On tablets, linkHelper shows the contact dialog anchored to the clicked view v,
                // and prepareLinkOptions is called first each time. transparentView is null when
                // rootViewRef no longer holds a view.
                if (AppUtils.isTablet()) {
                    profileFragment.activity?.let { activity ->
                        val transparentView =
                            profileFragment.rootViewRef?.get()?.findViewById<View>(R.id.transparent_view)
                        profileFragment.prepareLinkOptions()
                        profileFragment.linkHelper.showContactDialog(
                            activity, "Skype", profileFragment.skypeCallback,
                            profileFragment,
                            v,
                            transparentView,
                        )
                    }
                } else {
                    // On phones, socialLinkOpener gets the activity, which may be null here, plus
                    // an empty final string.
                    profileFragment.socialLinkOpener.showContactActionsDialog(
                        profileFragment.activity, "Skype",
                        profileFragment.skypeCallback, ""
                    )
                }
            }
            3 -> {
                // Runs only with a live activity, passing two empty strings.
                profileFragment.activity?.let { activity ->
                    ViewUtils.openSlackProfile(
                        activity, "", "",
                    )
                }
            }
            4 -> {
                // When offline, no request is sent and the ERROR_INTERNETCONNECTION error is shown
                // through the host activity, cast here to NetworkActivity.
                if (AppUtils.isNetworkAvailable()) {
                    // The request carries peopleId and action, the same key names ProfileObserver
                    // reads back from response headers on failure.
                    val httpRequestParams = WeakHashMap<String, Any>()
                    httpRequestParams["peopleId"] = profileFragment.profileId
                    // The tag decides the request: "enabled" sends "unfavorite" and notifies
                    // false; any other tag, including null, sends "favorite" and notifies true.
                    // favoriteButton must be non-null here or the !! throws.
                    if (profileFragment.favoriteButton!!.tag == "enabled") {
                        httpRequestParams["action"] = "unfavorite"
                        // The follow change is broadcast before the request is posted.
                        // ProfileObserver notifies again from the response headers if the call
                        // comes back as an error.
                        AppUtils.notifyFollowChanged(profileFragment.profileId, false)
                        // If favoriteViewModel is null, nothing is posted, but the notification
                        // above has already gone out.
                        profileFragment.favoriteViewModel?.postFavoriteAction(httpRequestParams)
                    } else {
                        httpRequestParams["action"] = "favorite"
                        AppUtils.notifyFollowChanged(profileFragment.profileId, true)
                        profileFragment.favoriteViewModel?.postFavoriteAction(httpRequestParams)
                    }
                } else {
                    CommonUtils.showZeusNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        profileFragment.activity as NetworkActivity
                    )
                }
            }
            5 -> {
                // Mirrors the "Skype" branch, passing the "Zoom" label and zoomCallback instead.
                if (AppUtils.isTablet()) {
                    profileFragment.activity?.let { activity ->
                        val transparentView =
                            profileFragment.rootViewRef?.get()?.findViewById<View>(R.id.transparent_view)
                        profileFragment.prepareLinkOptions()
                        profileFragment.linkHelper.showContactDialog(
                            activity, "Zoom", profileFragment.zoomCallback,
                            profileFragment,
                            v,
                            transparentView,
                        )
                    }
                } else {
                    profileFragment.socialLinkOpener.showContactActionsDialog(
                        profileFragment.activity, "Zoom",
                        profileFragment.zoomCallback, ""
                    )
                }
            }
            6 -> {
                // Photo picking needs a network connection; when offline, socialLinkOpener's
                // offline upload dialog is shown instead.
                if (AppUtils.isNetworkAvailable()) {
                    if (AppUtils.isNetworkAvailable()) {
                        if (AppUtils.isTablet()) {
                            // The balloon needs a context; without one the click returns before
                            // anything is built.
                            val context = profileFragment.context ?: return
                            val tooltipPosition = ArrowOrientation.TOP
                            // Built the same way as the cover balloon except the arrow is TOP,
                            // because this balloon is shown below the profile picture button.
                            val builder = BalloonBuilder(context)
                                .setLayout(R.layout.profile_dialog)
                                .setArrowOrientation(tooltipPosition)
                                .setAlpha(0.5f)
                                .setCornerRadius(4f)
                                .setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white_20
                                    )
                                )
                                .setDismissWhenTouchOutside(true)
                                .setFocusable(true)
                                .setLifecycleOwner(profileFragment)
                            val balloon = builder.build()
                            // A tap on the transparent overlay goes to BalloonClickListener with
                            // code 10; the cover branch uses 9.
                            profileFragment.findViewByIdCached(
                                R.id.transparent_view
                            )?.setOnClickListener(
                                BalloonClickListener(
                                    balloon,
                                    10
                                )
                            )
                            // Dismiss code 1 is used here and 0 for the cover balloon, so
                            // ProfileBalloonDismissListener can tell the two pickers apart.
                            balloon.setOnBalloonDismissListener(ProfileBalloonDismissListener(profileFragment, 1))
                            val choicePhoto =
                                balloon.getContentView().findViewById<TextView>(sdk.pendo.io.R.id.text2)
                            // Profile-photo options use codes 2 and 3; the cover branch uses 0 and
                            // 1 for the same two entries.
                            choicePhoto.setOnClickListener(
                                ProfileEditClickListener(
                                    balloon,
                                    context, profileFragment, 2
                                )
                            )
                            val choosePhoto =
                                balloon.getContentView().findViewById<TextView>(R.id.text3)
                            choosePhoto.setOnClickListener(
                                ProfileEditClickListener(
                                    balloon,
                                    context, profileFragment, 3
                                )
                            )
                            val profilePicAddButton = profileFragment.profilePicAddButton
                            // The overlay is made visible and the balloon shown only when the
                            // anchor exists. If profilePicAddButton is null, the balloon is built
                            // and wired but never shown.
                            if (profilePicAddButton != null) {
                                profileFragment.findViewByIdCached(
                                    R.id.transparent_view
                                )?.visibility = View.VISIBLE
                                balloon.showAlignBottom(profilePicAddButton)
                            }
                        } else {
                            // The phone path uses a plain Dialog with the same layout.
                            // ProfileDialogClickListener gets the same option codes 2 and 3, and
                            // cancel gets DialogDismissClickListener code 5 (4 in the cover
                            // branch).
                            val dialog =
                                Dialog(profileFragment.requireContext())
                            dialog.setContentView(R.layout.profile_dialog)
                            val choicePhoto =
                                dialog.findViewById<TextView>(sdk.pendo.io.R.id.text2)
                            choicePhoto.setOnClickListener(
                                ProfileDialogClickListener(
                                    dialog,
                                    profileFragment, 2
                                )
                            )
                            val choosePhoto =
                                dialog.findViewById<TextView>(R.id.text3)
                            choosePhoto.setOnClickListener(
                                ProfileDialogClickListener(
                                    dialog,
                                    profileFragment, 3
                                )
                            )
                            val cancel =
                                dialog.findViewById<TextView>(sdk.pendo.io.R.id.cancel_action)
                            cancel.setOnClickListener(
                                DialogDismissClickListener(
                                    dialog,
                                    5
                                )
                            )
                            // The dialog is shown only after all three listeners are attached.
                            dialog.show()
                        }
                    }
                } else {
                    // Offline: no picker is built.
                    profileFragment.socialLinkOpener.showOfflineUploadPhotoDialog(profileFragment.activity)
                }
            }
            7 -> {
                // The cover picker follows the profile-photo branch with its own codes: overlay 9,
                // dismiss 0, options 0 and 1, cancel 4.
                if (AppUtils.isNetworkAvailable()) {
                    if (AppUtils.isNetworkAvailable()) {
                        if (AppUtils.isTablet()) {
                            val context = profileFragment.context ?: return
                            // RIGHT matches showAlignLeft below, which puts the balloon to the
                            // left of coverAddButton.
                            val tooltipPosition = ArrowOrientation.RIGHT
                            val builder = BalloonBuilder(context)
                                .setLayout(R.layout.profile_dialog)
                                .setArrowOrientation(tooltipPosition)
                                .setAlpha(0.5f)
                                .setCornerRadius(4f)
                                .setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white_20
                                    )
                                )
                                .setDismissWhenTouchOutside(true)
                                .setFocusable(true)
                                .setLifecycleOwner(profileFragment)
                            val balloon = builder.build()
                            profileFragment.findViewByIdCached(
                                R.id.transparent_view
                            )?.setOnClickListener(
                                BalloonClickListener(
                                    balloon,
                                    9
                                )
                            )
                            balloon.setOnBalloonDismissListener(ProfileBalloonDismissListener(profileFragment, 0))
                            val choicePhoto =
                                balloon.getContentView().findViewById<TextView>(sdk.pendo.io.R.id.text2)
                            choicePhoto.setOnClickListener(
                                ProfileEditClickListener(
                                    balloon,
                                    profileFragment, context, 0
                                )
                            )
                            val choosePhoto =
                                balloon.getContentView().findViewById<TextView>(R.id.text3)
                            choosePhoto.setOnClickListener(
                                ProfileEditClickListener(
                                    balloon,
                                    profileFragment, context, 1
                                )
                            )
                            val coverAddButton = profileFragment.coverAddButton
                            // With a null coverAddButton, the overlay stays hidden and the balloon
                            // is never shown.
                            if (coverAddButton != null) {
                                profileFragment.findViewByIdCached(
                                    R.id.transparent_view
                                )?.visibility = View.VISIBLE
                                balloon.showAlignLeft(coverAddButton)
                            }
                        } else {
                            val dialog =
                                Dialog(profileFragment.requireContext())
                            dialog.setContentView(R.layout.profile_dialog)
                            val choicePhoto =
                                dialog.findViewById<TextView>(sdk.pendo.io.R.id.text2)
                            choicePhoto.setOnClickListener(
                                ProfileDialogClickListener(
                                    dialog,
                                    profileFragment, 0
                                )
                            )
                            val choosePhoto =
                                dialog.findViewById<TextView>(R.id.text3)
                            choosePhoto.setOnClickListener(
                                ProfileDialogClickListener(
                                    dialog,
                                    profileFragment, 1
                                )
                            )
                            val cancel =
                                dialog.findViewById<TextView>(sdk.pendo.io.R.id.cancel_action)
                            cancel.setOnClickListener(
                                DialogDismissClickListener(
                                    dialog,
                                    4
                                )
                            )
                            dialog.show()
                        }
                    }
                } else {
                    // Offline: the same offline upload dialog as the profile-photo branch.
                    profileFragment.socialLinkOpener.showOfflineUploadPhotoDialog(profileFragment.activity)
                }
            }
            else -> {
                // The full-screen viewer opens only when a cover content version id has been
                // stored (coverImageId); otherwise the click does nothing.
                if (AppUtils.isValidString(profileFragment.coverImageId)) {
                    // Reached through ProfileObserver's id 8 or any id above 7. The viewer
                    // receives a thumbnail URL built from coverImageId and the type "cover".
                    val intent = Intent(
                        profileFragment.activity,
                        ProfileImageFullScreenActivity::class.java
                    )
                    intent.putExtra(
                        "imageUrl",
                        AppUtils.buildThumbnailUrl(profileFragment.coverImageId)
                    )
                    intent.putExtra("type", "cover")
                    profileFragment.startActivity(intent)
                }
            }
        }
    }
}
