/*
 * Runs in a coroutine scope: it reads the answer id from the view model's searchText, builds a
 * flow from AnswerByIdFlow, and hands each emitted value to a TaggedCollector that carries
 * isUpdate.
 */
package app.question3

import app.content6.TaggedCollector
import app.flow3.AnswerByIdFlow
import app.flow3.ErrorHandlerFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AnswerFlowCollector(
    val viewModel: AnswerDetailViewModel,
    val isUpdate: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.questionDetailRepo
        // Without an answer id there is nothing to fetch.
        val answerId = viewModel.searchText ?: return
        // catch comes after the source flow, so failures from it go to ErrorHandlerFlow before
        // collect runs.
        flow(AnswerByIdFlow(repository, answerId, null)).catch(ErrorHandlerFlow(repository, null, 4))
            .collect(TaggedCollector(8, viewModel, isUpdate))
    }

}
