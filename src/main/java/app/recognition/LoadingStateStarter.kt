/*
 * Marks the view model as loading by posting true.
 */
package app.recognition

class LoadingStateStarter(private val viewModel: AwardRecognitionViewModel) {
    suspend fun run() {
        viewModel.loading.postValue(true)
    }
}
