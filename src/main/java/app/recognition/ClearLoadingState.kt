/*
 * Turns the view model's loading flag off by assigning false to isLoading.
 */
package app.recognition

class ClearLoadingState(private val viewModel: AwardRecognitionViewModel) {
    suspend fun run() {
        viewModel.isLoading.value = false
    }
}
