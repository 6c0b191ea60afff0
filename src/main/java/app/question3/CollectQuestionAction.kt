package app.question3

import android.content.DialogInterface
import app.data.StateCollector

/**
 * Deletes a question through the repository; the collector closes the given dialog.
 */
class CollectQuestionAction(
    private val viewModel: AnswerDetailViewModel,
    private val questionId: String,
    private val dialog: DialogInterface?
) {
    suspend fun execute() {
        // Suspends until the delete flow completes; the dialog is passed to the collector, which
        // closes it, rather than being closed here.
        viewModel.questionDetailRepo.deleteQuestion(questionId)
            .collect(StateCollector(6, viewModel, dialog))
    }
}
