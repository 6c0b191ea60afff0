/*
 * Sends the view model's collected answers for its content id and passes each emitted result to
 * handleSubmitResult.
 */
package app.awareness2

internal class SubmitAnswers(
    private val viewModel: AwarenessViewModel
) {
    suspend fun execute() {
        viewModel.repository.submitAnswers(viewModel.contentId, viewModel.submitResponse).collect { result ->
            viewModel.handleSubmitResult(result)
        }
    }
}
