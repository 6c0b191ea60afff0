/*
 * Receives the user's choice in the reply-delete alert and removes the reply by commentId. Either
 * value of from leads to the same deleteReply call.
 */
package app.util

import android.content.DialogInterface
import com.oblalin.aurora.sfcore.navigation_drawer.feed.ReplyOptionAction

class ReplyDeleteDialogListener(
        private val replyOptionAction: ReplyOptionAction,
        private val commentId: Int,
        private val from: Int/**0 = Recognition 1 = Feed */
) : DialogInterface.OnClickListener {
    /**
     * which is not checked, so the delete runs for whichever dialog button this listener is
     * attached to.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (from) {
            0 -> {
                replyOptionAction.deleteReply(commentId)
            }
            else -> {
                replyOptionAction.deleteReply(commentId)
            }
        }

    }

}
