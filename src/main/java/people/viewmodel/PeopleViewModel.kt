/*
 * Builds people search requests. fetchPeople turns the selected filters and the search term into a
 * JSON body on one shared RequestState and posts it to resultLiveData. peopleList is built lazily
 * from that live data and a DispatchingCallback.
 */
package people.viewmodel

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.network8.PeopleRequestType
import app.network8.RequestState
import app.util.AppUtils
import app.response3.PeopleFilterItem
import java.util.WeakHashMap
import people.PeopleListRequest

class PeopleViewModel(baseRepository: PeopleListRequest) : BaseViewModel(baseRepository){

    /**
     * Returns the selected item's id already quoted, so id 42 gives "42". With nothing selected,
     * category gives "all" and every other key gives null, which the body writes as a bare null.
     */
    fun getSelectedFilterId(searchFor: String, selectedFilter: Map<String, Any?>): String? {
        if(selectedFilter[searchFor] != null) {
            // Throws ClassCastException if the selected value is not a PeopleFilterItem.
            return "\"${(selectedFilter[searchFor] as PeopleFilterItem).id}\""
        }
        if(searchFor == "category"){
            return "\"all\""
        }
        return null
    }

    val resultLiveData = MutableLiveData<RequestState>()

    private val peopleList by lazy { okio.v.T(resultLiveData, app.recognition.hub.DispatchingCallback(this, 12)) }

    /** The people list results: each posted request is run by the people repository its type names. */
    fun getPeopleList(): androidx.lifecycle.LiveData<Any?> = peopleList
    val request = RequestState()

    fun fetchPeople(isFromSearch: Boolean, selectedFilter: Map<String, Any?>, nextPageToken: String?, term: String?, size: Int ) {
        val request = request

        val requestTags = WeakHashMap<String, Any?>()
        requestTags["term"] = term
        requestTags["isComingFromSearch"] = isFromSearch

        val department = getSelectedFilterId("department", selectedFilter)
        val location = getSelectedFilterId("location", selectedFilter)
        // This is never null because category falls back to "all", and the !! below relies on
        // that.
        val userCategory = getSelectedFilterId("category", selectedFilter)
        val expertise = getSelectedFilterId("expertise", selectedFilter)
        val segment = getSelectedFilterId("segment", selectedFilter)
        var extraFields = ""
        // Each key containing Custom_Field that has a value adds "key":"id", ahead of term. The
        // fields written after it keep that trailing comma valid.
        selectedFilter.keys.forEach {
            if(it.toString().contains("Custom_Field") && selectedFilter[it] != null) {
                val cusId = selectedFilter[it]
                extraFields += "\"${it}\":\"${(cusId as PeopleFilterItem).id}\","
            }
        }

        // Escapes backslashes and quotes so the search term can't break the JSON body
        val escapedTerm = term?.replace("\\", "\\\\")?.replace("\"", "\\\"")

        request.requestTags = requestTags
        // limitToSubsegment is "true" when AppUtils.isValidText rejects the segment value and
        // "false" otherwise. The page token and the term are always quoted, so null is written as
        // "null".
        request.url = "{$extraFields\"term\":\"$escapedTerm\",\"department\":$department,\"expertiseId\":$expertise,\"location\":$location,\"userCategory\":${userCategory!!},\"size\":$size,\"limitToSubsegment\":${if(!AppUtils.isValidText(segment)) "\"true\"" else "\"false\""},\"sortBy\":\"alphabetical\",\"includeTotal\":true,\"nextPageToken\":\"$nextPageToken\"}"
        request.requestType = PeopleRequestType.PEOPLE_FETCH
        resultLiveData.postValue(request)

    }
}
