/*
 * Applies a loaded awareness check to the view model on the main thread. On success it records the
 * enabled flag and creation time, and it fills the question list with questions that have options.
 * When the check is enabled it also launches a background read of locally saved answers. Whatever
 * the result type, it ends by refreshing content visibility and the loading and submit states.
 */
package app.awareness2

import androidx.lifecycle.viewModelScope
import app.base2.BaseModel
import app.base2.SuccessResult
import app.collections.ListUtils
import com.oblalin.aurora.commons.model.awareness_check.AwarenessCheckResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ApplyAwarenessCheckResponse(
    private val result: BaseModel,
    private val viewModel: AwarenessViewModel,
    private val resetAnswers: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(result: BaseModel, viewModel: AwarenessViewModel, resetAnswers: Boolean, continuation: Any?) : this(result, viewModel, resetAnswers)

    /** Run as a coroutine launched on the main dispatcher. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute() {
        if (result is SuccessResult<*>) {
            val checkList = result.data as AwarenessCheckResponse?
            if (checkList != null) {
                // With resetAnswers, the question list is emptied first so a reload does not
                // append copies of questions already held.
                if (resetAnswers) {
                    viewModel.isSubmitted = false
                    viewModel.questionList.clear()
                }
                // A null enabled flag counts as false.
                viewModel.isSubmitted = checkList.enabled ?: false

                if (checkList.enabled == true) {
                    checkList.questions?.let {
                        for (item in it) {
                            // Null questions and questions with no options are skipped and never
                            // reach the list.
                            if (item != null && ListUtils.isNotEmpty(item.options)) {
                                val options = item.options ?: arrayListOf()
                                // The required answer count is the number of options marked
                                // correct: four options with two correct give 2, and a null
                                // correct flag counts as not correct.
                                item.noOfAnswerNeedToGiven = options.filter { answer ->
                                    answer?.correct ?: false
                                }.count()
                                viewModel.questionList.add(item)
                            }
                        }
                    }

                    // Saved answers are read off the main thread, and only after this loop has
                    // filled the question list.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        FetchAwarenessCheck(viewModel).execute()
                    }
                }

                viewModel.responseLiveData.value = checkList.createdAt
            } else {
                // A success carrying no data leaves the check marked not submitted.
                viewModel.isSubmitted = false
            }
        }

        // The page's gate follows the loaded check (hidden behind it while it is on), before the
        // loaded flag lets the page open the sheet.
        viewModel.updateContentVisibility()
        viewModel.loadingState.value = true
        // submitState mirrors hasPendingRefresh, which ApplyParticipationResponse sets from the
        // participated flag.
        viewModel.submitState.value = viewModel.hasPendingRefresh
    }
}
