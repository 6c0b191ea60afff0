/*
 * Handles clicks on the profile screen. Each instance serves one action, chosen by actionId when
 * it is built, and onClick branches on that id: 0 goes back, 1 shows the options bottom sheet, 2
 * opens the about detail screen, 3 and 4 offer photo choices for the profile picture and the cover
 * image, and any other id opens the cover image full screen. Fragment state such as mergedResult,
 * isFavorited, aboutText and coverImageId is read when the click happens, not when the listener is
 * built, so each click sees current values. The sheet, balloon or dialog built here is passed to
 * the nested listeners so they can act on it.
 */
package app.profile.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import app.bottomsheet.AlertsBottomSheet
import base.AppContext
import app.core.state.AppPreferences
import app.databinding.ProfileThreeDotOptionsLayoutBinding
import app.util.AppUtils
import app.util2.ProfileOptionClickListener as CallbackDismissListener
import app.util2.ProfileDialogClickListener as PeopleOptionClickListener
import app.util.ReportBlockClickListener
import app.util.UiHelper as UIHelper
import balloon.ArrowOrientation
import balloon.BalloonBuilder
import app.profile.ui.BalloonClickListener
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.profile.AboutDetail_Fragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import sdk.pendo.io.R as PendoR

class ProfileOptionsClickListener(
    @JvmField val profileFragment: ProfileFragmentNew,
    @JvmField val actionId: Int
) : View.OnClickListener {

    /**
     * The view argument is ignored, and the result depends only on actionId. For example, an id of
     * 7 falls to the else branch and opens the full-screen cover image.
     */
    override fun onClick(v: View?) {
        // Ids 0 to 4 each have their own branch. Every other value, negative ones included,
        // reaches the else branch.
        when (actionId) {
            0 -> {
                // Go back
                profileFragment.requireActivity().onBackPressed()
            }

            // A fresh sheet and binding are inflated on every click, so visibility choices and
            // listeners from an earlier click never carry over.
            1 -> {
                // Show 3-dot options
                val context = profileFragment.activity ?: return
                // These three values are read once here. Any change to the fragment after this
                // point is not reflected while the sheet is open.
                val mergedResult = profileFragment.mergedResult
                val isFavorited = profileFragment.isFavorited
                val isLoading = profileFragment.isLoading

                // The sheet is also given to every row listener below, which lets a chosen action
                // work with the sheet that launched it.
                val locator = AlertsBottomSheet(context, R.style.DialogStyle)
                val inflater = LayoutInflater.from(context)
                val moreActionBinding =
                    ProfileThreeDotOptionsLayoutBinding.inflate(inflater)

                // Endorsement
                mergedResult?.let {
                    // The endorse row shows only when the endorsement result exists and its item
                    // list is non-empty. When mergedResult is null this whole block is skipped,
                    // and the row keeps the visibility set in the layout.
                    if (it.userEndrosementResult != null && !it.userEndrosementResult.result?.listOfItems.isNullOrEmpty()) {
                        UIHelper.showView(moreActionBinding.endorseButton)
                    } else {
                        UIHelper.hideView(moreActionBinding.endorseButton)
                    }
                }

                // Report / block user
                if (AppUtils.isStagingEnvironment()) {
                    // The two borders and the report and block rows are shown only in the staging
                    // environment. Elsewhere they keep their layout visibility.
                    UIHelper.showView(moreActionBinding.border4)
                    UIHelper.showView(moreActionBinding.border5)
                    UIHelper.showView(moreActionBinding.textViewReportUser)
                    UIHelper.showView(moreActionBinding.textViewBlockUser)
                    // When isLoading is true, the report row shows the reported text and is
                    // disabled, so it cannot be tapped again.
                    if (isLoading) {
                        moreActionBinding.textViewReportUser.text =
                            context.getString(R.string.common_reported)
                        moreActionBinding.textViewReportUser.isEnabled = false
                    }
                }

                // Favorite / unfavorite
                if (isFavorited) {
                    // Exactly one of the favorite and unfavorite rows is visible, chosen by the
                    // value of isFavorited read above.
                    UIHelper.hideView(moreActionBinding.favoriteButton)
                    UIHelper.showView(moreActionBinding.unfavoriteButton)
                } else {
                    UIHelper.showView(moreActionBinding.favoriteButton)
                    UIHelper.hideView(moreActionBinding.unfavoriteButton)
                }

                // Recognition, only for modes 1 and 2
                val recognitionEnabled = AppPreferences.getInstance().isRecognitionEnabled()
                val mode = AppContext.instance.appType
                // Trace: mode 1 gives recognitionEnabled, mode 2 gives recognitionEnabled, and any
                // other mode gives false. For example, mode 3 with recognition enabled fails both
                // tests and hides the row.
                val grantWrite =
                    if (mode != 1) mode == 2 && recognitionEnabled else recognitionEnabled
                if (grantWrite) {
                    UIHelper.showView(moreActionBinding.recognizeButton)
                } else {
                    UIHelper.hideView(moreActionBinding.recognizeButton)
                }

                // Click listeners
                moreActionBinding.recognizeButton.setOnClickListener(
                    PeopleOptionClickListener(mergedResult, locator, context)
                )
                // The recognize and endorse rows pass the same three values to this listener in a
                // different order. Keep each order as written, because the order has to match a
                // declared constructor of that listener.
                moreActionBinding.endorseButton.setOnClickListener(
                    PeopleOptionClickListener(locator, mergedResult, context)
                )
                // Favorite and unfavorite share one listener type and differ only in the trailing
                // code, 0 or 1. Report and block below follow the same pattern.
                moreActionBinding.favoriteButton.setOnClickListener(
                    CallbackDismissListener(profileFragment, locator, 0)
                )
                moreActionBinding.textViewReportUser.setOnClickListener(
                    ReportBlockClickListener(profileFragment, mergedResult, locator, 0)
                )
                moreActionBinding.textViewBlockUser.setOnClickListener(
                    ReportBlockClickListener(profileFragment, mergedResult, locator, 1)
                )
                moreActionBinding.unfavoriteButton.setOnClickListener(
                    CallbackDismissListener(profileFragment, locator, 1)
                )

                // The content view must be set before show, or the sheet appears without these
                // rows.
                locator.setContentView(moreActionBinding.root)
                locator.show()
            }

            2 -> {
                // About details fragment
                val oldText = profileFragment.aboutText!!.text.toString()
                val aboutDetailFragment = AboutDetail_Fragment()
                // The key is spelled "oldTExt" and has to match exactly whatever the detail
                // fragment reads from its arguments.
                val bundle = Bundle().apply { putString("oldTExt", oldText) }
                aboutDetailFragment.arguments = bundle
                AppPreferences.getInstance()
                    .setOldAboutText(profileFragment.aboutText!!.text.toString())
                profileFragment.requireActivity().supportFragmentManager.commit {
                    // Add, rather than replace, keeps the profile fragment in the container
                    // underneath. The back-stack entry lets the back button remove the detail
                    // fragment.
                    add(R.id.container_layout, aboutDetailFragment)
                    addToBackStack("selfProfile")
                }
            }

            3 -> {
                // Profile picture add/edit
                if (AppUtils.isNetworkAvailable()) {
                    if (AppUtils.isNetworkAvailable()) {
                        // Tablets get a balloon anchored to the add button, and other devices get
                        // a centred dialog. Both use the same layout and the same take and choose
                        // rows.
                        if (AppUtils.isTabletDevice()) {
                            val context = profileFragment.context ?: return
                            val builder = BalloonBuilder(context)
                            builder.layout = R.layout.sf_profile_dialog
                            builder.arrowOrientation = ArrowOrientation.TOP
                            // The balloon closes both on an outside touch and on a click inside
                            // it. Its lifetime is tied to the fragment through lifecycleOwner.
                            builder.arrowAlpha = 0.5f
                            builder.setArrowSize(4f)
                            builder.backgroundColor = ContextCompat.getColor(context, R.color.white_20)
                            builder.dismissWhenTouchOutside = true
                            builder.dismissWhenClicked = true
                            builder.lifecycleOwner = profileFragment
                            val balloon = builder.build()
                            // The transparent overlay is made visible just before the balloon
                            // shows, and a tap on it goes to BalloonClickListener. The profile
                            // picture passes 4 here, while the cover passes 3.
                            val transparentView =
                                profileFragment.findCachedViewById(R.id.transparent_view)!!
                            transparentView.setOnClickListener(
                                BalloonClickListener(
                                    balloon,
                                    4
                                )
                            )
                            // Any dismissal, whether from a touch, a click or a listener, runs
                            // ProfileViewLambda with code 1. The cover branch uses 0.
                            balloon.setOnBalloonDismissListener { ProfileViewLambda(profileFragment, 1).invoke() }
                            val takePhoto =
                                balloon.getContentView().findViewById<View>(PendoR.id.text2) as TextView
                            // In this branch the picture options use codes 2 and 3, and the
                            // argument order is balloon, context, fragment. The cover branch uses
                            // 0 and 1 with fragment before context.
                            takePhoto.setOnClickListener(
                                BalloonOptionClickListener(
                                    balloon,
                                    context,
                                    profileFragment,
                                    2
                                )
                            )
                            val choosePhoto =
                                balloon.getContentView().findViewById<View>(R.id.text3) as TextView
                            choosePhoto.setOnClickListener(
                                BalloonOptionClickListener(
                                    balloon,
                                    context,
                                    profileFragment,
                                    3
                                )
                            )
                            val anchor = profileFragment.profilePicAddButton
                            // If profilePicAddButton is null, the balloon is built and wired but
                            // never shown, and the overlay is not made visible.
                            anchor?.let {
                                profileFragment.findCachedViewById(R.id.transparent_view)!!
                                    .visibility = View.VISIBLE
                                balloon.showAlignBottom(it)
                            }
                        } else {
                            // The dialog reuses the balloon layout, and all three rows are cast to
                            // TextView. A missing id makes the cast fail at run time.
                            val dialog = Dialog(
                                profileFragment.requireContext()
                            )
                            dialog.setContentView(R.layout.sf_profile_dialog)
                            val takePhoto =
                                dialog.findViewById<View>(PendoR.id.text2) as TextView
                            takePhoto.setOnClickListener(
                                DialogPermissionClickListener(
                                    dialog,
                                    profileFragment,
                                    2
                                )
                            )
                            val choosePhoto =
                                dialog.findViewById<View>(R.id.text3) as TextView
                            choosePhoto.setOnClickListener(
                                DialogPermissionClickListener(
                                    dialog,
                                    profileFragment,
                                    3
                                )
                            )
                            val cancel =
                                dialog.findViewById<View>(PendoR.id.cancel_action) as TextView
                            // The cancel row uses dismiss code 1 for the profile picture, while
                            // the cover dialog passes 0.
                            cancel.setOnClickListener(DialogDismissClickListener(dialog, 1))
                            dialog.show()
                        }
                    }
                } else {
                    // When offline, neither a balloon nor a dialog is built. A separate offline
                    // upload dialog is shown instead.
                    profileFragment.socialLinkOpener.showOfflineUploadPhotoDialog(profileFragment.activity)
                }
            }

            4 -> {
                // Cover image add/edit
                if (AppUtils.isNetworkAvailable()) {
                    // This is true only when the centre progress bar is found and visible. If
                    // rootViewRef, its referent or the bar is null, the comparison is null against
                    // VISIBLE, which gives false and lets the options open.
                    val isProgressVisible =
                        profileFragment.rootViewRef?.get()
                            ?.findViewById<ProgressBar>(R.id.progressBarCenter)?.visibility == View.VISIBLE
                    // While the progress bar is visible, the click does nothing at all, and the
                    // offline dialog is not shown either.
                    if (!isProgressVisible && AppUtils.isNetworkAvailable()) {
                        if (AppUtils.isTabletDevice()) {
                            val context = profileFragment.context ?: return
                            val builder = BalloonBuilder(context)
                            builder.layout = R.layout.sf_profile_dialog
                            // The cover balloon points its arrow right and is shown to the left of
                            // coverAddButton. The picture balloon points up and is shown below its
                            // anchor.
                            builder.arrowOrientation = ArrowOrientation.RIGHT
                            builder.arrowAlpha = 0.5f
                            builder.setArrowSize(4f)
                            builder.backgroundColor = ContextCompat.getColor(context, R.color.white_20)
                            builder.dismissWhenTouchOutside = true
                            builder.dismissWhenClicked = true
                            builder.lifecycleOwner = profileFragment
                            val balloon = builder.build()
                            val transparentView =
                                profileFragment.findCachedViewById(R.id.transparent_view)!!
                            transparentView.setOnClickListener(
                                BalloonClickListener(
                                    balloon,
                                    3
                                )
                            )
                            // Any dismissal of the cover balloon runs ProfileViewLambda with code
                            // 0.
                            balloon.setOnBalloonDismissListener { ProfileViewLambda(profileFragment, 0).invoke() }
                            val takePhoto =
                                balloon.getContentView().findViewById<View>(PendoR.id.text2) as TextView
                            // The cover take and choose rows use codes 0 and 1, and the dialog
                            // path below uses the same codes.
                            takePhoto.setOnClickListener(
                                BalloonOptionClickListener(
                                    balloon,
                                    profileFragment,
                                    context,
                                    0
                                )
                            )
                            val choosePhoto =
                                balloon.getContentView().findViewById<View>(R.id.text3) as TextView
                            choosePhoto.setOnClickListener(
                                BalloonOptionClickListener(
                                    balloon, profileFragment, context, 1
                                )
                            )
                            val anchor = profileFragment.coverAddButton
                            // If coverAddButton is null, nothing is shown and the overlay stays as
                            // it was.
                            anchor?.let {
                                profileFragment.findCachedViewById(R.id.transparent_view)!!
                                    .visibility = View.VISIBLE
                                balloon.showAlignLeft(it)
                            }
                        } else {
                            val dialog = Dialog(
                                profileFragment.requireContext()
                            )
                            dialog.setContentView(R.layout.sf_profile_dialog)
                            val takePhoto =
                                dialog.findViewById<View>(PendoR.id.text2) as TextView
                            takePhoto.setOnClickListener(
                                DialogPermissionClickListener(
                                    dialog,
                                    profileFragment,
                                    0
                                )
                            )

                            val choosePhoto =
                                dialog.findViewById<View>(R.id.text3) as TextView
                            choosePhoto.setOnClickListener(
                                DialogPermissionClickListener(
                                    dialog,
                                    profileFragment,
                                    1
                                )
                            )
                            val cancel =
                                dialog.findViewById<View>(PendoR.id.cancel_action) as TextView
                            // The cancel row for the cover dialog uses dismiss code 0.
                            cancel.setOnClickListener(DialogDismissClickListener(dialog, 0))
                            dialog.show()
                        }
                    }
                } else {
                    // This is reached only when the first network check fails, not when the
                    // progress bar blocks the click.
                    profileFragment.socialLinkOpener.showOfflineUploadPhotoDialog(
                        profileFragment.activity
                    )
                }
            }

            else -> {
                // Open cover image fullscreen
                if (AppUtils.isValidText(profileFragment.coverImageId)) {
                    // Without a valid coverImageId, the click does nothing. This covers the case
                    // where no cover image has been set.
                    val intent = Intent(
                        profileFragment.activity,
                        ProfileImageFullScreenActivity::class.java
                    )
                    // The full-screen screen receives a thumbnail URL built from the id, not the
                    // raw id.
                    val imagePath =
                        AppUtils.buildThumbnailUrl(profileFragment.coverImageId)
                    intent.putExtra("imageUrl", imagePath)
                    // The type extra is fixed to "cover", because this branch only ever opens the
                    // cover image.
                    intent.putExtra("type", "cover")
                    profileFragment.startActivity(intent)
                }
            }
        }
    }
}
