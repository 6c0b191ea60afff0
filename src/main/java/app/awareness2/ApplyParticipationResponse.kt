/*
 * Applies a participation result to the view model on the main thread. A success copies the
 * participated flag and creation time, and an error publishes its throwable and sets connection
 * state 3. Whatever the result, it then sets the bookmark flag and toggle state and mirrors
 * hasPendingRefresh into submitState.
 */
package app.awareness2

import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.SuccessResult
import com.oblalin.aurora.commons.model.awareness_check.AwarenessParticipationResponse

internal class ApplyParticipationResponse(
    private val result: BaseModel,
    private val viewModel: AwarenessViewModel,
    private val markCompleted: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(result: BaseModel, viewModel: AwarenessViewModel, markCompleted: Boolean, continuation: Any?) : this(result, viewModel, markCompleted)

    /** Run as a coroutine launched on the main dispatcher. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute() {
        if (result is SuccessResult<*>) {
            val check = result.data as AwarenessParticipationResponse?
            if (check != null) {
                // A null participated flag counts as false.
                viewModel.hasPendingRefresh = check.participated ?: false
                viewModel.responseLiveData.value = check.createdAt
                // HandleSubmitResult asks for this through LoadParticipation after a successful
                // submit, so state 2 is set only on that path.
                if (markCompleted) {
                    viewModel.connectionState.value = 2
                }
            } else {
                // A success with no data clears the pending flag.
                viewModel.hasPendingRefresh = false
            }
        } else if (result is ErrorResult) {
            viewModel.errorEvent.value = result.throwable
            viewModel.connectionState.value = 3
        }

        viewModel.bookmarkFlag = true
        viewModel.toggleState.value = true
        viewModel.submitState.value = viewModel.hasPendingRefresh
    }
}
