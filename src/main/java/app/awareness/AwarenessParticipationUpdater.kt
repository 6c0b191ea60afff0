package app.awareness

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.SuccessState
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.AwarenessParticipationResponse

/**
 * Processes the awareness participation response and updates
 * LiveData observables and live state accordingly.
 */
class AwarenessParticipationUpdater(
    val response: AbstractRecord?,
    val viewModel: AwarenessCheckViewModel,
    val refreshRequested: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(response: AbstractRecord?, viewModel: AwarenessCheckViewModel, refreshRequested: Boolean, continuation: Any?) : this(response, viewModel, refreshRequested)

    /** Run as a coroutine launched on the main dispatcher. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = update()

    suspend fun update() {

        if (response is SuccessState) {
            val data = response.data as AwarenessParticipationResponse?
            if (data != null) {
                // isLoading is reused to hold whether the user participated; a missing value
                // counts as false.
                viewModel.isLoading = data.participated ?: false
                viewModel.createdAtLiveData.value = data.createdAt
                if (refreshRequested) {
                    // Loading state 2 is posted only for a refresh-triggered load; errors always
                    // post 3.
                    viewModel.loadingState.setValue(2)
                }
            } else {
                viewModel.isLoading = false
            }
        } else if (response is ErrorState) {
            viewModel.errorEvent.setValue(response.throwable)
            viewModel.loadingState.setValue(3)
        }
        // These run for success, error and any other record, so the result is always shown, with
        // the last known participation flag.
        viewModel.showResult = true
        viewModel.resultReadyLiveData.value = true
        viewModel.participatedLiveData.value = viewModel.isLoading

    }
}
