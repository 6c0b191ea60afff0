/*
 * Publishes a loaded category list to CategoryViewModel's LiveData and then clears its
 * pending-action flag.
 */
package app.content2

import kotlinx.coroutines.CoroutineScope

class CategoryListUpdateLambda(
    private val viewModel: CategoryViewModel,
    private val categories: List<*>,
    private val reset: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(viewModel: CategoryViewModel, categories: List<*>, continuation: Any?, reset: Boolean) : this(viewModel, categories, reset)

    override suspend fun invoke(scope: CoroutineScope) { invoke() }


    suspend operator fun invoke() {
        // An empty list only counts as an error on a reset load; an empty appended page is
        // published without a report.
        if (categories.isEmpty() && reset) {
            viewModel.reportError(
                Throwable("Genric"),
                categories.size
            )
        }
        // categories must be an ArrayList or this cast throws, and setting LiveData.value directly
        // must happen on the main thread.
        viewModel.categoriesLiveData.value = categories as ArrayList<*>
        viewModel.pendingAction.setValue(false)
    }
}
