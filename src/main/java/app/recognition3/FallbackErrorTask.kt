/*
 * Passes its view model to RecognitionViewModel.reportFailedPost when a Success resource carries
 * no status.
 */
package app.recognition3

class FallbackErrorTask(private val viewModel: RecognitionViewModel) {
    suspend fun run() {
        RecognitionViewModel.reportFailedPost(viewModel)
    }
}
