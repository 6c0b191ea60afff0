package app.content.feed

/**
 * Collects tile updates into the people list through the non-zero collector path.
 */
internal suspend fun loadPeopleTiles(
	viewModel: PeopleViewModel, replace: Boolean
): Unit = viewModel.tileRepository.observeTiles(
	viewModel.categoryName ?: "", viewModel.searchText ?: "", viewModel.sortKey ?: ""
).collect(ResourceCollector2(viewModel, replace, 1))
