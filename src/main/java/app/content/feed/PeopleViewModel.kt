/*
 * Holds the people list and its paging state. loadPeople runs a CelebrationDataFlow on IO using
 * the current category, page token and status, and ResourceCollector2 merges each page into
 * cachedItems and then calls publishItems. publishItems runs on Main. For status 8 it publishes
 * cachedItems itself; for other statuses it publishes a date-limited copy in items, adding a
 * loader item while a next page token remains. loadPeople sets isLoading, and only the end of
 * publishItems clears it, so any loadPeople call made in between returns at once.
 */
package app.content.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.CommonUtils
import app.content.flow2.FlowErrorHandler
import app.content.flow2.TileRepository2
import app.date.DateConverter
import app.errorstate.ErrorViewModel
import app.people.CelebrationDataFlow
import app.people.PeopleRepository
import strings.StringUtils
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class PeopleViewModel(
    val repository: PeopleRepository,
    val tileRepository: TileRepository2
) : ErrorViewModel() {

    val peopleLiveData = MutableLiveData<Any>()
    val newHirelivedata = MutableLiveData<Any>()
    var isLoading = false
    val pageSize = 16
    var categoryId: Int = 0
    var statusCode: Int = 0
    /**
     * Empty after a replace, so the first page is requested; null once a response carries no
     * token.
     */
    var nextPageToken: String? = null
    var searchText: String? = null
    var sortKey: String? = null
    var categoryName: String? = null
    val items = ArrayList<PeopleListItemEntity>()
    /**
     * Pages accumulated by ResourceCollector2, which may end with a loader item marking that more
     * can be loaded.
     */
    val cachedItems = ArrayList<Any?>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Any>()

    companion object {
        fun removeLoaderUi(viewModel: PeopleViewModel) {
            // Removes the trailing loader item left by a previous load-more request
            val listItems = viewModel.cachedItems
            if (listItems.size > 0) {
                // The last element is removed only when the element that elementFromEnd gives for
                // 1 is a loader item; a non-null element of another type makes this cast throw.
                val lastItem = CommonUtils.elementFromEnd(listItems, 1) as PeopleListItemEntity?
                if (lastItem != null && lastItem.isLoaderUi) {
                    listItems.removeAt(listItems.size - 1)
                }
            }
        }
    }

    /** Reloads the list from its first page, replacing what is shown (the retry path). */
    fun loadData() {
        loadPeople(true)
    }

    fun loadPeople(replace: Boolean) {
        if (isLoading) {
            return
        }
        if (replace) {
            this.nextPageToken = ""
        }
        isLoading = true
        this.errorCode.value = 8
        // The fields below are read when the coroutine runs. Flow failures go to FlowErrorHandler,
        // and results go to ResourceCollector2 with kind 0.
        viewModelScope.launch(Dispatchers.IO) {
            CelebrationDataFlow(
                false,
                repository,
                "",
                this@PeopleViewModel.categoryName,
                this@PeopleViewModel.nextPageToken,
                this@PeopleViewModel.categoryId,
                this@PeopleViewModel.statusCode
            ).asFlow()
                .catch(FlowErrorHandler(repository, 0))
                .collect(ResourceCollector2(this@PeopleViewModel, replace, 0))
        }
    }

    fun publishItems(replace: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {

            // Status 8 publishes cachedItems directly, so its emptiness is checked on that list.
            if (statusCode == 8 && cachedItems.isEmpty() && replace) {
                handleError(Throwable("Genric"), cachedItems.size, false)
            }

            if (statusCode == 8) {
                if (replace) {
                    peopleLiveData.value = cachedItems
                }
                loadingLiveData.value = true
                isLoading = false

            } else {
                // Other statuses (1 celebrations, 2 new hires) publish the people of cachedItems
                // within 29 days, with their day counts (DateConverter.limitItems).
                val tileItems = DateConverter.limitItems(
                    statusCode,
                    29,
                    cachedItems
                )
                items.clear()
                items.addAll(tileItems.filterIsInstance<PeopleListItemEntity>())

                // An empty first page is reported as an error and nothing is published, which
                // leaves the previous list in peopleLiveData.
                if (items.isEmpty() && replace) {
                    handleError(Throwable("Genric"), items.size, false)
                } else {
                    //Over here checking if pagination is necessary
                    if (StringUtils.isNotBlank(nextPageToken)) {
                        // For example, token "abc" adds one loader item, while a null or blank
                        // token adds none.
                        items.add(PeopleListItemEntity(isLoaderUi = true))
                    }
                    peopleLiveData.value = items
                }
                // These run on every path, the error path included, so the next loadPeople call is
                // accepted.
                loadingLiveData.value = true
                isLoading = false
            }
        }
    }
}
