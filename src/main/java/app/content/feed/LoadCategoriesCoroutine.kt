/*
 * Collects the tile flow for the selected category, the search query (null becomes empty) and the
 * categories key into a ResultCollector.
 */
package app.content.feed

import app.flow2.ResultCollector
import kotlinx.coroutines.CoroutineScope

internal suspend fun loadCategories(
	scope: CoroutineScope, viewModel: PageCategoriesViewModel, replace: Boolean
): Unit = viewModel.tilesRepository.observeTiles(
	viewModel.selectedCategory,
	viewModel.searchQuery ?: "",
	viewModel.categoriesKey,
).collect(ResultCollector(viewModel, scope, replace, 12))
