/*
 * Handles a failed question load the same way as ErrorHandlerLambda, but packaged as a suspend
 * function of a CoroutineScope so a coroutine can run it. invoke ignores the scope and calls
 * handle.
 */
package app.clicks2

import kotlinx.coroutines.CoroutineScope

import com.oblalin.aurora.commons.model.Resource

class FetchErrorHandlerLambda(
    val viewModel: QuestionListViewModel,
    val error: Resource<Any>
) : suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(viewModel: QuestionListViewModel, error: Resource<Any>, continuation: Any?) : this(viewModel, error)

    override suspend fun invoke(scope: CoroutineScope) { handle() }

    fun handle() {
        val currentSize =( viewModel.itemsLive.value?: arrayListOf<Any>()).isEmpty()
        if (currentSize) {
            viewModel.emptyVisible.setValue(true)
        }

        // error must be a Resource.Error or this cast throws. A null throwable is replaced by a
        // generic one, so reportError always receives a Throwable. A null pendingCount counts as
        // zero.
        val throwable = (error as Resource.Error).throwable ?: Throwable("Genric")
        val itemsCount = viewModel.questionItems.size
        val hasPending =( viewModel.pendingCount?:0) > 0
        viewModel.reportError(throwable,itemsCount,hasPending)
    }
}
