/*
 * Reloads a question and rebuilds the list the screen shows. With search text, only an answer
 * collector is launched on the IO dispatcher. Without it, the detail load and the question fetch
 * are launched together and passed to awaitAll. The list then holds the question detail and a
 * header model. Selected items follow unless the searched answer is the approved one. Finally the
 * loaded flags and the list are published.
 */
package app.question3

import binding.BindingAdapters
import com.oblalin.aurora.commons.model.question.IQuestionDetailQuestionModel
import com.oblalin.aurora.commons.model.question.QuestionUiModel
import common.DrawableUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import lists.ListUtils
import strings.StringUtils

class RefreshQuestionFlow(private val viewModel: AnswerDetailViewModel, private val clearQuestionAndFilter: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (StringUtils.isNotEmpty(viewModel.searchText)) {
            if (clearQuestionAndFilter) {
                viewModel.totalPages = null
            }
            BindingAdapters.awaitAll(listOf(
                CoroutineLauncher.launch(DrawableUtils.scopeOf(viewModel), Dispatchers.IO, null, AnswerFlowCollector(viewModel, clearQuestionAndFilter), 2)
            ))
        } else {
            if (clearQuestionAndFilter) {
                viewModel.totalPages = null
            }
            // Only the path without search text clears progressVisible; the search path leaves it
            // unchanged.
            viewModel.progressVisible.setValue(false)
            BindingAdapters.awaitAll(listOf(
                CoroutineLauncher.launch(DrawableUtils.scopeOf(viewModel), Dispatchers.IO, null, LoadQuestionDetail(viewModel), 2),
                viewModel.fetchQuestions(clearQuestionAndFilter)
            ))
        }

        val result = mutableListOf<Any>()
        // A question that is a duplicate of another gets isQuestionHasOriginalQuestion set. It
        // also gets the approved-answer variant when that original has an approved answer.
        viewModel.questionDetail?.duplicateOf?.let {
            viewModel.questionDetail?.isQuestionHasOriginalQuestion = true
            if (it.hasApprovedAnswer == true) {
                viewModel.questionDetail?.isQuestionHasOriginalQuestionApproveAns = true
            }
        }
        // A null isDuplicate counts as false here and in both header models below.
        var number = viewModel.questionDetail?.isDuplicate ?: false
        viewModel.answerSortResult.setValue(number)
        // The requested answer is the approved one: show only the question header
        if (StringUtils.isNotEmpty(viewModel.searchText) && viewModel.questionDetail?.hasApprovedAnswer == true && viewModel.questionDetail?.answer?.id == viewModel.searchText) {
            viewModel.isLoadingMore.postValue(true)
            viewModel.approvedAnswerFocused.postValue(true)
            viewModel.questionDetail?.let {
                // The result holds the same value as isDuplicate with null read as false. For
                // example, a null isDuplicate gives false.
                number = false
                result.add(it)
                if (viewModel.questionDetail?.isDuplicate != null) {
                    number = viewModel.questionDetail?.isDuplicate ?: false
                }
                // In this branch the header always reports no selection and a count of 0, with
                // true as the last argument. The asker's name falls back to an empty string.
                result.add(QuestionUiModel(number, false, if (viewModel.questionDetail?.askedBy?.name != null) viewModel.questionDetail?.askedBy?.name ?: "" else "", 0, true))
            }
        } else {
            viewModel.isLoadingMore.postValue(false)
            viewModel.questionDetail?.let {
                val selectedIds = viewModel.selectedIds
                var b = false
                result.add(it)
                number = false
                if (it.isDuplicate != null) {
                    number = it.isDuplicate ?: false
                }
                // The selection arguments come from selectedIds. For example, three selected items
                // give true and 3, and those same three items are appended after the header.
                result.add(QuestionUiModel(number, ListUtils.isNotEmpty(selectedIds), if (viewModel.questionDetail?.askedBy?.name != null) viewModel.questionDetail?.askedBy?.name ?: "" else "", selectedIds.size, b))
            }
            if (ListUtils.isNotEmpty(viewModel.selectedIds)) {
                result.addAll(viewModel.selectedIds)
            }
        }
        // questionLiveData and loadedFlag are set directly, while isLoadingMore above is posted.
        viewModel.questionLiveData.setValue(true)
        viewModel.loadedFlag.value = true
        // The list is copied into a new ArrayList and cast unchecked. It holds the detail, a
        // QuestionUiModel, and any selected ids.
        @Suppress("UNCHECKED_CAST")
        viewModel.questionList.setValue(ArrayList(result) as ArrayList<IQuestionDetailQuestionModel?>)
    }
}
