/*
 * Loads question detail as a flow built from the view model's repository and user filter. Failures
 * are handed to an error handler, and each non-null result goes to a collector.
 */
package app.question3

import app.flow3.ErrorHandlerFlow
import app.flow3.QuestionDetailFlow
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class LoadQuestionDetail(private val viewModel: AnswerDetailViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val detail: Flow<Any?> = QuestionDetailFlow(viewModel.questionDetailRepo, viewModel.userFilter).toFlow()
        val collector = DetailResultCollector(viewModel, 0)
        // Null emissions are dropped. Every other value is cast to Resource and emitted to the
        // collector, which was created with the argument 0.
        detail.catch(ErrorHandlerFlow(viewModel.questionDetailRepo))
            .collect { if (it != null) collector.emit(it as Resource<*>) }
    }
}
