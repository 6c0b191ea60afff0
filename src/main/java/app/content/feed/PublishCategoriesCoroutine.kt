package app.content.feed

internal suspend fun publishCategories(
	viewModel: PageCategoriesViewModel, items: List<Any?>, replace: Boolean
) {
	// An empty replace result is reported as an error but still published.
	if (items.isEmpty() && replace) {
		viewModel.handleError(Throwable("Genric"), items.size, false)
	}

	// Throws if items is a non-ArrayList list.
	viewModel.categoriesLiveData.value = items as ArrayList<Any>?
	viewModel.content.value = false
}
