/*
 * Clears the view model's loading flag by posting false.
 */
package app.recognition

class LoadingStateStopper(private val viewModel: AwardRecognitionViewModel) {
    suspend fun run() {
        viewModel.loading.postValue(false)
    }
}
