package app.question3

import app.flow3.ErrorHandlerFlow
import app.flow3.QuestionDetailFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.i_2

/**
 * Fetches the question detail for viewModel.userFilter and hands each result to
 * DetailResultCollector with mode 0; failures go through ErrorHandlerFlow.
 */
class LoadQuestionDetail(private val viewModel: AnswerDetailViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        d_2(i_2(QuestionDetailFlow(
            useCase = viewModel.questionDetailRepo,
            id = viewModel.userFilter)
        ), ErrorHandlerFlow(
            useCase = viewModel.questionDetailRepo, 6))
            .collect(DetailResultCollector(viewModel, 0))
    }
}
