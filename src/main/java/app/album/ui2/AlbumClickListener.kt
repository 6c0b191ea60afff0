/*
 * Handles a click according to the type fixed at construction: type 0 cancels or finishes the
 * attachment activity, and any other type saves the images to the album when the network is
 * available or shows a network error otherwise.
 */
package app.album.ui2

import android.view.View
import app.image2.ViewUtils
import com.oblalin.aurora.zeus.album.view.AlbumAttachmentActivity

class AlbumClickListener(
    private val activity: AlbumAttachmentActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.cancelOrFinish(1)
            }
            else -> {
                if (ViewUtils.isNetworkAvailable()) {
                    activity.attachmentViewModel.saveImagesToAlbum()
                } else {
                    activity.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
        }
    }
}
