/*
 * Posts an upload progress count to the view model's image-count event.
 */
package app.attach

class ProgressUpdateJob(
    private val viewModel: AttachmentViewModel,
    private val progress: Int
) {
    suspend fun run() {
        viewModel.imageCountEvent.postValue(progress)
    }
}
