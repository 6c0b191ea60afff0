/*
 * Sets the view model's completionSignal to true when a Loading resource arrives.
 */
package app.recognition3

class SignalCompletion(private val viewModel: RecognitionViewModel) {
    suspend fun run() {
        viewModel.completionSignal.value = true
    }
}
