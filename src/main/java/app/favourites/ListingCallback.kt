/*
 * Adapts a load result to FavouriteListViewModel as a one-argument function, where mode picks how
 * the argument is treated. Modes 0 and 2 treat it as a response, and the other modes treat it as a
 * Throwable. Mode 0 passes ApiResponse pages to onFavouritesLoaded. Other modes merge a
 * FavoriteListing directly and take nextPageToken from the response. Each path clears isLoading,
 * and when nextPageToken is positive the loading placeholder from the previous page is removed.
 */
package app.favourites

import android.content.Context
import android.view.View
import app.favorites2.FavoriteListing
import apiresponse.ApiResponse
import com.oblalin.aurora.zeus.model.ErrorResponse

/** Handles listing responses and errors for [FavouriteListViewModel]; [mode] selects the handler. */
class ListingCallback(
    private val viewModel: FavouriteListViewModel,
    private val context: Context,
    private val refresh: Boolean,
    private val mode: Int,
) : Function1<Any?, Unit> {

    /**
     * The cast depends only on mode, so callers must pass an ErrorResponse subtype for modes 0 and
     * 2 and a Throwable otherwise. Mode 2 then takes the FavoriteListing branch of onResponse.
     */
    override fun invoke(r: Any?): Unit {
        when (mode) {
            0 -> onResponse(r as ErrorResponse)
            1 -> onError(r as Throwable)
            2 -> onResponse(r as ErrorResponse)
            else -> onError(r as Throwable)
        }
        return Unit
    }

    fun onResponse(r: ErrorResponse): Unit {
        when (mode) {
            0 -> {
                // Responses that are not an ApiResponse listing are skipped, but isLoading is cleared
                // either way, so the next page can still be requested.
                if (r is ApiResponse) {
                    if (viewModel.nextPageToken > 0) {
                        val list = viewModel.items
                        // Drop the trailing loading placeholder before adding the new page.
                        if (list[list.size - 1] == null) {
                            list.removeAt(list.size - 1)
                        }
                    }
                    viewModel.onFavouritesLoaded(context, r, refresh)
                }
                viewModel.isLoading = false
            }
            else -> {
                if (r is FavoriteListing) {
                    val nextPageToken = viewModel.nextPageToken
                    val list = viewModel.items
                    if (nextPageToken > 0 && list[list.size - 1] == null) {
                        list.removeAt(list.size - 1)
                    }
                    viewModel.progressVisibility.postValue(View.GONE)
                    // Clearing comes after the placeholder removal, so on refresh the new page
                    // fully replaces the old items.
                    if (refresh) {
                        list.clear()
                    }
                    val result = r.result
                    if (result != null) {
                        // Here the token comes straight from the response, unlike
                        // onFavouritesLoaded, which computes it from totalrecords.
                        viewModel.nextPageToken = result.nextPageTokenContent
                    }
                    val contents = r.result?.contents
                    if (contents != null) {
                        list.addAll(contents)
                        // A trailing null marks that another page can be loaded.
                        if (viewModel.nextPageToken > 0) {
                            list.add(null)
                        }
                    }
                    if (list.size == 0) {
                        viewModel.showError(context, Throwable("Genric"))
                    }
                    viewModel.loading.postValue(false)
                    viewModel.itemsLiveData.postValue(list)
                }
                viewModel.isLoading = false
            }
        }
    }

    fun onError(r: Throwable): Unit {
        viewModel.progressVisibility.postValue(View.GONE)
        val list = viewModel.items
        // The flag is true only for a non-refresh load with a positive nextPageToken, which means
        // the failure happened while fetching a later page.
        viewModel.showErrorMessage(context, r, list.size, !refresh && viewModel.nextPageToken > 0)
        viewModel.isLoading = false
        // The placeholder is removed after the error is reported, and the trimmed list is then
        // posted so the loading row disappears.
        if (viewModel.nextPageToken > 0 && list[list.size - 1] == null) {
            list.removeAt(list.size - 1)
        }
        viewModel.itemsLiveData.postValue(list)
    }
}
