/*
 * Publishes a fetched categories page. An empty replacing page is first reported through
 * handleError, then the items are posted anyway and the content and loading flags are cleared. It
 * uses LiveData setValue, so it must run on the main thread.
 */
package app.content.feed

import kotlinx.coroutines.CoroutineScope

internal suspend fun publishCategories(
	viewModel: PageCategoriesViewModel, items: List<Any?>, replace: Boolean
) {
	if (items.isEmpty() && replace) {
		viewModel.handleError(Throwable("Genric"), items.size, false)
	}

	viewModel.categoriesLiveData.value = items as ArrayList<Any>?
	viewModel.content.value = false
	viewModel.isLoading.value = false
}

/** Publishes [items] on the categories screen when run as a coroutine block (continuation slot unused). */
internal class PublishCategoriesCoroutine(
	private val viewModel: PageCategoriesViewModel,
	private val items: List<Any?>,
	continuation: Any?,
	private val replace: Boolean
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = publishCategories(viewModel, items, replace)
}
