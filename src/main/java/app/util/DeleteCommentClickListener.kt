/*
 * Handles a tap on a bottom-sheet row by asking the user to confirm deleting a reply. Recognition
 * wording is used when from is 0 and feed wording for any other value. The confirmed deletion is
 * carried out by ReplyDeleteDialogListener with the same replyId.
 */
package app.util

import android.app.Activity
import android.view.View
import app.bottomsheet.AlertsBottomSheet
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.feed.ReplyOptionAction

class DeleteCommentClickListener(
        private val context: Activity,
        private val dialog: AlertsBottomSheet,
        private val replyOptionAction: ReplyOptionAction,
        private val replyId: Int,
        private val from: Int /**0 = Recognition 1 = Feed */
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (from) {
            0 -> {
                // The listener is built with from 0 here and 1 in the other branch, matching this
                // listener's own mode.
                var listener = ReplyDeleteDialogListener(replyOptionAction, replyId, 0)
                val errorReporter = ErrorReporter.getInstance()
                errorReporter.showAlertDialog(context, context.getString(R.string.recognition_hub_award_comment_delete),
                        context.getString(R.string.recognition_hub_award_comment_delete_message),
                        context.getString(R.string.action_delete),
                        context.getString(R.string.common_cancel), listener, null, null)
                // The sheet is closed right after the alert is requested, so deletion now depends
                // only on the user's choice in the alert.
                dialog.dismiss()
            }
            else -> {
                // Any from other than 0 takes this feed branch.
                var listener = ReplyDeleteDialogListener(replyOptionAction, replyId, 1)
                val errorReporter = ErrorReporter.getInstance()
                errorReporter.showAlertDialog(context, context.getString(R.string.feed_reply_delete_confirmation_title),
                        context.getString(R.string.feed_reply_delete_confirmation_message),
                        context.getString(R.string.action_delete),
                        context.getString(R.string.common_cancel), listener, null, null)
                dialog.dismiss()
            }
        }

    }
}
