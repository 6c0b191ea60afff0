/*
 * Handles choices in a profile picture dialog; every branch first dismisses the dialog. Actions 0
 * and 1 ask the host activity for a permission with codes 11 and 15. Each request passes a balloon
 * the fragment builds with mode 18 from this dialog. Any other action starts a rectangular image
 * cropper with the camera and free crop enabled, and those branches differ only in the last
 * argument to start. The host activity must be a BasePermissionActivity, or the cast throws
 * ClassCastException.
 */
package app.profile.listeners

import android.app.Dialog
import android.view.View
import app.imagepicker.CameraMode
import app.imagepicker.ImagePickerOptions
import app.imagepicker.ImageShape
import com.oblalin.aurora.zeus.views.cropper.CropImageBuilder
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew

class ProfileDialogClickListener : View.OnClickListener {
    private val dialog: Dialog
    private val profileFragment: ProfileFragmentNew
    /**
     * 0 and 1 request permissions; 2 and every other value open the cropper.
     */
    private val action: Int

    constructor(
        dialog: Dialog,
        profileFragment: ProfileFragmentNew,
        action: Int
    ) {
        this.dialog = dialog
        this.profileFragment = profileFragment
        this.action = action
    }

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The dialog is also passed to createBalloon below, after it has been dismissed.
                dialog.dismiss()
                (profileFragment.getActivity() as BasePermissionActivity)
                    .checkForPermission(
                        11,
                        profileFragment.createBalloon(
                            18,
                            null,
                            profileFragment.requireContext(),
                            dialog
                        )
                    )
            }

            1 -> {

                dialog.dismiss()
                (profileFragment.getActivity() as BasePermissionActivity)
                    .checkForPermission(
                        15,
                        profileFragment.createBalloon(
                            18,
                            null,
                            profileFragment.requireContext(),
                            dialog
                        )
                    )
            }

            2 -> {
                dialog.dismiss()
                // The builder's config is cast back to ImagePickerOptions so its fields can be set
                // before prepare and start run.
                val imagePicerBuilder = CropImageBuilder(0, ImagePickerOptions())
                val options = imagePicerBuilder.config as ImagePickerOptions
                options.shape = ImageShape.RECTANGLE
                options.showCamera = CameraMode.ON
                options.showFreeCrop = true
                imagePicerBuilder.prepare()
                // true here and false in the else branch is the only difference between the two
                // cropper paths.
                imagePicerBuilder.start(profileFragment.requireContext(), profileFragment, true)
            }

            else -> {
                dialog.dismiss()
                val imagePicerBuilder = CropImageBuilder(0, ImagePickerOptions())
                val options = imagePicerBuilder.config as ImagePickerOptions
                options.shape = ImageShape.RECTANGLE
                options.showCamera = CameraMode.ON
                options.showFreeCrop = true
                imagePicerBuilder.prepare()
                imagePicerBuilder.start(profileFragment.requireContext(), profileFragment, false)
            }
        }
    }
}
