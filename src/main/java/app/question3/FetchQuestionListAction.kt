/*
 * Loads one page of answers for the request. Each emitted resource goes to a
 * ResourceResultCollector in mode 0, with the three flags and the scope passed through unchanged.
 */
package app.question3

import com.oblalin.aurora.commons.model.question.QuestionListRequest
import kotlinx.coroutines.CoroutineScope

class FetchQuestionListAction(
    private val viewModel: QuestionDetailViewModel,
    private val request: QuestionListRequest,
    private val clearOnLoad: Boolean,
    private val loadingMore: Boolean,
    private val reloading: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.questionDetailRepo.getAnswerList(request)
            .collect(ResourceResultCollector(viewModel, scope, clearOnLoad, loadingMore, reloading,0))
    }
}
