/*
 * Handles the camera and video rows of the attachment balloon: it hides the keyboard, asks the
 * host activity for a permission through a callback holding the balloon and helper, then closes
 * the balloon.
 */
package app.util2

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import android.widget.EditText
import app.util.AttachmentOptionCallback
import util.AppUtils

class AttachmentOptionClickListener(
    private val editText: EditText?,
    private val activity: FragmentActivity,
    private val helper: ActivityAttachmentActions,
    private val balloon: Balloon,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (editText != null) {
                    AppUtils.hideKeyboard(editText)
                }
                // The host must extend BasePermissionActivity, or this cast throws
                // ClassCastException. Type 0 asks with code 11, any other type with code 12.
                val basePermissionActivity = activity as BasePermissionActivity
                basePermissionActivity.checkForPermission(
                    11,
                    AttachmentOptionCallback(
                        balloon,
                        helper,
                        2
                    )
                )
                // The balloon closes as soon as checkForPermission returns, not when its callback
                // runs.
                balloon.dismiss()
            }
            else -> {
                AppUtils.hideKeyboard(editText)
                val basePermissionActivity = activity as BasePermissionActivity
                basePermissionActivity.checkForPermission(
                    12,
                    AttachmentOptionCallback(
                        balloon,
                        helper,
                        2
                    )
                )
                balloon.dismiss()
            }
        }
    }
}
