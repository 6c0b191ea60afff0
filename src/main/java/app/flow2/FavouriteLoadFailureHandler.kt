/*
 * Applies a failed favourites load to the view model: it hides the content, reports the error with
 * the current item count, clears the loading flag and republishes the items without their paging
 * placeholder.
 */
package app.flow2

import android.content.Context
import android.view.View
import app.core.base.ErrorState

class FavouriteLoadFailureHandler(
    private val viewModel: FavoriteFilesViewModel,
    private val result: ErrorState,
    private val context: Context,
    private val refresh: Boolean
) {

    fun handle() {
        viewModel.contentVisibility.postValue(View.GONE)
        val t = result.throwable ?: Throwable("Genric")
        val favourites = viewModel.items
        val favouriteSize = favourites.size
        // More pages count only for a non-refresh load with a positive token, so token 20 with
        // refresh false gives true and any refresh gives false.
        val hasMore = !refresh && viewModel.nextPageToken > 0
        viewModel.showError(context, t, favouriteSize, hasMore)
        viewModel.loading17 = false

        // Drop the trailing placeholder of the next page
        if (viewModel.nextPageToken > 0 && favourites[favourites.size - 1] == null) {
            favourites.removeAt(favourites.size - 1)
        }

        viewModel.favouriteItems.postValue(favourites)
    }
}
