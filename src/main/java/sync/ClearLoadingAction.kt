/*
 * Publishes the held file list on the main thread, then marks loading as finished.
 */
package sync

class ClearLoadingAction(private val viewModel: FileListingViewModel) {
    suspend operator fun invoke() {
        viewModel.liveData.value = viewModel.fileList
        viewModel.isLoading = false
    }

}
