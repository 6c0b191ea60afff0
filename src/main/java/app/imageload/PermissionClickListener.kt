/*
 * Handles a tap on a camera or non-camera attachment option shown in a Balloon. In mode 0 it
 * reports the option code straight to an attachment dialog callback. In the other modes it asks
 * the hosting BasePermissionActivity to check permission, passing an AttachmentOptionCallback that
 * carries the balloon, the owner object and a mode tag. In every mode the camera flag selects code
 * 13, and otherwise 15.
 */
package app.imageload

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.util.AttachmentOptionCallback
import app.util.AdapterHolder
import app.util2.ActivityAttachmentActions
import app.image2.ViewUtils
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback

/**
 * host and target are loosely typed so one class can serve both paths. onClick casts them
 * according to mode, so each mode must be paired with matching host and target types, or the casts
 * throw ClassCastException.
 */
internal class PermissionClickListener private constructor(private val mode: Int,
                                                           private val isCameraCapture: Boolean,
                                                           private val host: KeyEvent.Callback?,
                                                           private val target: Any?,
                                                           private val balloon: Balloon) : View.OnClickListener {

    constructor(isCameraCapture: Boolean, activity: FragmentActivity, target: Any, balloon: Balloon, mode: Int) :
            this(mode, isCameraCapture, activity, target, balloon)

    /**
     * This constructor always uses mode 0 and passes no host, so the inputField given to
     * hideKeyboard is null.
     */
    constructor(balloon: Balloon, isCameraCapture: Boolean, callback: IAttachmentDialogCallback) :
            this(0, isCameraCapture, null, callback, balloon)

    override fun onClick(v: View?) {

        // mode 0 reports to the dialog callback, the other modes request permission from the hosting activity
        when (mode) {
            0 -> {
                val inputField = host as EditText?
                val callback = target as IAttachmentDialogCallback
                ViewUtils.hideKeyboard(inputField)
                balloon.dismiss()
                if (isCameraCapture) {
                    callback.onClickOfAttachmentOptionItem(13)
                } else {
                    callback.onClickOfAttachmentOptionItem(15)
                }
            }
            1 -> {
                val activity = host as Activity
                // Mode 1 expects an AdapterHolder as target and tags the permission callback with
                // 0.
                val owner = target as AdapterHolder
                if (isCameraCapture) {
                    (activity as BasePermissionActivity).checkForPermission(13, AttachmentOptionCallback(balloon, owner, 0))
                } else {
                    (activity as BasePermissionActivity).checkForPermission(15, AttachmentOptionCallback(balloon, owner, 0))
                }
                // In the permission modes the balloon closes after the request is made, whereas in
                // mode 0 it closes before the callback runs.
                balloon.dismiss()
            }
            else -> {
                val activity = host as Activity
                // Any mode other than 0 or 1 lands here, needs an ActivityAttachmentActions
                // target, and tags the callback with 2.
                val owner = target as ActivityAttachmentActions
                if (isCameraCapture) {
                    (activity as BasePermissionActivity).checkForPermission(13, AttachmentOptionCallback(balloon, owner, 2))
                } else {
                    (activity as BasePermissionActivity).checkForPermission(15, AttachmentOptionCallback(balloon, owner, 2))
                }
                balloon.dismiss()
            }
        }

    }

}
