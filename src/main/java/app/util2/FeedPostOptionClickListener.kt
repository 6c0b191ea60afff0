/*
 * Handles a tap on a feed post option in one of two modes, set by which constructor was used.
 * Delete mode closes the sheet and asks for confirmation, handing the post to a dialog listener.
 * Favorite mode toggles the post at once. Both modes check network availability first. When
 * offline, they show a network error only if the activity is a NetworkActivity.
 */
package app.util2

import android.app.Activity
import android.view.View
import app.album.listeners.DialogClickListener
import app.bottomsheet.AlertsBottomSheet
import app.common.CommonUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction

class FeedPostOptionClickListener : View.OnClickListener {
    // 0: confirm and delete the post, otherwise toggle its favorite state
    private val mode: Int
    private var feedPostOptionAction: FeedPostOptionAction? = null
    private var postId = 0
    private var activity: Activity? = null
    private var dialog: AlertsBottomSheet? = null

    /**
     * Delete mode. The sheet passed here is dismissed before the confirmation dialog appears.
     */
    constructor(dialog: AlertsBottomSheet,
                activity: Activity, feedPostOptionAction: FeedPostOptionAction,
                postId: Int) : super() {
        this.mode = 0
        this.feedPostOptionAction = feedPostOptionAction
        this.postId = postId
        this.activity = activity
        this.dialog = dialog
    }

    /**
     * Favorite mode. Its parameter order differs from the delete constructor, and that is how the
     * two are told apart.
     */
    constructor(feedPostOptionAction: FeedPostOptionAction,
                postId: Int, activity: Activity,
                makeFavoriteBottomSheet: AlertsBottomSheet) : super() {
        this.mode = 1
        this.feedPostOptionAction = feedPostOptionAction
        this.postId = postId
        this.activity = activity
        dialog = makeFavoriteBottomSheet
    }

    override fun onClick(v: View) {
        when (mode){
            0->{
            // This becomes the confirmation dialog's click listener. It is built even when
            // offline, where it goes unused.
            val dialogClickListener: DialogClickListener =
                DialogClickListener(feedPostOptionAction!!, postId, activity!!, 3)
            dialog!!.dismiss()
            if (isNetworkAvailable) {
                FeedDialogHelper.getInstance().showCustomDialog(activity,
                    activity!!.getString(R.string.feed_delete_confirmation_title),
                    activity!!.getString(R.string.feed_delete_confirmation_message),
                    activity!!.getString(R.string.action_delete),
                    activity!!.getString(R.string.common_cancel),
                    dialogClickListener, null, null)
            } else {
                if (activity is NetworkActivity) {
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION",
                        (activity as NetworkActivity?)!!)
                }
            }
        }
            else->{
            if (isNetworkAvailable) {
                feedPostOptionAction!!.favoriteUnFavoriteFeed(postId)
            } else {
                if (activity is NetworkActivity) {
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION",
                        (activity as NetworkActivity?)!!)
                }
            }
            // In this mode the sheet is dismissed after the toggle or error, whereas delete mode
            // dismisses it first.
            dialog!!.dismiss()
        }
        }

    }
}
