/*
 * Runs one question list fetch inside a coroutine. It builds a flow from the view model's
 * repository and request, routes upstream failures through an ErrorEmitter, and collects the
 * results into the view model along with the three UI flags.
 */
package app.clicks2

import app.flow3.ErrorEmitter
import app.flow3.QuestionListFlow
import app.question3.ResourceResultCollector
import com.oblalin.aurora.commons.model.question.QuestionListRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FetchQuestionsLambda (
    val viewModel: QuestionListViewModel,
    val request: QuestionListRequest,
    val refreshing: Boolean,
    val notNeedSwipeRefresh: Boolean,
    val notNeedProgress: Boolean
) {

    /**
     * Suspends until the flow completes, because collect runs in the caller's coroutine. The same
     * scope is handed on to the collector.
     */
    suspend fun fetch(scope: CoroutineScope) {
        val repository = viewModel.questListRepo
        // question list flow from the repository, wrapped with the repository's emitter
        flow(QuestionListFlow(repository, request, null))
            .catch(ErrorEmitter(repository, null, 0))
            .collect(ResourceResultCollector(viewModel, scope, refreshing, notNeedSwipeRefresh, notNeedProgress, 1))
    }
}
