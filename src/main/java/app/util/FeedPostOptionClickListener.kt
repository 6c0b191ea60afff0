/*
 * Handles two bottom-sheet actions on a feed post, with the mode fixed by which constructor is
 * used. Delete asks for confirmation through DialogClickListener. Favorite toggles at once. Both
 * actions need a network connection, and without one an error is shown only when the context is a
 * NetworkActivity.
 */
package app.util

import android.app.Activity
import android.view.View
import app.album.listeners.DialogClickListener
import app.bottomsheet.AlertsBottomSheet
import app.common.CommonUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedPostOptionAction

class FeedPostOptionClickListener : View.OnClickListener {
    private val feedPostOptionAction: FeedPostOptionAction
    private val context: Activity
    private val dialog: AlertsBottomSheet
    private val id: Int
    /**
     * Only 0 and 1 are ever assigned; any other value would take the favorite branch.
     */
    private val from: Int /**0 -> delete post, 1 -> favorite/unfavorite post*/

    /**
     * The parameter order tells the two constructors apart: action first gives favorite mode,
     * dialog first gives delete mode.
     */
    constructor(feedPostOptionAction: FeedPostOptionAction, id: Int, context: Activity, dialog: AlertsBottomSheet) {
        this.from = 1
        this.feedPostOptionAction = feedPostOptionAction
        this.id = id
        this.context = context
        this.dialog = dialog
    }

    constructor(dialog: AlertsBottomSheet, context: Activity, feedPostOptionAction: FeedPostOptionAction, position: Int) {
        this.from = 0
        this.dialog = dialog
        this.context = context
        this.feedPostOptionAction = feedPostOptionAction
        // The position argument is stored as id and passed on to DialogClickListener.
        this.id = position
    }

    override fun onClick(v: View) {
        when (from) {
            0 -> {
                var listener = DialogClickListener(feedPostOptionAction, id, context, 1)
                // For delete the sheet is closed before the network check, so it is gone whether
                // the alert or the error follows.
                dialog.dismiss()
                if (AppUtils.isNetworkAvailable()) {
                    val errorReporter = ErrorReporter.getInstance()
                    errorReporter.showAlertDialog(context, context.getString(R.string.feed_delete_confirmation_title),
                            context.getString(R.string.feed_delete_confirmation_message),
                            context.getString(R.string.action_delete),
                            context.getString(R.string.common_cancel), listener, null, null)
                } else {
                    // A context that is not a NetworkActivity gets no feedback when offline.
                    if (context is NetworkActivity)
                        CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", context)
                }
            }
            else -> {
                // Favoriting has no confirmation step and calls the action straight away with the
                // stored id.
                if (AppUtils.isNetworkAvailable()) {
                    feedPostOptionAction.favoriteUnFavoriteFeed(id)
                } else {
                    if (context is NetworkActivity)
                        CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", context)
                }
                // The sheet is closed after either outcome of the favorite attempt.
                dialog.dismiss()
            }
        }

    }
}
