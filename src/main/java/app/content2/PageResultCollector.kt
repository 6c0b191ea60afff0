/*
 * Applies each result record of a page load to the view model's item list and publishes that list.
 * Source 0 reads the success data as a HomeContentModel, and any other source reads it as a
 * HomeTileModel. On success, a pull-to-refresh clears the list, the trailing loader row is dropped
 * and the new rows are appended. nextPage is then updated, and a loader row is added when another
 * page can be loaded. On error, the error is reported on the main thread and the list is published
 * unchanged as failed.
 */
package app.content2

import androidx.lifecycle.viewModelScope
import app.common.hasNoValue
import app.common.hasValue
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.home.model.HomeContentModel
import app.home.model.HomeTileModel
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PageResultCollector(
    private val viewModel: PageViewModel,
    private val scope: CoroutineScope,
    private val isPullToRefresh: Boolean,
    private val source: Int = 0
) : FlowCollector<Any?> {
    /**
     * Every emitted value must be an AbstractRecord, because the cast accepts neither null nor any
     * other type.
     */
    override suspend fun emit(value: Any?) {
        handleResult(value as AbstractRecord)
    }

    private suspend fun handleResult(result: AbstractRecord) {
        // This is set for both successful and failed results, before the outcome is checked.
        viewModel.onlineMode.postValue(true)
        // When nothing has been published yet, this starts a new list. Otherwise it edits the
        // published list in place and republishes it.
        val items = viewModel.itemsLiveData.value ?: ArrayList<ContentEntity>()
        viewModel.loading.postValue(false)
        when (source) {
            0 /* CONTENT REQUEST */ -> {
                if (result is SuccessState) {
                    val data = result.data as HomeContentModel
                    data.items?.let {
                        if (isPullToRefresh) {
                            items.clear()
                        }
                        // Dropping the loader row before appending keeps at most one loader row,
                        // always at the end.
                        PageViewModel.dropTrailingMarker(viewModel, items)
                        items.addAll(it)
                    }
                    data.nextPage?.let {
                        // A token of "0" ends paging: nextPage becomes null and no loader row is
                        // added. Any other token is stored and gets a loader row when hasValue
                        // holds for it.
                        if (it == "0") {
                            viewModel.nextPage = null
                        } else {
                            // load more possible
                            viewModel.nextPage = it
                            if (it.hasValue()) {
                                items.add(ContentEntity(isLoaderUI = true))
                            }
                        }
                    } ?: run {
                        // A missing token also ends paging.
                        viewModel.nextPage = null
                    }
                    viewModel.publishItems(items, success = true)
                } else if (result is ErrorState) {
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        val e = result.throwable ?: Throwable("Genric")
                        // The item count and nextPage are read when this coroutine runs on Main.
                        viewModel.reportError(e, items.size, viewModel.nextPage.hasNoValue())
                    }
                    // The list goes out unchanged and is marked as failed.
                    viewModel.publishItems(items, success = false)
                }
            }
            /* TILES REQUEST */
            else -> {
                if (result is SuccessState) {
                    (result.data as HomeTileModel?)?.let { data ->
                        data.items?.let {
                            if (isPullToRefresh) {
                                items.clear()
                            }
                            PageViewModel.dropTrailingMarker(viewModel, items)
                            // Tile items are the content rows TileDataMapper built.
                            @Suppress("UNCHECKED_CAST")
                            items.addAll(it as List<ContentEntity>)
                        }
                    }

                    (result.data as HomeTileModel?)?.nextPageToken?.let {
                        // Unlike the content branch, this has no "0" check, so any non-null token
                        // is stored.
                        viewModel.nextPage = it
                        if (it.hasValue()) {
                            items.add(ContentEntity(isLoaderUI = true))
                        }
                    } ?: run {
                        // Null tile data or a null token ends paging.
                        viewModel.nextPage = null
                    }
                    viewModel.publishItems(items, success = true)
                } else if (result is ErrorState) {
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        val e = result.throwable ?: Throwable("Genric")
                        // This reports the same way as the content branch's error case.
                        viewModel.reportError(e, items.size, viewModel.nextPage.hasNoValue())
                    }
                    viewModel.publishItems(items, success = false)
                }
            }
        }
    }
}
