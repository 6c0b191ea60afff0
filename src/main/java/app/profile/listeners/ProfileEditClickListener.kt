/*
 * Handles choices in a profile picture balloon menu and matches the dialog listener, except that a
 * balloon and an explicit context stand in for the dialog. Each branch dismisses the balloon
 * first. Actions 0 and 1 request permission codes 11 and 15 with a balloon the fragment builds in
 * mode 17 from this balloon and context, with no dialog. Any other action configures a rectangular
 * cropper with camera and free crop on, then starts it with this context. The two cropper branches
 * differ only in the last argument to start. Both constructors set the same four fields in
 * different parameter orders, and the host activity must be a BasePermissionActivity.
 */
package app.profile.listeners

import android.content.Context
import android.view.View
import app.imagepicker.CameraMode
import app.imagepicker.ImagePickerOptions
import app.imagepicker.ImageShape
import com.oblalin.aurora.zeus.views.cropper.CropImageBuilder
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew

class ProfileEditClickListener : View.OnClickListener {
    private val profileFragment: ProfileFragmentNew
    private val context: Context
    private val balloon: Balloon
    /**
     * 0 and 1 request permissions; 2 and every other value open the cropper.
     */
    private val action: Int

    constructor(
        balloon: Balloon,
        context: Context,
        profileFragment: ProfileFragmentNew,
        action: Int
    ) {
        this.action = action
        this.balloon = balloon
        this.context = context
        this.profileFragment = profileFragment
    }

    constructor(
        balloon: Balloon,
        profileFragment: ProfileFragmentNew,
        context: Context,
        action: Int
    ) {
        this.balloon = balloon
        this.profileFragment = profileFragment
        this.context = context
        this.action = action
    }

    /**
     * v is nullable here and is never read, so a null view is accepted.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The dismissed balloon is still handed to createBalloon below.
                balloon.dismiss()
                (profileFragment.getActivity() as BasePermissionActivity)
                    .checkForPermission(
                        11,
                        profileFragment.createBalloon(
                            17,
                            balloon,
                            context,
                            null
                        )
                    )
            }

            1 -> {
                balloon.dismiss()
                (profileFragment.getActivity() as BasePermissionActivity)
                    .checkForPermission(
                        15,
                        profileFragment.createBalloon(
                            17,
                            balloon,
                            context,
                            null
                        )
                    )
            }

            2 -> {
                balloon.dismiss()
                // Options are changed on the builder's config before prepare and start, with the
                // given context rather than the fragment's.
                val imagePicerBuilder = CropImageBuilder(0, ImagePickerOptions())
                val options = imagePicerBuilder.config as ImagePickerOptions
                options.shape = ImageShape.RECTANGLE
                options.showCamera = CameraMode.ON
                options.showFreeCrop = true
                imagePicerBuilder.prepare()
                imagePicerBuilder.start(context, profileFragment, true)
            }

            else -> {
                balloon.dismiss()
                val imagePicerBuilder = CropImageBuilder(0, ImagePickerOptions())
                val options = imagePicerBuilder.config as ImagePickerOptions
                options.shape = ImageShape.RECTANGLE
                options.showCamera = CameraMode.ON
                options.showFreeCrop = true
                imagePicerBuilder.prepare()
                // false here versus true in action 2 is the only difference between the two
                // cropper paths.
                imagePicerBuilder.start(context, profileFragment, false)
            }
        }
    }
}
