/*
 * Applies a successful favourites page to the view model's shared item list and posts it. The
 * previous page's null placeholder is stripped, the list is cleared on refresh, the new next page
 * token is stored, the items are appended, and a null placeholder is added while more pages
 * remain. If the list ends up empty, loading and refreshing are reset and a no-items message is
 * posted.
 */
package app.flow2

import android.content.Context
import android.view.View
import app.core.base.SuccessState
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import favorite.video.FavoriteVideoResult

class FavouritePageHandler(
    private val viewModel: FavoriteFilesViewModel,
    private val context: Context,
    private val response: SuccessState,
    private val refresh: Boolean
) {

    fun handle() {
        viewModel.loading17 = false
        val nextPageToken = viewModel.nextPageToken
        val favourites = viewModel.items

        // Drop the trailing placeholder of the next page
        if (nextPageToken > 0 && favourites[favourites.size - 1] == null) {
            favourites.removeAt(favourites.size - 1)
        }

        // Both casts assume the success data is a BaseResponse whose result is a
        // FavoriteVideoResult; anything else throws ClassCastException here.
        val baseResponse = response.data as BaseResponse<*>
        val result = baseResponse.result as FavoriteVideoResult

        viewModel.contentVisibility.postValue(View.GONE)

        if (refresh) {
            favourites.clear()
        }

        // A missing token becomes -1, which marks the list complete for the placeholder checks
        // here and in the failure handler; a token of "40" is stored as 40.
        val newToken = result.nextPageToken
        if (newToken != null) {
            viewModel.nextPageToken = newToken.toInt()
        } else {
            viewModel.nextPageToken = -1
        }

        favourites.addAll(result.listOfItems)

        // The trailing null stands for the next page's row and is removed before the next page or
        // failure is applied.
        if (viewModel.nextPageToken > 0) {
            favourites.add(null)
        }

        // An empty list here means no items came back and no placeholder was added, so the error
        // message is chosen from the created throwable's text.
        if (favourites.isEmpty()) {
            val error = Throwable("Genric")
            viewModel.contentVisibility.postValue(View.GONE)
            viewModel.loading.postValue(false)
            viewModel.refreshing.postValue(0)
            val message = error.message.orEmpty()
            if (!message.contains("403") && !message.contains("404")) {
                viewModel.errorMessage.postValue(context.getString(R.string.common_no_list_item))
                viewModel.errorTitle.postValue(null)
            } else {
                viewModel.errorMessage.postValue(
                    context.getString(R.string.error_content_detail_not_found))
                viewModel.errorTitle.postValue(error.message)
            }
        }

        viewModel.loading.postValue(false)
        viewModel.favouriteItems.postValue(favourites)
    }
}
