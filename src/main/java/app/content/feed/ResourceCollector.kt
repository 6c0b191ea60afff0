/*
 * Collects resource emissions from a feed flow into the content view model's item list and
 * publishes the result. Mode 0 reads a HomeContentListModel and any other mode reads a
 * HomeTileModel. In both modes it replaces or appends items, drops the old trailing loader row,
 * stores the next-page token, and adds a new loader row when more pages follow. On an error it
 * hands the throwable to handleError on the main thread and still publishes the current list.
 */
package app.content.feed

import androidx.lifecycle.viewModelScope
import app.home.model2.HomeContentListModel
import app.home.model2.HomeTileModel
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import strings.StringUtils

internal class ResourceCollector(
    private val viewModel: ContentViewModel,
    private val scope: CoroutineScope,
    private val replace: Boolean,
    private val mode: Int
) : FlowCollector<Any?> {
    /**
     * Every value is cast to Resource, so an emission of any other type throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> handleResult(value as Resource<*>)
            else -> handleResult(value as Resource<*>)
        }
    }

    private suspend fun handleResult(resource: Resource<*>) {
        viewModel.isNetworkError.postValue(true)
        // This is the list instance itemsLiveData already holds, not a copy, so it is changed in
        // place before publishItems sets it again; a null value starts an empty list.
        val itemList = viewModel.itemsLiveData.value ?: ArrayList<ContentEntity>()
        // Refreshing is cleared on every emission, including the kinds that are otherwise ignored
        // below.
        viewModel.refreshing.postValue(false)
        when (mode) {
            0 -> {
                when (resource) {
                    is Resource.Success -> {
                        // Success data must be a HomeContentListModel, or this cast throws.
                        val models = (resource.data as HomeContentListModel).items
                        models?.let { items ->
                            if (replace) {
                                // With replace set, earlier pages are dropped, so only this
                                // response's items remain.
                                itemList.clear()
                            }
                            // The old loader row is taken off before appending, which keeps it
                            // only at the end: [a, b, loader] plus [c] becomes [a, b, c] before a
                            // new loader row is considered.
                            ContentViewModel.removeLoadingPlaceholder(viewModel, itemList)
                            itemList.addAll(items)
                        }
                        val nextPage = (resource.data as HomeContentListModel).nextPage
                        // "0" marks the last page
                        if (nextPage != null) {
                            // A token of "0" ends paging: nextPage becomes null and no loader row
                            // is added. A token such as "abc" is stored and adds a loader row if
                            // StringUtils.isValid accepts it.
                            if (nextPage != "0") {
                                viewModel.nextPage = nextPage
                                if (StringUtils.isValid(nextPage)) {
                                    // This loader row is the one removeLoadingPlaceholder strips
                                    // when the next page arrives.
                                    itemList.add(ContentEntity(isLoaderUI = true))
                                }
                            } else {
                                viewModel.nextPage = null
                            }
                        } else {
                            viewModel.nextPage = null
                        }
                        viewModel.publishItems(itemList, true)
                    }
                    is Resource.Error -> {
                        // The handler is launched rather than awaited, so it is not ordered with
                        // publishItems below. Its last argument tells whether a next-page token is
                        // still held.
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            val throwable = resource.throwable ?: Throwable("Genric")
                            viewModel.handleError(throwable, itemList.size, StringUtils.hasValue(viewModel.nextPage))
                        }
                        // Passing withError false keeps publishItems from reporting a second error
                        // for an empty list.
                        viewModel.publishItems(itemList, false)
                    }
                    is Resource.Loading, is Resource.NoData, is Resource.Start<*>, is Resource.DataError -> Unit
                }
            }
            else -> {
                // Tile mode differs in its model type and in that it stores any non-null token,
                // including "0", as the next page.
                when (resource) {
                    is Resource.Success -> {
                        (resource.data as HomeTileModel?)?.items?.let { items ->
                            if (replace) {
                                itemList.clear()
                            }
                            ContentViewModel.removeLoadingPlaceholder(viewModel, itemList)
                            // The cast is unchecked, so elements that are not ContentEntity are
                            // not rejected here.
                            @Suppress("UNCHECKED_CAST")
                            itemList.addAll(items as List<ContentEntity>)
                        }
                        val nextPageToken = (resource.data as HomeTileModel?)?.nextPageToken

                        if (nextPageToken != null) {
                            viewModel.nextPage = nextPageToken
                            if (StringUtils.isValid(nextPageToken)) {
                                itemList.add(ContentEntity(isLoaderUI = true))
                            }
                        } else {
                            viewModel.nextPage = null
                        }
                        viewModel.publishItems(itemList, true)
                    }
                    is Resource.Error -> {
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            val throwable = resource.throwable ?: Throwable("Genric")
                            viewModel.handleError(throwable, itemList.size, StringUtils.hasValue(viewModel.nextPage))
                        }
                        viewModel.publishItems(itemList, false)
                    }
                    is Resource.Loading, is Resource.NoData, is Resource.Start<*>, is Resource.DataError -> Unit
                }
            }
        }
    }
}
