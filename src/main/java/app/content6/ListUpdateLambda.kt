/*
 * A result callback whose caseId picks a target view model. Case 0 handles a failed favourites
 * page: it drops the placeholder, posts the list and reports the error. Case 1 replaces the site
 * feed with the Latest items it receives. Any other caseId fills LatestViewModel from a
 * FollowStatus response. Cases 1 and the fallback post their list in full only when it has more
 * than two items; otherwise they post an empty list.
 */
package app.content6

import android.view.View
import androidx.lifecycle.ViewModel
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.model.ErrorResponse
import latest.LatestViewModel
import searchlisting.FollowStatus
import app.latest.LatestItemsResponse
import app.listing4.SiteListViewModel

class ListUpdateLambda(
    private val flag: Boolean,
    private val target: ViewModel,
    private val caseId: Int,
) : (Any?) -> Unit {

    /**
     * Builds the case 0 callback for a FavouriteViewModel.
     */
    constructor(viewModel: FavouriteViewModel, flag: Boolean) : this(flag, viewModel, 0)

    override fun invoke(result: Any?) {
        when (caseId) {
            0 -> {
                // A null result is reported below as a generic Throwable.
                val error = result as Throwable?
                val viewModel = target as FavouriteViewModel
                viewModel.contentVisibility.postValue(View.GONE)
                viewModel.isLoading = false
                val pageToken = viewModel.nextPageToken
                val favouriteItems = viewModel.items
                // The same placeholder removal as in DispatchLambda case 0, so a failed page does
                // not leave a loading row behind.
                if (pageToken > 0 && favouriteItems.size > 1 &&
                    favouriteItems[favouriteItems.size - 1] == null
                ) {
                    favouriteItems.removeAt(favouriteItems.size - 1)
                }
                viewModel.liveItems.postValue(favouriteItems)
                // The last argument is true only when flag is false and another page exists. With
                // flag false and token 3 it is true; with flag true or token -1 it is false.
                viewModel.reportError(
                    error ?: Throwable("Genric"),
                    favouriteItems.size,
                    !(flag || viewModel.nextPageToken <= 0)
                )
            }
            1 -> {
                val sitesList = (result as List<*>)

                // An empty result changes nothing and posts nothing.
                if (sitesList.isNotEmpty()) {
                    val viewModel = target as SiteListViewModel
                    if (flag) {
                        viewModel.updateVisibility(false, true)
                    }

                    viewModel.feedList.clear()
                    // Only Latest entries are kept; other element types are dropped.
                    viewModel.feedList.addAll(sitesList.filterIsInstance<com.oblalin.aurora.commons.model.home.Latest>())

                    LatestItemsResponse()
                    viewModel.pollLiveData.postValue(viewModel.feedList)

                    val sitesLiveData = viewModel.sitesLiveData
                    val listMy = viewModel.sitesList

                    // Three or more items are copied into sitesList and posted as a fresh
                    // ArrayList. Two or fewer clear sitesList and post it empty.
                    if (viewModel.feedList.size > 2) {
                        listMy.clear()
                        listMy.addAll(viewModel.feedList)
                        sitesLiveData.postValue(app.listing4.SiteListLoadResult(app.listing4.SiteListParams(emptyMap()), ArrayList<Any>(viewModel.feedList)))
                    } else {
                        listMy.clear()
                        sitesLiveData.postValue(app.listing4.SiteListLoadResult(app.listing4.SiteListParams(emptyMap()), listMy))
                    }
                }
            }
            else -> {
                val errorResponse = result as ErrorResponse?
                if (errorResponse is FollowStatus) {
                    val listOfItems: List<Latest>? = errorResponse.result?.listOfItems
                    if (listOfItems != null) {
                        (target as LatestViewModel).apply {
                            // An empty list keeps the existing items and posts nothing.
                            if (listOfItems.size > 0) {
                                if (flag)
                                    updateLoadingState(false, true)
                                items.clear()
                                items.addAll(listOfItems)

                                resultLiveData.postValue(items)

                                // The same more-than-two rule as case 1: a short list posts an
                                // empty pendingItems.
                                if (listOfItems.size > 2) {
                                    pendingItems.clear()
                                    pendingItems.addAll(listOfItems)
                                    sitesLiveData.postValue(listOfItems)
                                } else {
                                    pendingItems.clear()
                                    sitesLiveData.postValue(pendingItems)
                                }
                            }

                        }
                    }
                }
            }
        }
    }

}
