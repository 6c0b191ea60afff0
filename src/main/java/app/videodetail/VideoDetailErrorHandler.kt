/*
 * Acts on the outcome of a video detail request for VideoDetailViewModel, chosen by kind. Kind 0
 * stores a VideoFileDetails result and then fetches like status; other kinds show the Throwable on
 * context.
 */
package app.videodetail

import android.content.Context
import com.oblalin.aurora.sfcore.model.ContentDetails.File.VideoFileDetails

class VideoDetailErrorHandler(
    private val viewModel: VideoDetailViewModel,
    private val context: Context,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                (param as? VideoFileDetails)?.let {
                    viewModel.currentFile = it
                    viewModel.fileLiveData.postValue(it)
                }
                // Cleared before fetchLikeStatus, whose guard returns at once while isFetching is
                // true.
                viewModel.isFetching = false
                viewModel.fetchLikeStatus(context)
            }
            1 -> handleError(param as Throwable)
            else -> handleError(param as Throwable)
        }
    }

    private fun handleError(throwable: Throwable) {
        when (kind) {
            1 -> {
                viewModel.showError(context, throwable)
                viewModel.isFetching = false
                // Only kind 1 reposts currentFile, so fileLiveData observers get the last stored
                // file again after the failure.
                viewModel.fileLiveData.postValue(viewModel.currentFile)
            }
            else -> {
                viewModel.showError(context, throwable)
                viewModel.isFetching = false
            }
        }
    }

}
