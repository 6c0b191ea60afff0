package app.clicks2

import app.flow2.ResultCollector
import app.flow3.ContentQuestionListFlow
import app.flow3.ErrorEmitter
import com.oblalin.aurora.commons.model.question.QuestionListRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoadQuestionsLambda(
    val viewModel: QuestionListViewModel,
    val request: QuestionListRequest,
    val refreshing: Boolean
) {

    /**
     * This uses the content question flow with emitter kind 1 and collector kind 6, and it passes
     * only the pull-to-refresh flag.
     */
    suspend fun load(scope: CoroutineScope) {
        val repository = viewModel.questListRepo
        // content question list flow from the repository, wrapped with the repository's emitter
        flow(ContentQuestionListFlow(repository, request, null))
            .catch(ErrorEmitter(repository, null, 1))
            .collect(ResultCollector(viewModel, scope, refreshing, 6))
    }
}
