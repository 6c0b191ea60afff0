/*
 * Handles the album attachment screen's buttons, and the kind passed in picks the action. Kind 0
 * asks the activity to cancel with confirmation. Any other kind saves the pending media to the
 * album when the network is available, and shows a connection error otherwise. The save reads the
 * album view model's siteId and pendingIds into a request, marks isAddingMedia, and then runs
 * SaveMediaToAlbumLambda on the IO dispatcher in that view model's scope.
 */
package app.album.listeners

import android.view.View
import app.awareness.SaveMediaToAlbumLambda
import app.coroutines.CoroutineLauncher
import app.image2.ViewUtils
import app.ui.DrawableUtils
import com.oblalin.aurora.commons.model.album.SaveMediaToAlbumRequest
import com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity
import kotlinx.coroutines.Dispatchers

class AlbumClickListener(val activity: AlbumAttachmentActivity,val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind){
            0 ->
            {
                activity.cancelWithConfirmation(1)
            }
            else ->
            {
                if (ViewUtils.isNetworkAvailable()) {
                    saveMediaToAlbum(activity)

                } else {
                    activity.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
        }
    }
    private fun saveMediaToAlbum(activity: AlbumAttachmentActivity){

        val viewModel = activity.albumViewModel

        // The request takes the pending ids as they stand at click time, so media added later is
        // not part of this save.
        val requestPayload = SaveMediaToAlbumRequest()
        requestPayload.albumId= viewModel.siteId
        requestPayload.albumMediaList = viewModel.pendingIds


        // The uploading flag is set before the coroutine launches, so observers see the busy state
        // at once (progressStatus turns true once the album is saved).
        viewModel.isAddingMedia.value = true

        CoroutineLauncher.launch(
            DrawableUtils.viewModelScope(viewModel),
            Dispatchers.IO,
            null,
            SaveMediaToAlbumLambda(viewModel, requestPayload, null),
            2
        )
    }
}
