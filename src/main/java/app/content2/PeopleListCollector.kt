/*
 * Collects load results for PeopleViewModel and merges each page into its loadedItems list. Mode 0
 * reads a BaseResponse wrapping a NewHireAndCelebrationResponse, and any other mode reads a
 * HomeTileModel; both take an item list and a next page token from the result. On success the old
 * trailing loader row is dropped, new items are appended (after clearing when reset is set), the
 * token is stored and updateList(true) rebuilds what is shown. On an ErrorState the error is
 * reported on the main dispatcher and updateList(false) finishes the load as failed.
 */
package app.content2

import androidx.lifecycle.viewModelScope
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.home.model.HomeTileModel
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.model.home.model.people.NewHireAndCelebrationResponse
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PeopleListCollector(
    private val viewModel: PeopleViewModel,
    private val reset: Boolean,
    private val mode: Int,
) : FlowCollector<AbstractRecord> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: AbstractRecord) {
        when (mode) {
            0 -> onResult(value)
            else -> onResult(value)
        }
    }

    private suspend fun onResult(record: AbstractRecord) {
        // Loading is switched off for every emitted record, success or failure; postValue allows
        // this from the IO thread that loadPeople collects on.
        viewModel.loadingLiveData.postValue(false)
        if (mode == 0) {
            // On reset the existing loadedItems are cleared before the page is added, so a refresh
            // replaces the list instead of appending to it.
            if (record is SuccessState) {
                (record.data as BaseResponse<*>?)
                    ?.result?.let { response ->
                        (response as NewHireAndCelebrationResponse).items?.let { items ->
                            var ti = viewModel.loadedItems
                                ?.takeIf { reset }
                                ?.also { originList ->
                                    originList.clear()
                                } ?: viewModel.loadedItems
                            if (ti != null) {
                                // Dropping the loader row before addAll keeps that placeholder
                                // from ending up in the middle of the list once the new page
                                // follows it.
                                PeopleViewModel.trimLoaderItem(viewModel)
                                ti.addAll(items)
                            } else null
                        }
                    }

                val tokenResponse = record.data as BaseResponse<*>?
                val nextPage =
                    (tokenResponse?.result as NewHireAndCelebrationResponse?)?.nextPageToken

                // A non-null token is stored for the next request and a loader row is appended; a
                // null token clears the stored one.
                if (nextPage != null) {
                    viewModel.nextPageToken = nextPage
                    viewModel.items?.add(PeopleListItemEntity(isLoaderUi = true))
                } else {
                    viewModel.nextPageToken = null
                }
                viewModel.updateList(true)
            } else if (record is ErrorState) {
                // The error goes to reportError on the main dispatcher, and updateList(false) then
                // ends the load with a failed state.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.reportError(
                        record.throwable
                            ?: Throwable("Genric")
                    )
                }
                viewModel.updateList(false)
            }
        } else {
            // Other modes: the data is a HomeTileModel, and its tiles are only added when they are
            // an ArrayList, since the safe cast skips anything else.
            if (record is SuccessState) {
                (record.data as HomeTileModel?)?.let { item ->
                    item.items?.let { tileList ->
                        viewModel.loadedItems?.let { viewModelPeopleList ->
                            if (reset) {
                                viewModelPeopleList.clear()
                            }
                            PeopleViewModel.trimLoaderItem(viewModel)
                            (tileList as? ArrayList<PeopleListItemEntity>)?.let {
                                viewModelPeopleList.addAll(it)
                            }
                        }
                    }
                }
                val tokenResponse = record.data as HomeTileModel?
                val nextPage = (tokenResponse?.nextPageToken)
                // Here the loader row goes into loadedItems. For example, a page of 16 items with
                // a token leaves 17 rows, the last a loader, which trimLoaderItem removes before
                // the next page is appended.
                viewModel.loadedItems?.let {
                    if (nextPage != null) {
                        viewModel.nextPageToken = nextPage
                        it.add(PeopleListItemEntity(isLoaderUi = true))
                    } else {
                        viewModel.nextPageToken = null
                    }
                }

                viewModel.updateList(true)
            } else if (record is ErrorState) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.reportError(
                        record.throwable
                            ?: Throwable("Genric")
                    )
                }
                viewModel.updateList(false)
            }
        }
    }
}
