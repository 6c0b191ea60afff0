/*
 * Shows the given error through showErrorState with a count of 0.
 */
package app.recognition3

class ReportErrorCoroutine internal constructor(
    private val viewModel: RecognitionViewModel,
    private val error: Throwable
) {
    fun report() {
        viewModel.showErrorState(error, 0, false)
    }
}
