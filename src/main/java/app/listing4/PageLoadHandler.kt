/*
 * Merges one loaded page into the target view model's list, records where the next page starts,
 * posts the list and then always clears the loading state and updates visibility. Both branches
 * follow the same order: optional clear, optional r_2.B call on the list, add the page's items,
 * add a progress row when more pages exist, post the list, and show an error when the page was
 * empty.
 */
package app.listing4

import android.content.Context
import androidx.fragment.app.r_2
import androidx.lifecycle.ViewModel
import app.home.sites.SiteListViewModel as HomeSiteListViewModel
import app.latest.LatestItemsResponse
import com.oblalin.aurora.commons.model.home.Latest
import searchlisting.FollowStatus
import com.oblalin.aurora.commons.database.zeus.tables.Latest as ZeusLatest

/**
 * Applies one loaded page to the view model; type 0 targets a SiteListViewModel and any other
 * value targets the site list view model of app.home.sites.
 */
class PageLoadHandler(
    private val target: ViewModel,
    private val refresh: Boolean,
    private val append: Boolean,
    private val clearOnEmpty: Boolean,
    private val context: Context,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        // The casts below must match type; a type 0 handler given a view model of the other class
        // throws ClassCastException.
        when (type) {
            0 -> {
                // A response of another class, or one with no item list, skips the merge but still
                // reaches the loading reset below.
                if (response is LatestItemsResponse) {
                    val listOfItems = response.result?.listOfItems
                    if (listOfItems != null) {
                        @Suppress("UNCHECKED_CAST")
                        val vmObj: SiteListViewModel = target as SiteListViewModel
                        // With refresh set the list is already empty here, so the append branch is
                        // skipped and clearOnEmpty has nothing left to clear.
                        if (refresh) vmObj.feedList.clear()
                        if (append && vmObj.feedList.isNotEmpty()) {
                            r_2.B(vmObj.feedList, 1)
                        } else if (clearOnEmpty) vmObj.feedList.clear()
                        // The item list must be an ArrayList at run time, or this cast throws.
                        vmObj.feedList.addAll(response.result?.listOfItems as ArrayList<Latest>)
                        // A nonzero token means another page exists: for token 20, nextPageToken
                        // becomes "20" and the list ends with an itemType "progress" row; token 0
                        // leaves "" and no progress row.
                        if (response.result?.nextPageToken != 0) {
                            vmObj.nextPageToken = response.result?.nextPageToken.toString()
                            vmObj.feedList.add(Latest().also { it.itemType = "progress" })
                        } else {
                            vmObj.nextPageToken = ""
                        }
                        vmObj.pollLiveData.postValue(vmObj.feedList)
                        // An empty page is still posted before the error, so observers receive the
                        // list before showError runs.
                        if (listOfItems.isEmpty()){
                            vmObj.showError(context, Throwable("Genric"))
                        }
                    }
                }
                (target as SiteListViewModel).isLoading = false
                target.loading.postValue(false)
                target.updateVisibility(false, true)
            }
            else -> {
                if (response is FollowStatus) {
                    val listOfItems = response.result?.listOfItems
                    if (listOfItems != null) {
                        @Suppress("UNCHECKED_CAST")
                        val vmObj: HomeSiteListViewModel =
                            target as HomeSiteListViewModel
                        // Same steps as type 0, working on latestItems of the app.home.sites view
                        // model.
                        if (refresh) vmObj.latestItems.clear()
                        if (append && vmObj.latestItems.isNotEmpty()) {
                            r_2.B(vmObj.latestItems, 1)
                        } else if (clearOnEmpty) vmObj.latestItems.clear()
                        vmObj.latestItems.addAll(response.result?.listOfItems as ArrayList<ZeusLatest>)
                        if (response.result?.nextPageToken != 0) {
                            // The token is stored as an Int here; 0 instead stores -1 and adds no
                            // row tagged "progress".
                            vmObj.nextPageOffset = response.result?.nextPageToken!!
                            vmObj.latestItems.add(ZeusLatest().also { it.tag = "progress" })
                        } else {
                            vmObj.nextPageOffset = -1
                        }
                        vmObj.latestItemsLiveData.postValue(vmObj.latestItems)
                        if (listOfItems.isEmpty()){
                            vmObj.showErrorMessage(context, Throwable("Genric"))
                        }
                    }
                }
                (target as HomeSiteListViewModel).isRequestInFlight = false
                target.loading.postValue(false)
                target.updateVisibility(false, true)
            }
        }
    }
}
