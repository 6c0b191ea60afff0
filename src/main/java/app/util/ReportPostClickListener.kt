/*
 * Reports a post or a reply, depending on from, unless the user is blocked.
 */
package app.util

import android.view.View
import app.bottomsheet.AlertsBottomSheet
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedPostOptionAction
import com.oblalin.aurora.sfcore.navigation_drawer.feed.ReplyOptionAction

class ReportPostClickListener(
        private val isUserBlocked: Boolean,
        private val feedPostOptionAction: Any,
        private val id: Int,
        private val dialog: AlertsBottomSheet,
        private val from: Int /**0 -> FeedPostOption ,1 -> ReplyPostOption*/
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (from) {
            0 -> {
                (feedPostOptionAction as FeedPostOptionAction).let {
                    // For a blocked user nothing is reported and the sheet stays open.
                    if (!isUserBlocked) {
                        it.reportPost(id)
                        dialog.dismiss()
                    }
                }

            }
            else -> {
                (feedPostOptionAction as ReplyOptionAction).let {
                    if (!isUserBlocked) {
                        it.reportPost(id)
                        dialog.dismiss()
                    }
                }
            }
        }

    }
}
