/*
 * Sets the view model's showProgress state to true; nothing here resets it.
 */
package app.recognition

class ShowProgressLambda(
    private val viewModel: AwardRecognitionViewModel
) {

    fun run() {
        viewModel.showProgress.value = true
    }
}
