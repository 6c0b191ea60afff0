/*
 * Requests questions for the view model's content id and request, passing every emission to a
 * StateFlowCollector.
 */
package app.awareness

class QuestionLoader(private val viewModel: AwarenessCheckViewModel) {
    suspend fun run() {
        viewModel.awarenessCheckRepo.getQuestions(
            viewModel.contentId,
            viewModel.request
        ).collect(androidx.databinding.StateFlowCollector(viewModel, 3))
    }
}
