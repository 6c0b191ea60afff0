/*
 * Handles a dialog button for two album screens and two feed post actions; kind decides how target
 * and data are cast. Kinds 0 and 2 dismiss the dialog, remove the image at position and then
 * remove the upload by its media id. Kinds 1 and 3 delete the feed post at position when online.
 * When offline, they show a connection error only if the activity is a NetworkActivity. Kinds 2
 * and 3 follow the same flows as 0 and 1, using the zeus package's activity, action and
 * network-check types.
 */
package app.album.listeners

import android.app.Activity
import android.content.DialogInterface
import app.common.CommonUtils
import app.util.AppUtils
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedPostOptionAction

class DialogClickListener(
    val target: Any,
    val position: Int,
    val data: Any,
    val kind: Int
) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val activity = target as AlbumAttachmentActivity
                val mediaId = data as String
                dialog?.dismiss()
                // The image is removed from the displayed list by position, and then the pending
                // upload is dropped by its media id.
                activity.viewModel.removeImageAt(position)
                activity.albumViewModel.removeUpload(mediaId)
            }

            1 -> {
                val action = target as FeedPostOptionAction
                val activity = data as Activity
                if (AppUtils.isNetworkAvailable()) {
                    action.deleteFeed(position)
                } else if (activity is NetworkActivity) {
                    CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", activity)
                }
            }

            2 -> {
                val activity = target as com.oblalin.aurora.zeus.album.view.AlbumAttachmentActivity
                val mediaId = data as String
                dialog?.dismiss()
                activity.viewModel.removeImage(position)
                activity.attachmentViewModel.removeMediaItem(mediaId)
            }

            else -> {
                val action = target as com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction
                val activity = data as Activity
                // The network check here is the zeus one, and an offline error goes through
                // showZeusNetworkError.
                if (zeusutil.ZeusAppUtils.isNetworkAvailable()) {
                    action.deleteFeed(position)
                } else if (activity is com.oblalin.aurora.zeus.NetworkActivity) {
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", activity)
                }
            }
        }
    }
}
