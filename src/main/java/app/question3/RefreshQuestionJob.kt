/*
 * Runs a RefreshQuestionFlow through ListUtils.execute, passing on the clear flag unchanged and
 * ignoring the given scope.
 */
package app.question3

import kotlinx.coroutines.CoroutineScope
import lists.ListUtils

class RefreshQuestionJob(private val viewModel: AnswerDetailViewModel, private val clearQuestionAndFilter: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ListUtils.execute(RefreshQuestionFlow(viewModel, clearQuestionAndFilter))
    }
}
