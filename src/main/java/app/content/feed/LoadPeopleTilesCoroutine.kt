package app.content.feed

import kotlinx.coroutines.CoroutineScope

/**
 * Collects tile updates into the people list through the non-zero collector path.
 */
internal suspend fun loadPeopleTiles(
	viewModel: PeopleViewModel, replace: Boolean
): Unit = viewModel.tileRepository.observeTiles(
	viewModel.categoryName ?: "", viewModel.searchText ?: "", viewModel.sortKey ?: ""
).collect(ResourceCollector2(viewModel, replace, 1))

/** Loads the people tiles when run as a coroutine block (continuation slot unused). */
internal class LoadPeopleTilesCoroutine(
	private val viewModel: PeopleViewModel,
	private val replace: Boolean,
	continuation: Any?
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = loadPeopleTiles(viewModel, replace)
}
