/*
 * Click handler for a photo dialog on the profile screen. caseIndex 0 and 1 close the dialog and
 * request permission codes 11 and 15, each paired with a balloon from createBalloon(18, null,
 * context, dialog). caseIndex 2 and any higher value close the dialog and start the rectangle-crop
 * upload flow with true or false. The dialog is always dismissed before the next step starts.
 */
package app.profile.ui

import android.app.Dialog
import android.view.View
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import app.config.BalloonConfig
import app.config.ShapeType
import app.config.ToggleState
import com.oblalin.aurora.zeus.views.cropper.CropImageBuilder
class DialogPermissionClickListener(val dialog: Dialog, val profileFragment: ProfileFragmentNew, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(caseIndex) {
            0 -> {
                dialog.dismiss()
                // The cast and !! throw unless the fragment is attached to a
                // BasePermissionActivity, so this listener is only usable while the profile screen
                // is on screen.
                val baseActivity = profileFragment.activity as BasePermissionActivity?
                baseActivity!!.checkForPermission(
                    11,
                    profileFragment.createBalloon(18, null, profileFragment.requireContext(), dialog)
                )
            }

            1 -> {
                dialog.dismiss()
                val baseActivity = profileFragment.activity as BasePermissionActivity?
                baseActivity!!.checkForPermission(
                    15,
                    profileFragment.createBalloon(18, null, profileFragment.requireContext(), dialog)
                )
            }

            2 -> {
                dialog.dismiss()
                // The builder's config is cast to BalloonConfig and its shape, story view and
                // upload flag are set before prepare() and start() are called.
                val builder = CropImageBuilder(0)
                val config = builder.config as BalloonConfig
                config.shapeType = ShapeType.RECTANGLE
                config.successStoryView = ToggleState.ON
                config.isSuceesUploadPicture = true
                builder.prepare()
                // requireContext() throws if the fragment is detached. The last argument is true
                // here and false in the else branch; that is the only difference between them.
                builder.start(profileFragment.requireContext(), profileFragment, true)
            }

            else -> {
                dialog.dismiss()
                val builder = CropImageBuilder(0)
                val config = builder.config as BalloonConfig
                config.shapeType = ShapeType.RECTANGLE
                config.successStoryView = ToggleState.ON
                config.isSuceesUploadPicture = true
                builder.prepare()
                builder.start(profileFragment.requireContext(), profileFragment, false)
            }
        }
    }
}
