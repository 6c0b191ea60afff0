/*
 * Starts a category tile request from CategoryViewModel's filter, search query, key and loading10
 * page, with a null query or key sent as empty strings. Each result is fed into a ResultCollector
 * together with the scope and reset flag.
 */
package app.content2

import app.flow2.ResultCollector
import kotlinx.coroutines.CoroutineScope

class CategoryLoadLambda(
    private val viewModel: CategoryViewModel,
    private val reset: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.tilesRepository.tileDataFlow(
            viewModel.filter,
            viewModel.searchQuery ?: "",
            viewModel.categoryKey ?: "",
            viewModel.loading10
        ).collect(ResultCollector(viewModel, scope, reset))
    }
}
