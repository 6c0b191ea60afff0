/*
 * Dispatches a one-argument callback to one of several attachment behaviours, chosen by the
 * integer mode fixed at construction. Modes 0 to 3 treat the argument as a Boolean outcome and
 * take an error path on the host activity. Modes 2 and 3 wire the alert's OK button to
 * AttachmentDialogClickListener with its own mode. Mode 4 pushes a supplied list into the preview
 * adapter held by activity.helperLazy, and any other mode reloads that adapter from the view
 * model's imageItems.
 */
package app.attachment

import app.dialog.DialogHelper
import app.extensions.showMessage
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.base.AttachmentBaseActivity
import feed.attachment.AttachmentPreviewAdapter
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import kotlin.jvm.internal.Lambda

internal class AttachmentActionHandler(private val activity: AttachmentBaseActivity, private val mode: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Only mode 0 reads the flag, and only false acts on it: error code 7 goes to
     * attachmentCallback when one is set, otherwise the dialog is dismissed. Modes 1 to 3 show
     * their message whatever the flag is.
     */
    private fun handleResult(it: Boolean) {
        when (mode) {
            0 -> {
                if (!it) {
                    if (activity.attachmentCallback != null) {
                        activity.attachmentCallback?.handleErrorAction(7)
                    } else {
                        DialogHelper.dismissDialog(activity)
                    }
                }
            }
            1 -> {
                activity.showMessage(activity.getString(R.string.common_filenotsupported))
            }
            2 -> {
                activity.alertHelper.showAlert(
                    activity,
                    activity.getString(R.string.error_title_format_not_supported),
                    activity.getString(R.string.error_message_format_not_supported),
                    activity.getString(
                        R.string.common_ok
                    ),
                    null,
                    AttachmentDialogClickListener(activity, 0),
                    null,
                    null
                )
            }
            else -> {
                // This branch serves mode 3, since invoke calls handleResult only for modes 0 to
                // 3.
                activity.alertHelper.showAlert(
                    activity,
                    activity.getString(R.string.error_title_file_too_large),
                    activity.getString(R.string.error_message_file_too_large),
                    activity.getString(
                        R.string.common_ok
                    ),
                    null,
                    AttachmentDialogClickListener(activity, 1),
                    null,
                    null
                )
            }
        }
    }


    override fun invoke(value: Any?) {
        when(mode) {
            0, 1, 2, 3 -> {
                // The cast throws for a null or non-Boolean argument.
                handleResult(value as Boolean)
            }

            4 -> {
                // A null list is ignored and the adapter keeps its current items. setAttachments
                // gets true here and false in the fallback branch below.
                val list = value as ArrayList<*>?
                if (list != null) {
                    (activity.helperLazy.value as AttachmentPreviewAdapter).setAttachments(
                        list as ArrayList<FileUploadState>,
                        true
                    )
                }
            }
            else -> {
                (activity.helperLazy.value as AttachmentPreviewAdapter).setAttachments(
                    activity.viewModel.imageItems,
                    false
                )
            }
        }

    }
}
