package app.question3

import app.data.StateCollector

/**
 * Deletes an answer through the repository and hands the results to the view model.
 */
class CollectAnswerAction(
    private val viewModel: AnswerDetailViewModel,
    private val answerId: String
) {
    suspend fun execute() {
        // Suspends until the repository flow completes; every emitted result goes to a collector
        // that also receives the answer id.
        viewModel.questionDetailRepo.deleteAnswer(answerId)
            .collect(StateCollector(5, viewModel, answerId))
    }
}
