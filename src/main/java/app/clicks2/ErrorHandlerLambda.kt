/*
 * Handles a failed question load by showing the empty state when no items are loaded. It then
 * passes the error, the item count and whether any pending count remains to reportError.
 */
package app.clicks2

import com.oblalin.aurora.commons.model.Resource

class ErrorHandlerLambda(
    val viewModel: QuestionListViewModel,
    val error: Resource<Any>
) {
    fun handle() {
        val currentSize =( viewModel.itemsLive.value?: arrayListOf<Any>()).isEmpty()
        if (currentSize) {
            viewModel.emptyVisible.setValue(true)
        }

        val throwable = (error as Resource.Error).throwable ?: Throwable("Genric")
        val itemsCount = viewModel.questionItems.size
        val hasPending =( viewModel.pendingCount?:0) > 0
        viewModel.reportError(throwable,itemsCount,hasPending)
    }
}
