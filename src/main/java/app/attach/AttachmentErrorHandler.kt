package app.attach

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.base.AttachmentBaseActivity
import app.feed.attachment.FeedImageAdapter
import app.imageload.DialogHolder
import app.imageload.DismissClickListener
import converter.DateConverter
import util.DrawableUtils

/**
 * Reacts to attachment events of [activity]: kinds 0 to 3 report checks and errors,
 * kind 4 and above refresh the image adapter.
 */
class AttachmentErrorHandler(
    private val activity: AttachmentBaseActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The meaning of the argument depends on kind: a Boolean for 0, a file list for 4, ignored
     * otherwise.
     */
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // A non-Boolean or null argument throws at this cast; only false triggers any
                // action.
                if (!(p as Boolean)) {
                    val callback = activity.attachmentCallback
                    if (callback != null) {
                        // With a callback, error code 7 goes to it; without one, the progress
                        // dialog is hidden instead.
                        callback.handleErrorAction(7)
                    } else {
                        DialogHolder.progressDialog
                        DateConverter.hideProgressDialog(activity)
                    }
                }
            }

            1 -> {
                val message = activity.getString(R.string.common_filenotsupported)
                DrawableUtils.showToast(activity, message)
            }

            2 -> {
                // Dialogs for kinds 2 and 3 differ only in their texts and the dismiss listener
                // kind, 14 or 15.
                val positiveAction = DismissClickListener(14)
                activity.dialogHelper.showCustomDialog(
                    activity,
                    activity.getString(R.string.error_title_format_not_supported),
                    activity.getString(R.string.error_message_format_not_supported),
                    activity.getString(R.string.common_ok),
                    null,
                    positiveAction,
                    null,
                    null
                )
            }

            3 -> {
                val positiveAction = DismissClickListener(15)
                activity.dialogHelper.showCustomDialog(
                    activity,
                    activity.getString(R.string.error_title_file_too_large),
                    activity.getString(R.string.error_message_file_too_large),
                    activity.getString(R.string.common_ok),
                    null,
                    positiveAction,
                    null,
                    null
                )
            }

            4 -> {
                // This cast is unchecked, so items of the wrong type only fail later inside the
                // adapter.
                val fileList = p as ArrayList<*>?
                if (fileList != null) {
                    (activity.auxViewModelDelegate.value as FeedImageAdapter).updateItems(fileList, true)
                }
            }

            else -> {
                (activity.auxViewModelDelegate.value as FeedImageAdapter).updateItems(
                    activity.viewModel.imageFiles, false
                )
            }
        }
    }
}
