/*
 * Passes its view model to RecognitionViewModel.reportFailedPost when a Resource.Error arrives.
 */
package app.recognition3

class ErrorHandlingTask(private val viewModel: RecognitionViewModel) {
    suspend fun run() {
        RecognitionViewModel.reportFailedPost(viewModel)
    }
}
