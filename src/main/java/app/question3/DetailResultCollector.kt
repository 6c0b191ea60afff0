/*
 * Applies each question detail or posted answer result to a QuestionDetailViewModel. emit switches
 * to the main dispatcher and calls handleResult, which branches on mode. Mode 0 stores the detail
 * or hands an error to HandleErrorAction. Other modes insert the returned Answer into the view
 * model's lists and then run ClearPendingFlag.
 */
package app.question3

import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.question.IQuestionDetailQuestionModel
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.model.question.QuestionUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailResultCollector(
    private val viewModel: QuestionDetailViewModel,
    val mode: Int // 0 = question detail, otherwise posted answer
) : FlowCollector<Resource<*>> {

    // The result sets the view model's LiveData, so it is handled on the main thread (the detail
    // is fetched on IO).
    override suspend fun emit(value: Resource<*>) {
        withContext(Dispatchers.Main) { handleResult(value) }
    }

    suspend fun handleResult(resource: Resource<*>) {
        val vm = viewModel
        if (mode == 0) {
            // Loading ends before the type check, so it is cleared for success and error alike.
            vm.loading.value = false
            if (resource is Resource.Success) {
                // Null data or a null result leaves questionDetail null and loadingState empty; a
                // result of another type throws ClassCastException.
                vm.questionDetail = (resource.data as BaseResponse<*>?)?.result as QuestionDetailResponse?
                vm.loadingState.value = (vm.questionDetail?.askedBy?.name ?: "").toString()

            } else if (resource is Resource.Error) {
                // The launched job runs after this call returns and is cancelled with the view
                // model.
                vm.viewModelScope.launch(Dispatchers.Main) {
                    HandleErrorAction(resource, viewModel).invoke()
                }

            }
        } else {
            // Only a success carrying a non-null Answer touches the lists; an error here goes
            // straight to ClearPendingFlag.
            if (resource is Resource.Success) {
                ((resource.data as BaseResponse<*>?)?.result as Answer?)?.let { quest ->
                    viewModel.selectedIds.add(0, quest)
                    viewModel.voteResult.value = Pair(2, quest)
                    // The answer is then inserted at index 2 of questionList, which needs at least
                    // two entries already there or add throws IndexOutOfBoundsException.
                    viewModel.deleteResult.value = (resource.data as BaseResponse<*>?)?.result as Answer?
                    (viewModel.questionList.value as ArrayList<IQuestionDetailQuestionModel>?)?.add(
                        2, quest
                    )
                    (viewModel.questionList.value as ArrayList<IQuestionDetailQuestionModel>?)?.get(1)
                        ?.let { data ->
                            if (data is QuestionUiModel) {
                                // The count is the question list size, less the
                                // first two entries.
                                data.answerCount =
                                    ((viewModel.questionList.value as ArrayList<IQuestionDetailQuestionModel>?)?.size ?: 2) - 2
                                // Example: five entries after the insert give answerCount 3.
                                data.isAnswerAvailable = true
                                viewModel.itemUpdates.value = Pair(1, data)
                            }
                        }

                }
            }

            // Runs for every result in this mode, after any list updates.
            withContext(Dispatchers.Main) {
                ClearPendingFlag(viewModel).invoke(this)
            }
        }
    }
}
