/*
 * Ends a failed site list request on SiteListViewModel. Every kind shows the error with a list
 * size and isRefresh, then calls updateVisibility(false, true) and posts false to isLoading. The
 * kinds differ in which list size they report and in what else they reset.
 */
package app.home.sites

import android.content.Context
import app.collections.ListUtils

/**
 * Error sink for the site list requests. [errorKind] selects which list's size is
 * passed to the error message and whether the request and list state are reset.
 */
class LoadErrorHandler(
    private val viewModel: SiteListViewModel,
    private val context: Context,
    private val isRefresh: Boolean,
    private val errorKind: Int,
) : Function1<Throwable, Unit> {

    override fun invoke(ex: Throwable) {
        when (errorKind) {
            // Resets isRequestInFlight but posts nothing to latestItemsLiveData.
            KIND_DUAL_LIST -> {
                viewModel.isRequestInFlight = false
                viewModel.showErrorMessage(context, ex, viewModel.latestItems.size, isRefresh)
                viewModel.updateVisibility(false, true)
                viewModel.isLoading.postValue(false)
            }

            // Like KIND_DUAL_LIST, but it also posts null to latestItemsLiveData.
            KIND_FOLLOWING -> {
                viewModel.isRequestInFlight = false
                viewModel.latestItemsLiveData.postValue(null)
                viewModel.showErrorMessage(context, ex, viewModel.latestItems.size, isRefresh)
                viewModel.updateVisibility(false, true)
                viewModel.isLoading.postValue(false)
            }

            // KIND_ALL_SITES and KIND_FEATURED leave isRequestInFlight untouched and report the
            // size of allSites or featuredSitesList.
            KIND_ALL_SITES -> {
                viewModel.showErrorMessage(context, ex, viewModel.allSites.size, isRefresh)
                viewModel.updateVisibility(false, true)
                viewModel.isLoading.postValue(false)
            }

            KIND_FEATURED -> {
                viewModel.showErrorMessage(context, ex, viewModel.featuredSitesList.size, isRefresh)
                viewModel.updateVisibility(false, true)
                viewModel.isLoading.postValue(false)
            }

            else -> {
                // Falls back to the items already loaded, if any.
                viewModel.isRequestInFlight = false
                val fallback = viewModel.latestItems
                // The stored list is reposted only when ListUtils.hasItems accepts it. Its size is
                // passed either way, so an empty list reports 0.
                if (ListUtils.hasItems(fallback)) {
                    viewModel.latestItemsLiveData.postValue(fallback)
                }
                viewModel.showErrorMessage(context, ex, fallback.size, isRefresh)
                viewModel.updateVisibility(false, true)
                viewModel.isLoading.postValue(false)
            }
        }
    }

    companion object {
        const val KIND_DUAL_LIST = 0
        const val KIND_FOLLOWING = 1
        const val KIND_ALL_SITES = 2
        const val KIND_FEATURED = 3
    }
}
