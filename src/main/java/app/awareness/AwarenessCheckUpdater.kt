/*
 * Applies an awareness-check response to AwarenessCheckViewModel, optionally after clearing
 * earlier state. On success with data, isSelected follows the response's enabled flag. When it is
 * enabled, each question that has options gets its count of correct answers and is appended to
 * questionList, and then a follow-up load is launched on the IO dispatcher. Finally createdAt, the
 * loaded flag and the loading state are posted.
 */
package app.awareness

import app.collections.ListUtils
import app.core.base.AbstractRecord
import app.core.base.SuccessState
import app.coroutines.CoroutineLauncher
import app.ui.DrawableUtils
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.AwarenessCheckResponse
import kotlinx.coroutines.Dispatchers

class AwarenessCheckUpdater(
    private val response: AbstractRecord,
    private val viewModel: AwarenessCheckViewModel,
    private val resetExisting: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(response: AbstractRecord, viewModel: AwarenessCheckViewModel, resetExisting: Boolean, continuation: Any?) : this(response, viewModel, resetExisting)

    /** Run as a coroutine launched on the main dispatcher. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = update()

    fun update() {

        val viewModel = viewModel

        // Any other record skips straight to the loaded and loading posts at the end.
        if (response is SuccessState) {
            val data = response.data
            val checkResponse = data as AwarenessCheckResponse?

            if (checkResponse != null) {

                // Reset prior questions if fresh load requested
                if (resetExisting) {
                    // Without a reset, new questions are appended after those already in
                    // questionList.
                    viewModel.isSelected = false
                    viewModel.questionList.clear()
                }

                // Update selection state
                viewModel.isSelected = checkResponse.enabled ?: false

                // If awareness check is enabled, load questions
                if (viewModel.isSelected) {
                    val questions = checkResponse.questions
                    questions?.forEach { q ->
                        if (q != null && ListUtils.isNotEmpty(q.options)) {
                            // Counts the options marked correct; for example, three options with
                            // correct set to true, false and true give 2. Questions whose options
                            // are null or empty are skipped.
                            var correctCount = 0
                            val options = q.options ?: ArrayList()
                            for (option in options) {
                                if (option != null && option.correct == true) {
                                    correctCount++
                                }
                            }
                            q.noOfAnswerNeedToGiven = correctCount
                            viewModel.questionList.add(q)
                        }
                    }
                    // Runs AwarenessLoadLambda in the view model's scope on Dispatchers.IO once
                    // the question list is filled.
                    CoroutineLauncher.launch(
                        DrawableUtils.getViewModelScope(viewModel),
                        Dispatchers.IO,
                        null,
                        AwarenessLoadLambda(viewModel, null),
                        2
                    )
                }
                // Posted for any non-null response, whether the check is enabled or not.
                viewModel.createdAtLiveData.postValue(checkResponse.createdAt)
            } else {
                viewModel.isSelected = false
            }
        }
        // Posted on every call, including for non-success records.
        viewModel.loadedEvent.postValue(true)
        viewModel.isLoadingEvent.postValue(viewModel.isLoading)
    }
}
