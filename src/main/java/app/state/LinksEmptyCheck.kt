/*
 * When the list is empty, reports a generic error with its size (zero) on the view model. In every
 * case it then publishes the list to linksLiveData and turns swipe refresh off. LinksEmptyCheck
 * runs this check with the list and view model it holds.
 */
package app.state

import app.link.LinkItems as BaseResponseItemModel

inline fun checkLinksEmpty(
    items: java.util.ArrayList<BaseResponseItemModel>,
    viewModel: LinksViewModel
) {
    if (items.isEmpty()) {
        val error = Throwable("Genric")
        viewModel.reportError(error, items.size)
    }
    // This is reached after the error report as well, so observers also receive an empty list.
    viewModel.linksLiveData.value = items
    viewModel.enableSwipeRefresh.value = false
}

/** The launchable form of [checkLinksEmpty] for [viewModel] and its current [items]. */
class LinksEmptyCheck(
    private val viewModel: LinksViewModel,
    private val items: java.util.ArrayList<BaseResponseItemModel>,
    private val continuation: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        checkLinksEmpty(items, viewModel)
    }
}
