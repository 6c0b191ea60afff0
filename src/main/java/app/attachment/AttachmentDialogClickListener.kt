/*
 * Closes an attachment error alert when its button is pressed, then tells the activity's
 * attachmentCallback, if one is set, to run its cancel handling; mode 0 and every other mode take
 * the same two steps.
 */
package app.attachment

import android.content.DialogInterface
import com.oblalin.aurora.sfcore.base.AttachmentBaseActivity

internal class AttachmentDialogClickListener(private val activity: AttachmentBaseActivity, private val mode: Int) :
    DialogInterface.OnClickListener{

        override fun onClick(dialog: DialogInterface, which: Int) {
            when(mode) {
                0 -> {
                    dialog.dismiss()
                    activity.attachmentCallback?.handleCancelAction()
                }
                else -> {
                    dialog.dismiss()
                    activity.attachmentCallback?.handleCancelAction()
                }
            }
        }
}
