package app.profile.ui

import android.content.Context
import android.view.View
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import app.config.BalloonConfig
import app.config.ShapeType
import app.config.ToggleState
import com.oblalin.aurora.zeus.views.cropper.CropImageBuilder
/**
 * caseIndex picks the action: 0 and 1 ask for permission codes 11 and 15, 2 and above start the
 * upload balloon with true or false. Built without a fragment it is the tap handler of the
 * see-through overlay behind a balloon and only closes the balloon; caseIndex then names the screen.
 */
class BalloonClickListener(val editBalloon: Balloon, val context: Context?,
                           val profileFragment: ProfileFragmentNew?,
                           val caseIndex: Int) : View.OnClickListener {

    /**
     * Secondary constructor accepts context and fragment in swapped order and forwards them to the
     * primary one.
     */
    constructor(editBalloon: Balloon, profileFragment: ProfileFragmentNew,
                context: Context?, caseIndex: Int) : this(editBalloon, context, profileFragment, caseIndex)

    /** The overlay form: a tap outside the balloon closes it. */
    constructor(editBalloon: Balloon, caseIndex: Int) : this(editBalloon, null, null, caseIndex)

    override fun onClick(v: View?) {
        if (profileFragment == null) {
            editBalloon.dismiss()
            return
        }
        when(caseIndex) {
            0 -> {
                // The edit balloon is closed first in every branch, so the next prompt or balloon
                // never shows on top of it.
                editBalloon.dismiss()
                val baseActivity = profileFragment.activity as BasePermissionActivity?
                baseActivity!!.checkForPermission(
                    11,
                    profileFragment.createBalloon(17, editBalloon, context!!, null)
                )
            }

            1 -> {
                editBalloon.dismiss()
                val baseActivity = profileFragment.activity as BasePermissionActivity?
                baseActivity!!.checkForPermission(
                    15,
                    profileFragment.createBalloon(17, editBalloon, context!!, null)
                )
            }

            2 -> {
                editBalloon.dismiss()
                // Branches 2 and the default differ only in the last argument passed to start.
                val builder = CropImageBuilder(0)
                val config = builder.config as BalloonConfig
                config.shapeType = ShapeType.RECTANGLE
                config.successStoryView = ToggleState.ON
                config.isSuceesUploadPicture = true
                builder.prepare()
                builder.start(context!!, profileFragment, true)
            }

            else -> {
                editBalloon.dismiss()
                val builder = CropImageBuilder(0)
                val config = builder.config as BalloonConfig
                config.shapeType = ShapeType.RECTANGLE
                config.successStoryView = ToggleState.ON
                config.isSuceesUploadPicture = true
                builder.prepare()
                builder.start(context!!, profileFragment, false)
            }
        }
    }
}
