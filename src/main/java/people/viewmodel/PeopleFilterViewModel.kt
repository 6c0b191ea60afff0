/*
 * Builds people filter-value requests. loadFilterValues fills one shared RequestState with tags
 * and a JSON body, then posts it to resultLiveData. filterTypes is built lazily from that live
 * data and a DispatchingCallback.
 */
package people.viewmodel

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.filter.FilterItem
import app.network8.PeopleRequestType
import app.network8.RequestState
import java.util.WeakHashMap
import app.base.ApiTask as BaseRepository

class PeopleFilterViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    val resultLiveData = MutableLiveData<RequestState>()

    private val filterTypes by lazy { okio.v.T(resultLiveData, app.recognition.hub.DispatchingCallback(this, 12)) }

    /** The filter types results: each posted request is run by the people filter repository its type names. */
    fun getFilterTypesValue(): androidx.lifecycle.LiveData<Any?> = filterTypes
    /**
     * One RequestState is reused by every call, so each post overwrites the tags, url and type of
     * the same object.
     */
    val request = RequestState()

    fun loadFilterValues(term: String?, nextPageToken: Int?, filterData: FilterItem, size: Int) {
        val request = request

        val requestTags = WeakHashMap<String, Any?>()
        requestTags["action"] = filterData.action
        requestTags["target"] = filterData.target
        requestTags["title"] = filterData.type
        requestTags["filterData"] = filterData
        requestTags["term"] = term

        request.requestTags = requestTags

        // Escapes backslashes and quotes so the search term can't break the JSON body
        val escapedTerm = term?.replace("\\", "\\\\")?.replace("\"", "\\\"")

        // url holds a JSON body. The getFieldValues action adds columnName from filterData.type,
        // and any other action keeps only term, size and page token. For example, the term a"b is
        // written as a\"b. A null term becomes the text null inside quotes, while a null page
        // token stays a bare null.
        request.url = """{"columnName":"${filterData.type}","term":"$escapedTerm","size":$size,"nextPageToken":$nextPageToken}"""
        if(filterData.action != "getFieldValues") {
            request.url = """{"term":"$escapedTerm","size":$size,"nextPageToken":$nextPageToken}"""
        }
        request.requestType = PeopleRequestType.PEOPLE_FILTER_FETCH
        resultLiveData.postValue(request)

    }
}
